package gmsclient;

/** A client of a bound service. */
public abstract class ClientBase {
    public abstract Object getService();
}
