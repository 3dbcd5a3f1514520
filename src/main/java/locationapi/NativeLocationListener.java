package locationapi;

import android.location.Location;
import android.location.LocationListener;

/** Receives the platform's locations and keeps the last one. */
public class NativeLocationListener implements LocationListener {
    public volatile Location lastLocation;

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
