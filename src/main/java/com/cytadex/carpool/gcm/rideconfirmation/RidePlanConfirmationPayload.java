/*
 * Carries a ride confirmation push: the ride id, a long timestamp and an optional name, on top of
 * the id kept by BasicNotificationGcmPayload. Parcelling goes through the static serializer and
 * deserializer. writeToParcel hands this object to serializer, which writes the version 0 layout,
 * and CREATOR reads it back through deserializer, which rejects any other version. Subclasses
 * inherit writeToParcel and so write the same layout.
 */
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
 * Payload asking the driver to confirm a ride of a plan: the ride id, its time and its
 * destination name.
 */
public class RidePlanConfirmationPayload extends BasicNotificationGcmPayload {
    /**
     * Never null, because the constructor checks it.
     */
    protected final ServerId rideId;
    protected final long rideDate;
    /**
     * May be null, so it is written and read as a nullable string.
     */
    protected final String rideName;

    public RidePlanConfirmationPayload(String gcmId, ServerId rideId, long rideDate, String rideName) {
        super(gcmId);

        // rideId is required; rideName may be null.
        Preconditions.checkNotNull(rideId, "rideId");
        this.rideId = rideId;
        this.rideDate = rideDate;
        this.rideName = rideName;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitRidePlanConfirmation(this);
    }

    public ServerId getRideId() {
        return rideId;
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Parcelable.Creator<RidePlanConfirmationPayload> CREATOR = new Parcelable.Creator<RidePlanConfirmationPayload>() {
        @Override
        public RidePlanConfirmationPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, deserializer);
        }

        @Override
        public RidePlanConfirmationPayload[] newArray(final int size) {
            return new RidePlanConfirmationPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Uses this class's serializer for subclasses too, so every subclass's CREATOR must read
        // this layout.
        ParcelWriter.writeToParcel(out, this, serializer);
    }

    /**
     * Version 0 layout is gcmId, rideId, rideDate, then the nullable rideName.
     */
    public static final Serializer2<RidePlanConfirmationPayload> serializer = new SerializerBase<RidePlanConfirmationPayload>(0) {
        @Override
        protected void write(RidePlanConfirmationPayload value,
                             DataWriter writer) throws IOException {
            // The field order here must match the reads in every deserializer of this layout.
            writer.writeString(value.gcmId);
            // The ride id is nested through ServerId's own serializer.
            writer.writeObject(value.rideId, ServerId.SERIALIZER);
            writer.writeLong(value.rideDate);
            writer.writeNullableString(value.rideName);
        }
    };

    /**
     * Always builds a RidePlanConfirmationPayload, whichever subclass wrote the data.
     */
    public static final Deserializer<RidePlanConfirmationPayload> deserializer = new DeserializerBase<RidePlanConfirmationPayload>(RidePlanConfirmationPayload.class) {
        @Override
        protected RidePlanConfirmationPayload read(DataReader reader, int version) throws IOException {
            // Named uuid here, but it holds the gcmId written first.
            final String uuid = reader.readString();
            final ServerId rideId = reader.readObject(ServerId.DESERIALIZER);
            final long rideDate = reader.readLong();
            final String rideName = reader.readNullableString();
            return new RidePlanConfirmationPayload(uuid, rideId, rideDate, rideName);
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
        return "ride_plan_confirmation";
    }
}
