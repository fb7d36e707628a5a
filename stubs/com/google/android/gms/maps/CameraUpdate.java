// Stand-in for Play Services Maps' CameraUpdate (not served on Maven Central): a camera position
// to move to, or bounds to centre on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    /**
     * Bounds move the camera to their centre and keep its zoom: the stand-in map has no size to
     * fit them to.
     */
    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return CameraPosition.fromLatLngZoom(centre, current.zoom);
    }
}
