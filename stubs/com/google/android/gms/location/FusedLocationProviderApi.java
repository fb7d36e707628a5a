// Stand-in for Play Services location's FusedLocationProviderApi (not served on Maven Central).
// It hands on to Android's LocationManager, so the location a run gives the device (a provider's
// fix, or a simulated one under Robolectric) is the one the app gets.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A class in this stub; in Play Services FusedLocationProviderApi is an interface.
 */
public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known fix of the enabled providers, or null when none has one.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Fixes from the enabled providers (GPS only at high accuracy; not the passive one, which only
     * repeats the others) go to the listener on the main looper, until the request's number of
     * updates is reached, the updates are removed or the client disconnects.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = locationManager(client);
        android.location.LocationListener updates = new android.location.LocationListener() {
            private int count;

            @Override
            public void onLocationChanged(Location location) {
                if (listeners.get(listener) != this) {
                    return;
                }
                if (!client.isConnected()) {
                    stop();
                    return;
                }
                count++;
                if (count >= request.numUpdates) {
                    stop();
                }
                listener.onLocationChanged(location);
            }

            private void stop() {
                listeners.remove(listener, this);
                manager.removeUpdates(this);
            }
        };
        removeLocationUpdates(client, listener);
        listeners.put(listener, updates);
        for (String provider : manager.getProviders(true)) {
            // Every priority but high accuracy is treated alike here, so even a no-power request
            // gets network fixes; in Play Services a no-power request only gets fixes that other
            // clients ask for.
            boolean wanted = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY || !LocationManager.GPS_PROVIDER.equals(provider);
            if (wanted && !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
            }
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener updates = listeners.remove(listener);
        if (updates != null) {
            locationManager(client).removeUpdates(updates);
        }
    }
}
