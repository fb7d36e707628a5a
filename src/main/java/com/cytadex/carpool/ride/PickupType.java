/*
 * Names the three pickup kinds and parcels each value through CODER, the same EnumSerializer that
 * PassengerRideDetails uses to write and read its pickup type.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;

/**
 * Pickup type of a passenger in a ride.
 */
public enum PickupType implements Parcelable {
    FULL_RIDE,
    ON_ROUTE,
    DETOUR;

    public static final Parcelable.Creator<PickupType> CREATOR = new Parcelable.Creator<PickupType>() {
        @Override
        public PickupType createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public PickupType[] newArray(int size) {
            return new PickupType[size];
        }
    };

    /**
     * All three constants appear in declaration order; CODER is given only the values listed here.
     */
    public static EnumSerializer<PickupType> CODER = new EnumSerializer<PickupType>(PickupType.class,
            new PickupType[]{FULL_RIDE, ON_ROUTE, DETOUR});

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
