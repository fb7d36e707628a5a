// Stand-in for Play Services Maps' LatLngBounds (not served on Maven Central). a_4 and b are the
// names the callers use for the southwest and northeast corners.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    /**
     * southwest
     */
    public final LatLng a_4;
    /**
     * northeast
     */
    public final LatLng b;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.a_4 = southwest;
        this.b = northeast;
    }

    /**
     * Bounds whose west edge is east of their east edge cross the 180th meridian.
     */
    public boolean contains(LatLng point) {
        boolean inLatitude = a_4.latitude <= point.latitude && point.latitude <= b.latitude;
        boolean inLongitude = a_4.longitude <= b.longitude
                ? a_4.longitude <= point.longitude && point.longitude <= b.longitude
                : a_4.longitude <= point.longitude || point.longitude <= b.longitude;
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
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
