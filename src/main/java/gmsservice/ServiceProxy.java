package gmsservice;

import android.os.IBinder;

/** The proxy of the bound service. */
public final class ServiceProxy extends ipc.BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
