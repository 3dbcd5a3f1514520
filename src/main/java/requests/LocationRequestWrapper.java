package requests;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

/** A location-updates request with the listener that receives its locations. */
public final class LocationRequestWrapper {
    public final RequestLocationUpdatesRequest request;
    public final locationapi.NativeLocationListener listener;

    public LocationRequestWrapper(RequestLocationUpdatesRequest request, locationapi.NativeLocationListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
