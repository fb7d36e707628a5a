/*
 * Holds a passenger's reject survey answer: the chosen option, optional text, a time and an
 * optional block location type. It travels in a Parcel by writing through PARCEL_WRITER and
 * reading back through READER_CODER. The two share one field order and a data version, so older
 * data without the location type can still be read.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

/**
 * Holds the reject reason type and comment
 */
public class PassengerRejectReason implements Parcelable {

    /**
     * Reads option, text and time in the order they are written. Version 0 data holds no location
     * type, so it becomes null; version 1 reads it as a nullable value.
     */
    public static final Deserializer<PassengerRejectReason> READER_CODER = new DeserializerBase<PassengerRejectReason>(PassengerRejectReason.class) {
        @Override
        protected PassengerRejectReason read(@NonNull DataReader reader, int appDataVersion) throws IOException {
            final PassengerRejectSurveyOption option = reader.read(PassengerRejectSurveyOption.CODER);
            final String surveyText = reader.readString();
            final long proposedTime = reader.readLong();
            final BlockLocationsType blockLocationsType = appDataVersion > 0 ? reader.readNullable(BlockLocationsType.CODER) : null;
            return new PassengerRejectReason(option, surveyText, proposedTime, blockLocationsType);
        }

        @Override
        protected boolean isSupportedVersion(int appDataVersion) {
            return appDataVersion == 0 || appDataVersion == 1;
        }
    };

    /**
     * Always writes the location type last. read() only takes it when appDataVersion is above 0,
     * so the field order here must stay in step with read().
     */
    public static final Serializer2<PassengerRejectReason> PARCEL_WRITER = new SerializerBase<PassengerRejectReason>(1) {
        @Override
        protected void write(@NonNull PassengerRejectReason data, @NonNull DataWriter writer) throws IOException {
            writer.write(data.getOption(), PassengerRejectSurveyOption.CODER);
            writer.writeString(data.getText());
            writer.writeLong(data.getTime());
            writer.writeNullable(data.getLocationType(), BlockLocationsType.CODER);
        }
    };

    public static final Parcelable.Creator<PassengerRejectReason> CREATOR = new Parcelable.Creator<PassengerRejectReason>() {
        @Override
        public PassengerRejectReason createFromParcel(Parcel parcel) {
            return ParcelHelper.read(parcel, READER_CODER);
        }

        @Override
        public PassengerRejectReason[] newArray(int i) {
            return new PassengerRejectReason[i];
        }
    };

    /**
     * option is final and non-null. text is set only by the constructors, while time and
     * locationType can change later through their setters.
     */
    @NonNull
    private final PassengerRejectSurveyOption option;
    @Nullable
    private String text;
    private long time;
    @Nullable
    private BlockLocationsType locationType;

    /**
     * Time defaults to 0 and the location type to null; both can be set afterwards through setTime
     * and setLocationType.
     */
    public PassengerRejectReason(@NonNull PassengerRejectSurveyOption option, @Nullable String text) {
        this(option, text, 0, null);
    }

    public PassengerRejectReason(@NonNull PassengerRejectSurveyOption option) {
        this(option, null);
    }

    public PassengerRejectReason(@NonNull PassengerRejectSurveyOption option, @Nullable String text,
        long time, BlockLocationsType locationType) {
        this.option = option;
        this.text = text;
        this.time = time;
        this.locationType = locationType;
    }

    @Nullable
    public BlockLocationsType getLocationType() {
        return locationType;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    @NonNull
    public PassengerRejectSurveyOption getOption() {
        return option;
    }

    public void setLocationType(BlockLocationsType blockLocationsType) {
        this.locationType = blockLocationsType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter.write(parcel, this, PARCEL_WRITER);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
