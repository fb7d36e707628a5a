// Stand-in for Play Services Maps' CameraPosition (not served on Maven Central): a target and a
// zoom, with a builder for them.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            // A target left unset gives null here, while Play Services throws because the target
            // must not be null.
            return new CameraPosition(target, zoom);
        }
    }
}
