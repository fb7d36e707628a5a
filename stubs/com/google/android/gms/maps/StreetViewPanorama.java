// Stand-in for Play Services Maps' StreetViewPanorama (not served on Maven Central): a panorama
// that draws nothing and keeps its position, camera and panning and zoom gesture switches.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanorama {

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private final LatLng position;
    private final StreetViewPanoramaCamera camera;
    private boolean panningEnabled = true;
    private boolean zoomEnabled = true;

    StreetViewPanorama(LatLng position, StreetViewPanoramaCamera camera) {
        this.position = position;
        this.camera = camera != null ? camera : new StreetViewPanoramaCamera(0f, 0f, 0f);
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    public void setPanningGesturesEnabled(boolean enabled) {
        panningEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    /**
     * The listener hears, on the main looper, of the panorama at the position it was opened at,
     * or of none (null) when it was opened without one.
     */
    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        StreetViewPanoramaLocation location = position != null ? new StreetViewPanoramaLocation(position) : null;
        // A null listener fails here when the post runs, while Play Services takes null to clear
        // the listener.
        new Handler(Looper.getMainLooper()).post(() -> listener.onStreetViewPanoramaChange(location));
    }
}
