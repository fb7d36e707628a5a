/*
 * Converts between Google Maps types (LatLng, LatLngBounds), Android Location and the commons
 * LatLonE6 and BoxE6 types. Every converter returns null for null input instead of throwing.
 */
package com.cytadex.carpool.util;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;

public class GeoConverters {
    @Nullable
    public static BoxE6 toBoxE6(@Nullable LatLngBounds bounds) {
        if (bounds == null) {
            return null;
        }

        // The box is built from the bounds' north-east and south-west corners, each converted to
        // LatLonE6 first.
        return BoxE6.fromPoints(
                toLatLonE6(bounds.northeast),
                toLatLonE6(bounds.southwest));
    }

    @Nullable
    public static LatLonE6 toLatLonE6(@Nullable LatLng coords) {
        return coords == null ? null : LatLonE6.fromDegrees(coords.latitude, coords.longitude);
    }

    @Nullable
    public static LatLng toLatLng(@Nullable LatLonE6 coords) {
        return coords == null ? null : new LatLng(coords.getLatitude(), coords.getLongitude());
    }

    @Nullable
    public static LatLng fromAndroidLocation(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
