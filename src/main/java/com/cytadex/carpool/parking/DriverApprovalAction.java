/*
 * Three-valued driver approval outcome that can travel in a Parcel; writing and reading both go
 * through the same CODER, so a value written by writeToParcel is decoded by CREATOR with the same
 * serializer.
 */
package com.cytadex.carpool.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;

public enum DriverApprovalAction implements Parcelable {

    /**
     * do nothing.
     */
    NOTHING,

    PARKING_APPROVED,

    PARKING_NOT_APPROVED;

    /**
     * CODER is declared below but is read only inside createFromParcel, after class initialisation
     * has finished, so this field order causes no null access.
     */
    public static final Parcelable.Creator<DriverApprovalAction> CREATOR = new Creator<DriverApprovalAction>() {
        @Override
        public DriverApprovalAction createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public DriverApprovalAction[] newArray(int size) {
            return new DriverApprovalAction[size];
        }
    };

    /**
     *  serializer of this class.
     */
    public static final EnumSerializer<DriverApprovalAction> CODER = new EnumSerializer<>(DriverApprovalAction.class, new DriverApprovalAction[]{NOTHING, PARKING_APPROVED, PARKING_NOT_APPROVED});

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
