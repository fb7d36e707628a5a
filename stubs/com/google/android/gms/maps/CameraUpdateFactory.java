// Stand-in for Play Services Maps' CameraUpdateFactory (not served on Maven Central).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null);
    }

    /**
     * Width, height and padding are ignored here; Play Services fits the bounds to that size.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, bounds);
    }
}
