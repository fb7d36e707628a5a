/*
 * Pairs a ride's server id with the days of the week it recurs on; both are required, and the pair
 * travels through parcels and serialized data. WRITER emits the id and then the days at version 0,
 * CODER reads them back in that order and accepts only version 0, and the Parcelable methods reuse
 * that pair. Ride reports itself as recurrent exactly when it holds a non-null instance of this
 * class. No equals or hashCode is defined, so instances compare by identity.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * Details of a recurrent ride.
 */
public class RecurrentRideDetails implements Parcelable {

    @NonNull
    private final ServerId serverId;

    @NonNull
    private final DaysOfWeek daysOfWeek;

    /**
     * Both values are null-checked here, and CODER builds through this constructor, so
     * deserialized instances are checked as well.
     */
    public RecurrentRideDetails(@NonNull ServerId serverId, @NonNull DaysOfWeek daysOfWeek) {
        this.serverId = Preconditions.checkNotNull(serverId, "id");
        this.daysOfWeek = Preconditions.checkNotNull(daysOfWeek, "daysOfWeek");
    }

    @NonNull
    public DaysOfWeek getDaysOfWeek() {
        return daysOfWeek;
    }

    @NonNull
    public ServerId getServerId() {
        return serverId;
    }

    public static final Parcelable.Creator<RecurrentRideDetails> CREATOR = new Parcelable.Creator<RecurrentRideDetails>() {
        @Override
        public RecurrentRideDetails createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public RecurrentRideDetails[] newArray(int size) {
            return new RecurrentRideDetails[size];
        }
    };

    public static final Serializer2<RecurrentRideDetails> WRITER = new SerializerBase<RecurrentRideDetails>(0) {

        @Override
        protected void write(@NonNull RecurrentRideDetails recurrentRideDetails, @NonNull DataWriter dataWriter) throws IOException {
            // The field order is id and then days; CODER reads them in that order with
            // ServerId.DESERIALIZER and DaysOfWeek.SERIALIZER, so both sides must change together.
            dataWriter.writeObject(recurrentRideDetails.serverId, ServerId.SERIALIZER);
            dataWriter.writeObject(recurrentRideDetails.daysOfWeek, DaysOfWeek.WRITER);
        }
    };

    public static final Deserializer<RecurrentRideDetails> CODER = new DeserializerBase<RecurrentRideDetails>(RecurrentRideDetails.class) {
        @NonNull
        @Override
        protected RecurrentRideDetails read(@NonNull DataReader dataReader, int version) throws IOException {
            ServerId serverId = dataReader.readObject(ServerId.DESERIALIZER);
            DaysOfWeek daysOfWeek = dataReader.readObject(DaysOfWeek.SERIALIZER);
            return new RecurrentRideDetails(serverId, daysOfWeek);
        }

        @Override
        protected boolean isVersionSupported(int deserializedFileVersion) {
            // Only version 0 is readable, the same 0 that WRITER is constructed with.
            return deserializedFileVersion == 0;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);

    }
}
