// Stand-in for Play Services Maps' StreetViewPanoramaFragment (not served on Maven Central): a
// framework fragment with an empty view, whose getStreetViewPanoramaAsync hands the callback its
// panorama on the main looper.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StreetViewPanoramaFragment extends Fragment {

    private StreetViewPanorama panorama = new StreetViewPanorama(null, null);

    public static StreetViewPanoramaFragment newInstance(StreetViewPanoramaOptions options) {
        StreetViewPanoramaFragment fragment = new StreetViewPanoramaFragment();
        fragment.panorama = new StreetViewPanorama(options.position, options.camera);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }
}
