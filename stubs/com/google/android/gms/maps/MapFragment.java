// Stand-in for Play Services Maps' MapFragment (not served on Maven Central): a framework fragment
// with an empty view, whose getMapAsync hands the callback its map on the main looper.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapFragment extends Fragment {

    private GoogleMap map = new GoogleMap(CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0));

    /**
     * The map starts at the options' camera, when they have one.
     */
    public static MapFragment newInstance(GoogleMapOptions options) {
        MapFragment fragment = new MapFragment();
        if (options.camera != null) {
            fragment.map = new GoogleMap(options.camera);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
