package com.cytadex.carpool.search.cytadex;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;

/**
 * One row of a Cytadex search result. Only the title, subtitle and location are kept: they are all
 * the list and LocationDescriptor.fromSearchItem read.
 */
public class SearchLocationItem {

    public enum Type {
        STOP, CITY, STREET, SITE, GEOCODER
    }

    public enum Source {
        DEFAULT
    }

    private final String title;
    private final String subTitle;
    private final LatLonE6 location;

    public SearchLocationItem(ServerId id, Type type, String title, String subTitle, LatLonE6 location,
                              boolean hasPoint, String shortTitle, int areaId, Source source) {
        this.title = title;
        this.subTitle = subTitle;
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public LatLonE6 getLocation() {
        return location;
    }
}
