// Stand-in for Play Services Maps' LatLngBounds (not served on Maven Central): the southwest and
// northeast corners of a latitude/longitude box.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // No check here; Play Services throws when the south latitude is above the north one.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * Bounds whose west edge is east of their east edge cross the 180th meridian.
     */
    public boolean contains(LatLng point) {
        boolean inLatitude = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
        boolean inLongitude = southwest.longitude <= northeast.longitude
                ? southwest.longitude <= point.longitude && point.longitude <= northeast.longitude
                : southwest.longitude <= point.longitude || point.longitude <= northeast.longitude;
        return inLatitude && inLongitude;
    }

    /**
     * The smallest bounds holding every included point.
     */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            // With no point included this gives infinite corners, where Play Services throws.
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
