package com.cytadex.commons.geo;

import android.os.Parcelable;

import java.util.List;

/**
 * A shape given as a list of points. It is parcelable, so it can be passed in bundles and intents.
 */
public interface Polygon extends Parcelable, Iterable<LatLonE6> {

    /**
     * @return the points that make up the polygon.
     */
    List<LatLonE6> getPoints();
}
