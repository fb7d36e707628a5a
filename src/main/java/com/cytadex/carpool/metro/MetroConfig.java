/*
 * Holds one metro's settings in final fields: id, name, map bounds, an encoded boundary polygon,
 * country and phone details, and several flags and numeric settings. It implements Metro's
 * getters. Its equals and hashCode use all thirteen fields, so two configs with the same values
 * compare equal and hash alike.
 */
package com.cytadex.carpool.metro;

import com.google.android.gms.maps.model.LatLngBounds;
import com.cytadex.carpool.util.ServerId;

final class MetroConfig extends Metro {
    private final ServerId metroId;
    private final String metroName;
    private final LatLngBounds boundingBox;
    private final String boundingPolygon;
    private final String countryCode;
    private final String callingCode;
    private final int countryId;
    private final int flagId;
    private final int phoneNumberDigits;
    private final boolean weekStartsOnSunday;
    private final boolean isIbanSupported;
    private final int currencyStep;
    private final boolean isCpfSupported;

    MetroConfig(ServerId metroId,
                String metroName,
                LatLngBounds boundingBox,
                String boundingPolygon,
                String countryCode,
                String callingCode,
                int countryId,
                int flagId,
                int phoneNumberDigits,
                boolean weekStartsOnSunday,
                boolean isIbanSupported,
                int currencyStep,
                boolean isCpfSupported) {

        // The six reference fields are checked in declaration order, and the first null one throws
        // a NullPointerException naming it. Primitives need no check, so once constructed none of
        // these getters returns null.
        if (metroId == null) {
            throw new NullPointerException("Null metroId");
        } else {
            this.metroId = metroId;
            if (metroName == null) {
                throw new NullPointerException("Null metroName");
            } else {
                this.metroName = metroName;
                if (boundingBox == null) {
                    throw new NullPointerException("Null boundingBox");
                } else {
                    this.boundingBox = boundingBox;
                    if (boundingPolygon == null) {
                        throw new NullPointerException("Null boundingPolygon");
                    } else {
                        this.boundingPolygon = boundingPolygon;
                        if (countryCode == null) {
                            throw new NullPointerException("Null countryCode");
                        } else {
                            this.countryCode = countryCode;
                            if (callingCode == null) {
                                throw new NullPointerException("Null callingCode");
                            } else {
                                this.callingCode = callingCode;
                                this.countryId = countryId;
                                this.flagId = flagId;
                                this.phoneNumberDigits = phoneNumberDigits;
                                this.weekStartsOnSunday = weekStartsOnSunday;
                                this.isIbanSupported = isIbanSupported;
                                this.currencyStep = currencyStep;
                                this.isCpfSupported = isCpfSupported;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public LatLngBounds getBoundingBox() {
        return boundingBox;
    }

    @Override
    public String getBoundingPolygon() {
        return boundingPolygon;
    }

    @Override
    public String getCallingCode() {
        return callingCode;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public int getCountryId() {
        return countryId;
    }

    /**
     * Compares against any Metro through its getters, not only another MetroConfig, so it can
     * equal another implementation that holds the same values.
     */
    @Override
    public boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (object instanceof Metro) {
            Metro other = (Metro)object;
            // The || chain stops at the first field that differs, and the ternary then yields
            // false; the result is true only when all thirteen fields match.
            result = !metroId.equals(other.getMetroId()) ||
                    !metroName.equals(other.getMetroName()) ||
                    !boundingBox.equals(other.getBoundingBox()) ||
                    !boundingPolygon.equals(other.getBoundingPolygon()) ||
                    !countryCode.equals(other.getCountryCode()) ||
                    !callingCode.equals(other.getCallingCode()) ||
                    countryId != other.getCountryId() ||
                    flagId != other.getFlagId() ||
                    phoneNumberDigits != other.getPhoneNumberDigits() ||
                    weekStartsOnSunday != other.isWeekStartsOnSunday() ||
                    isIbanSupported != other.isIbanSupported() ||
                    currencyStep != other.getCurrencyStep() ||
                    isCpfSupported != other.isCpfSupported()
                            ? false
                            : true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int getCurrencyStep() {
        return currencyStep;
    }

    @Override
    public int getFlagId() {
        return flagId;
    }

    @Override
    public int hashCode() {
        // Starts from metroId's hash XOR 1000003. For each later field in declaration order, it
        // multiplies by 1000003 and XORs in that field, letting int overflow wrap. Booleans
        // contribute 1231 for true and 1237 for false, as Boolean.hashCode does. For example, a
        // running value h with isCpfSupported true finishes as h * 1000003 ^ 1231.
        return ((((((((((((metroId.hashCode() ^ 1000003) * 1000003 ^
                metroName.hashCode()) * 1000003 ^
                boundingBox.hashCode()) * 1000003 ^
                boundingPolygon.hashCode()) * 1000003 ^
                countryCode.hashCode()) * 1000003 ^
                callingCode.hashCode()) * 1000003 ^
                countryId) * 1000003 ^
                flagId) * 1_000_003 ^
                phoneNumberDigits) * 1_000_003 ^
                (weekStartsOnSunday ? 1_231 : 1_237)) * 1_000_003 ^
                (isIbanSupported ? 1_231 : 1_237)) * 1_000_003 ^
                currencyStep) * 1_000_003 ^
                (!isCpfSupported ? 1_237 : 1_231);
    }

    @Override
    public boolean isCpfSupported() {
        return isCpfSupported;
    }

    @Override
    public boolean isIbanSupported() {
        return isIbanSupported;
    }

    @Override
    public ServerId getMetroId() {
        return metroId;
    }

    @Override
    public String getMetroName() {
        return metroName;
    }

    @Override
    public int getPhoneNumberDigits() {
        return phoneNumberDigits;
    }

    @Override
    public boolean isWeekStartsOnSunday() {
        return weekStartsOnSunday;
    }

    @Override
    public String toString() {
        // Lists every field with its name in declaration order; the polygon string is printed in
        // full.
        return "MetroConfig{metroId=" +
                metroId +
                ", metroName=" +
                metroName +
                ", boundingBox=" +
                boundingBox +
                ", boundingPolygon=" +
                boundingPolygon +
                ", countryCode=" +
                countryCode +
                ", callingCode=" +
                callingCode +
                ", countryId=" +
                countryId +
                ", flagId=" +
                flagId +
                ", phoneNumberDigits=" +
                phoneNumberDigits +
                ", weekStartsOnSunday=" +
                weekStartsOnSunday +
                ", isIbanSupported=" +
                isIbanSupported +
                ", currencyStep=" +
                currencyStep +
                ", isCpfSupported=" +
                isCpfSupported +
                "}";
    }
}
