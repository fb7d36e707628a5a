// Stand-in for Play Services Maps' GoogleMap (not served on Maven Central): a map that draws
// nothing and keeps what it is given (camera, markers, polylines).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap(CameraPosition camera) {
        this.camera = camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * No location dot is drawn.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The map is loaded as soon as it exists, so the callback runs next on the main looper.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    /**
     * The camera moves at once; the camera-change listener hears of it on the main looper.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        CameraPosition moved = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
            }
        });
    }

    /**
     * Returns nothing in this stub, while Play Services returns the Marker it draws; addPolyline
     * likewise returns no Polyline.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Not in Play Services' GoogleMap: only this stub keeps the added markers and polylines to be
     * read back.
     */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }
}
