/*
 * Lists the three states a passenger can have within a ride and parcels them through one
 * EnumSerializer that is used for both writing and reading.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;

/**
 * Passenger's state in ride.
 */
public enum PassengerRideState implements Parcelable {

    RIDER,

    DROP_OFF,

    MISSING;

    public static final Parcelable.Creator<PassengerRideState> CREATOR = new Parcelable.Creator<PassengerRideState>() {
        @Override
        public PassengerRideState createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public PassengerRideState[] newArray(int size) {
            return new PassengerRideState[size];
        }
    };

    /**
     * Gives CODER all three constants in declaration order; a new constant must be added here as
     * well to be among its values.
     */
    public static final EnumSerializer<PassengerRideState> CODER = new EnumSerializer<>(PassengerRideState.class,
            new PassengerRideState[]{RIDER, DROP_OFF, MISSING}
    );

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
