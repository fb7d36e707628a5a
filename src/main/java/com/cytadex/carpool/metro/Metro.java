/*
 * Abstract description of one metro. A static factory returns a MetroConfig built from all
 * thirteen values in the order of its parameters, and callers read the values through the abstract
 * getters.
 */
package com.cytadex.carpool.metro;

import com.google.android.gms.maps.model.LatLngBounds;
import com.cytadex.carpool.util.ServerId;

/**
 * One metro's settings; {@link MetroConfig} holds them.
 */
public abstract class Metro {

    /**
     * The arguments go to MetroConfig in this same order, so adding a field means changing both
     * lists together.
     */
    public static Metro create(ServerId metroId, String metroName, LatLngBounds boundingBox, String boundingPolygon,
                               String countryCode, String callingCode, int countryId, int flagId,
                               int phoneNumberDigits, boolean weekStartsOnSunday, boolean isIbanSupported,
                               int currencyStep, boolean isCpfSupported) {
        return new MetroConfig(metroId, metroName, boundingBox, boundingPolygon, countryCode, callingCode, countryId,
                flagId, phoneNumberDigits, weekStartsOnSunday, isIbanSupported, currencyStep, isCpfSupported);
    }

    public abstract ServerId getMetroId();

    public abstract String getMetroName();

    public abstract LatLngBounds getBoundingBox();

    /**
     * An encoded polyline, as {@link com.cytadex.commons.geo.Polylon#decode} reads it.
     */
    public abstract String getBoundingPolygon();

    public abstract String getCountryCode();

    public abstract String getCallingCode();

    public abstract int getCountryId();

    public abstract int getFlagId();

    public abstract int getPhoneNumberDigits();

    public abstract boolean isWeekStartsOnSunday();

    public abstract boolean isIbanSupported();

    public abstract int getCurrencyStep();

    public abstract boolean isCpfSupported();
}
