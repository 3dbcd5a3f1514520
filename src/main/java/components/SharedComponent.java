/*
 * Registers a NativeLocationListener for platform location updates on the held service object,
 * either directly or by reflection. Both paths deliver callbacks on the main looper.
 * requestUpdates casts the service, so it needs a LocationManager; any other object throws
 * ClassCastException.
 */
package components;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** The native location provider over its LocationManager (service); also the HTTP connection pool. */
public final class SharedComponent {
    public final Object service;

    public SharedComponent(Object service) {
        this.service = service;
    }

    /** Registers the listener through LocationManager's requestLocationUpdates, looked up by reflection. */
    public void requestByReflection(locationapi.NativeLocationListener listener, com.huawei.hms.location.LocationRequest request,
            String provider, long interval, float displacement) throws ReflectiveOperationException {
        // The request argument is not used; a reflective failure surfaces as
        // ReflectiveOperationException, and an exception thrown by the method itself arrives
        // wrapped in InvocationTargetException.
        Class.forName("android.location.LocationManager")
                .getMethod("requestLocationUpdates", String.class, long.class, float.class, LocationListener.class, Looper.class)
                .invoke(service, provider, interval, displacement, listener, Looper.getMainLooper());
    }

    public void requestUpdates(String provider, long interval, float displacement, locationapi.NativeLocationListener listener) {
        ((LocationManager) service).requestLocationUpdates(provider, interval, displacement, listener, Looper.getMainLooper());
    }
}
