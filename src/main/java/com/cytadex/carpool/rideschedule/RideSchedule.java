/*
 * Holds a ride schedule: a server id, journey info, the days of the week and a time of day. The
 * constructor rejects null for every field. CODER writes the four fields in order, and READER
 * reads them back in the same order, accepting only version 0. The Parcelable methods pass through
 * the same CODER and READER, so both must be kept in step when a field changes.
 */
package com.cytadex.carpool.rideschedule;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

public class RideSchedule implements Parcelable {

    private final ServerId id;

    @NonNull
    private final JourneyInfo journeyInfo;

    @NonNull
    private final DaysOfWeek week;

    @NonNull
    private final DayTime dayTime;

    /**
     * Preconditions.checkNotNull is given each field's name for its failure message.
     */
    public RideSchedule(@NonNull ServerId id, @NonNull JourneyInfo journeyInfo, @NonNull DaysOfWeek week, @NonNull DayTime dayTime) {
        this.id = Preconditions.checkNotNull(id, "id");
        this.journeyInfo = Preconditions.checkNotNull(journeyInfo, "journeyInfo");
        this.week = Preconditions.checkNotNull(week, "week");
        this.dayTime = Preconditions.checkNotNull(dayTime, "dayTime");
    }

    /**
     * The version number passed here must also be accepted by READER's isVersionSupported.
     */
    public static final Serializer2<RideSchedule> CODER = new SerializerBase<RideSchedule>(0) {
        @Override
        protected void serialize(@NonNull RideSchedule value, @NonNull DataWriter writer) throws IOException {
            // The write order is the read order in READER. Each type uses its own serializer and
            // deserializer pair.
            writer.writeObject(value.id, ServerId.SERIALIZER);
            writer.writeObject(value.journeyInfo, JourneyInfo.WRITER);
            writer.writeObject(value.week, DaysOfWeek.WRITER);
            writer.writeObject(value.dayTime, DayTime.SERIALIZER);
        }
    };

    public static final Deserializer<RideSchedule> READER = new DeserializerBase<RideSchedule>(RideSchedule.class) {
        @Override
        protected RideSchedule deserialize(@NonNull DataReader reader, int version) throws IOException {
            ServerId id = reader.readObject(ServerId.DESERIALIZER);
            JourneyInfo journeyInfo = reader.readObject(JourneyInfo.CODER);
            DaysOfWeek week = reader.readObject(DaysOfWeek.SERIALIZER);
            DayTime dayTime = reader.readObject(DayTime.DESERIALIZER);
            return new RideSchedule(id, journeyInfo, week, dayTime);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Returns false for any version other than 0. A new field needs a new version on both
            // sides.
            return version == 0;
        }
    };

    public static final Parcelable.Creator<RideSchedule> CREATOR = new Parcelable.Creator<RideSchedule>() {
        @Override
        public RideSchedule createFromParcel(final Parcel in) {
            // Parcels are decoded through READER, so they share its version check.
            return ParcelHelper.readFromParcel(in, READER);
        }

        @Override
        public RideSchedule[] newArray(final int size) {
            return new RideSchedule[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
