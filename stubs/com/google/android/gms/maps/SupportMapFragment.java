// Stand-in for Play Services Maps' SupportMapFragment (not served on Maven Central): an AndroidX
// fragment with an empty view, whose getMapAsync hands the callback its map on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * No newInstance(GoogleMapOptions) in this stub, unlike Play Services, so its map always starts at
 * 0,0 with zoom 0.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
