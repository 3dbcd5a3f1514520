package gmsservice;

/** The client of the bound service; its service is the proxy it was given. */
public final class ServiceClient extends gmsclient.ClientBase {
    private final ServiceProxy proxy;

    public ServiceClient(ServiceProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object getService() {
        return proxy;
    }
}
