/*
 * Returns a provider's cached last location without requesting a fresh fix, and only after
 * checking fine location access.
 */
package app.launcher.theme.setup.common.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last known location of a provider.
 */
public class LocationHelper {

    public Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Null without fine location access, or when the provider knows no location yet.
     */
    public Location getLocation(String provider) {
        // Only fine access is checked, so coarse access alone still gives null.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Does not wait for a new fix, so the result may be old or null.
        return locationManager.getLastKnownLocation(provider);
    }
}
