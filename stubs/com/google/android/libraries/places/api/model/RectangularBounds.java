// Stand-in for the Places SDK's RectangularBounds (not served on Maven Central): the area a search
// is restricted to.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {

    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }

    public boolean contains(LatLng point) {
        return bounds.contains(point);
    }
}
