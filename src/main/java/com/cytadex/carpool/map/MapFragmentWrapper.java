/*
 * Wraps the map fragment's view in a touch-tracking layout, so callers can ask whether a touch is
 * in progress on the map. getView still returns the inner map view, while the wrapping layout is
 * what goes into the container.
 */
package com.cytadex.carpool.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MapFragmentWrapper extends SupportMapFragment {

    private TouchTrackingFrameLayout touchLayout;
    private View baseView;

    @Override
    public View getView() {
        return baseView;
    }

    public boolean isTouchActive() {
        // Valid only after onCreateView has run; before that touchLayout is null.
        return touchLayout.isTouching();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        touchLayout = new TouchTrackingFrameLayout(getActivity());
        touchLayout.addView(baseView);
        return touchLayout;
    }

}
