// Stand-in for Play Services Maps' StreetViewPanoramaCamera (not served on Maven Central), under
// the names the callers use: fields a_4 (zoom), b (tilt), c (bearing); Y() is builder(), and the
// builder a is bearing a(f), tilt c(f), zoom d(f) and build b().
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaCamera {

    public final float a_4;
    public final float b;
    public final float c;

    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.a_4 = zoom;
        this.b = tilt;
        this.c = bearing;
    }

    public static a Y() {
        return new a();
    }

    public static final class a {
        private float bearing;
        private float tilt;
        private float zoom;

        public a a(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public a c(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public a d(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public StreetViewPanoramaCamera b() {
            return new StreetViewPanoramaCamera(zoom, tilt, bearing);
        }
    }
}
