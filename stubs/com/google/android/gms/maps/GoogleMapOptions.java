// Stand-in for Play Services Maps' GoogleMapOptions (not served on Maven Central): the camera and
// the map's gesture, toolbar and compass switches; the stand-in map draws none of them, so only
// the camera is kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {

    CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        return this;
    }
}
