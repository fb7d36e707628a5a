package com.cytadex.commons.geo;

import android.os.Parcelable;

import java.util.List;

/**
 * A path given as a list of points. It is parcelable and reports its own length.
 */
public interface Polyline extends Parcelable, Iterable<LatLonE6> {

    /**
     * @return the points that make up the polyline.
     */
    List<LatLonE6> getPoints();

    /**
     * @return the polyline length.
     */
    float getLength();
}
