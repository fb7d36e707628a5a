/*
 * Push payload of type "ride_request" carrying a GCM id, a ride ServerId and a passenger id
 * string, all required, with title and text notifications inherited from
 * BasicNotificationGcmPayload. Visitors get it through visitRideRequest. When it is parceled,
 * SERIALIZER writes gcmId, then the ServerId through ServerId.SERIALIZER, then the passenger id.
 * DESERIALIZER reads them back in that same order before calling the constructor, which repeats
 * the non-null checks.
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

public class RideRequestPayload extends BasicNotificationGcmPayload {
    /**
     * Ride identifier exposed by getRideId. Neither it nor passengerId takes part in equals or
     * hashCode, so two requests with the same gcmId compare equal whatever their passenger.
     */
    protected final ServerId stopId;
    protected final String passengerId;

    public RideRequestPayload(String gcmId, ServerId stopId, String passengerId) {
        super(gcmId);

        Preconditions.checkNotNull(stopId, "stopId");
        this.stopId = stopId;

        Preconditions.checkNotNull(passengerId, "passengerId");
        this.passengerId = passengerId;
    }

    @Override
    public void accept(PayloadVisitor visitor) {
        visitor.visitRideRequest(this);
    }

    public String getPassengerId() {
        return passengerId;
    }

    public ServerId getRideId() {
        return stopId;
    }

    /* #### Parcelable implementation - start #### */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RideRequestPayload> CREATOR = new Parcelable.Creator<RideRequestPayload>() {
        @Override
        public RideRequestPayload createFromParcel(final Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public RideRequestPayload[] newArray(final int size) {
            return new RideRequestPayload[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        ParcelWriter.writeToParcel(out, this, SERIALIZER);
    }

    public static final Serializer2<RideRequestPayload> SERIALIZER = new SerializerBase<RideRequestPayload>(0) {
        @Override
        protected void write(RideRequestPayload value,
                             DataWriter writer) throws IOException {
            String uuid = value.gcmId;
            writer.writeString(uuid);

            // The order id, ServerId, passenger id is a wire contract: DESERIALIZER reads by
            // position, so reordering or inserting a field here without matching it there corrupts
            // every value after it.
            writer.writeObject(value.stopId, ServerId.SERIALIZER);

            writer.writeString(value.passengerId);
        }
    };

    public static final Deserializer<RideRequestPayload> DESERIALIZER = new DeserializerBase<RideRequestPayload>(RideRequestPayload.class) {
        @Override
        protected RideRequestPayload read(DataReader reader, int version) throws IOException {
            final String uuid = reader.readString();
            final ServerId stopId = reader.readObject(ServerId.DESERIALIZER);
            final String passengerId = reader.readString();
            return new RideRequestPayload(uuid, stopId, passengerId);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is read, the same number SERIALIZER is built with.
            return version == 0;
        }
    };
    /* #### Parcelable implementation - end #### */

    @Override
    public String getType() {
        // Compared alongside gcmId by GcmPayload.equals and hashCode.
        return "ride_request";
    }
}
