// Stand-in for Play Services Maps' GoogleMapOptions (not served on Maven Central). W0, c1, V0, Y0,
// R0 and I0 are the names the callers use for the map's toolbar, zoom-control, gesture and compass
// switches; the stand-in map draws none of them, so only the camera is kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {

    CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions W0(boolean enabled) {
        return this;
    }

    public GoogleMapOptions c1(boolean enabled) {
        return this;
    }

    public GoogleMapOptions V0(boolean enabled) {
        return this;
    }

    public GoogleMapOptions Y0(boolean enabled) {
        return this;
    }

    public GoogleMapOptions R0(boolean enabled) {
        return this;
    }

    public GoogleMapOptions I0(boolean enabled) {
        return this;
    }
}
