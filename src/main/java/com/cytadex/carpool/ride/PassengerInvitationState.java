/*
 * Enumerates the invitation states a passenger can be in and makes them parcelable through CODER.
 * Both writeToParcel and CREATOR use that one EnumSerializer, so each value is written and read by
 * the same coder.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;

/**
 * Invitation state of a passenger in a ride.
 */
public enum PassengerInvitationState implements Parcelable {

    INVITED,
    NOT_INTERESTED,
    INTERESTED,
    REJECTED,
    APPROVED,
    CANCELED,
    APPROVED_WITH_TIME_CHANGE;

    public static final Parcelable.Creator<PassengerInvitationState> CREATOR = new Parcelable.Creator<PassengerInvitationState>() {
        @Override
        public PassengerInvitationState createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public PassengerInvitationState[] newArray(int size) {
            return new PassengerInvitationState[size];
        }
    };

    /**
     * The array lists all seven constants in declaration order; a constant added to the enum but
     * left out of this array is not among the values given to CODER.
     */
    public static EnumSerializer<PassengerInvitationState> CODER = new EnumSerializer<>(PassengerInvitationState.class,
            new PassengerInvitationState[]{INVITED, NOT_INTERESTED,
            INTERESTED, REJECTED, APPROVED, CANCELED, APPROVED_WITH_TIME_CHANGE});

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
