package com.cytadex.carpool.gcm.rideconfirmation;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.gcm.payload.BasicNotificationGcmPayload;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * Payload asking the driver to confirm the day's rides: a ride id, its time and its
 * destination name.
 */
public class DailyRidePlanConfirmationPayload extends BasicNotificationGcmPayload {
    protected final ServerId rideId;
    protected final long rideDate;
    protected final String rideName;

    public DailyRidePlanConfirmationPayload(String gcmId, ServerId rideId, long rideDate, String rideName) {
        super(gcmId);

        // rideId is required; rideName may be null.
        Preconditions.checkNotNull(rideId, "rideId");
        this.rideId = rideId;
        this.rideDate = rideDate;
        this.rideName = rideName;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitDailyRidePlanConfirmation(this);
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DailyRidePlanConfirmationPayload> CREATOR = new Parcelable.Creator<DailyRidePlanConfirmationPayload>() {
        @Override
        public DailyRidePlanConfirmationPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, deserializer);
        }

        @Override
        public DailyRidePlanConfirmationPayload[] newArray(final int size) {
            return new DailyRidePlanConfirmationPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, serializer);
    }

    /**
     * Version 0 layout is gcmId, rideId, rideDate, then the nullable rideName.
     */
    public static final Serializer2<DailyRidePlanConfirmationPayload> serializer = new SerializerBase<DailyRidePlanConfirmationPayload>(0) {
        @Override
        protected void write(DailyRidePlanConfirmationPayload value,
                             DataWriter writer) throws IOException {
            writer.writeString(value.gcmId);
            writer.writeObject(value.rideId, ServerId.SERIALIZER);
            writer.writeLong(value.rideDate);
            writer.writeNullableString(value.rideName);
        }
    };

    public static final Deserializer<DailyRidePlanConfirmationPayload> deserializer = new DeserializerBase<DailyRidePlanConfirmationPayload>(DailyRidePlanConfirmationPayload.class) {
        @Override
        protected DailyRidePlanConfirmationPayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final ServerId rideId = reader.readObject(ServerId.DESERIALIZER);
            final long rideDate = reader.readLong();
            final String rideName = reader.readNullableString();
            return new DailyRidePlanConfirmationPayload(uuid, rideId, rideDate, rideName);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is accepted.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // Type key compared in equals and hashCode.
        return "daily_rides_confirmation";
    }
}
