// Stand-in for Play Services Maps' StreetViewPanoramaCamera (not served on Maven Central): a
// zoom, tilt and bearing, with a builder for them.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaCamera {

    public final float zoom;
    public final float tilt;
    public final float bearing;

    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.zoom = zoom;
        this.tilt = tilt;
        // Stored as given in this stub; Play Services brings the bearing within 0 to 360.
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private float bearing;
        private float tilt;
        private float zoom;

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public StreetViewPanoramaCamera build() {
            return new StreetViewPanoramaCamera(zoom, tilt, bearing);
        }
    }
}
