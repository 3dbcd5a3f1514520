package binder;

/** Sends a request to a bound service and completes its task. */
public interface BinderTask {
    void sendRequest(Object client, Object source);
}
