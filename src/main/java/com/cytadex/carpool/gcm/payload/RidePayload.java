/*
 * Push payload of type "ride" that pairs a GCM id with a server-side ride identifier, read back
 * through getRideId, while title and text notifications come from BasicNotificationGcmPayload.
 * Parceling goes through SERIALIZER and DESERIALIZER, which write and read the id string first and
 * then the ServerId through its own serializer. Visitors receive it through visitRide.
 */
package com.cytadex.carpool.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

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

public class RidePayload extends BasicNotificationGcmPayload {
    /**
     * Required ride identifier, stored under the name stopId and exposed by getRideId. It is not
     * part of equals or hashCode, which compare only gcmId and type.
     */
    protected final ServerId stopId;

    public RidePayload(String gcmId, ServerId stopId) {
        super(gcmId);

        Preconditions.checkNotNull(stopId, "stopId");
        this.stopId = stopId;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitRide(this);
    }

    public ServerId getRideId() {
        return stopId;
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RidePayload> CREATOR = new Parcelable.Creator<RidePayload>() {
        @Override
        public RidePayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public RidePayload[] newArray(final int size) {
            return new RidePayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, SERIALIZER);
    }

    public static final Serializer2<RidePayload> SERIALIZER = new SerializerBase<RidePayload>(0) {
        @Override
        protected void write(RidePayload value,
                             DataWriter writer) throws IOException {
            String uuid = value.gcmId;
            writer.writeString(uuid);

            // The nested ServerId is delegated to ServerId.SERIALIZER, so its own layout lives
            // there; it must follow the id string to match DESERIALIZER's read order.
            writer.writeObject(value.stopId, ServerId.SERIALIZER);
        }
    };

    public static final Deserializer<RidePayload> DESERIALIZER = new DeserializerBase<RidePayload>(RidePayload.class) {
        @Override
        protected RidePayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final ServerId stopId = reader.readObject(ServerId.DESERIALIZER);
            // Rebuilding through the constructor reapplies the non-null checks on both values.
            return new RidePayload(uuid, stopId);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Accepts only version 0, the number SERIALIZER is constructed with.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        return "ride";
    }
}
