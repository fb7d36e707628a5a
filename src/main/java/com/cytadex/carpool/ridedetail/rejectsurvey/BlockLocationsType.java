/*
 * Lists the three kinds of location a passenger can choose in the block-location survey, each
 * carrying the string resource shown for it. A value can travel in a Parcel by being encoded
 * through CODER.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.R;
import com.cytadex.commons.io.serialization.EnumSerializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;

public enum BlockLocationsType implements Parcelable {

    PICKUP(R.string.carpool_block_location_pickup),
    DROP_OFF(R.string.carpool_block_location_drop_off),
    PICKUP_AND_DROP_OFF(R.string.carpool_block_location_both),;

    /**
     * Both writeToParcel and CREATOR go through CODER, so this array is the one mapping used for
     * both writing and reading a value.
     */
    public static final EnumSerializer<BlockLocationsType> CODER = new EnumSerializer<>(BlockLocationsType.class, new BlockLocationsType[]{PICKUP, DROP_OFF, PICKUP_AND_DROP_OFF});
    public static final Creator<BlockLocationsType> CREATOR = new Creator<BlockLocationsType>() {
        @Override
        public BlockLocationsType createFromParcel(Parcel parcel) {
            return ParcelHelper.read(parcel, CODER);
        }

        @Override
        public BlockLocationsType[] newArray(int i) {
            return new BlockLocationsType[i];
        }
    };
    /**
     * Holds a string resource ID, not text; the survey adapter passes it to setText.
     */
    private final int surveyText;

    BlockLocationsType(int surveyTextResId) {
        this.surveyText = surveyTextResId;
    }

    public int getSurveyText() {
        return surveyText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter.write(parcel, this, CODER);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
