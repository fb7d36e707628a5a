/*
 * Holds a set of week days as an immutable int bitmask, one bit per day from 1 for Sunday to 64
 * for Saturday, matching TimeFormat.toCalendarDay. Two instances are equal when their masks are
 * equal. Instances cross a Parcel as the single mask int: writeToParcel writes it with WRITER and
 * CREATOR reads it back with SERIALIZER, so those two must keep the same layout.
 */
package com.cytadex.carpool.util.time;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * Represents a subset of days of a week.
 */
public class DaysOfWeek implements Parcelable {

    public static final Parcelable.Creator<DaysOfWeek> CREATOR = new Parcelable.Creator<DaysOfWeek>() {
        @Override
        public DaysOfWeek createFromParcel(Parcel in) {
            return ParcelHelper.read(in, SERIALIZER);
        }

        @Override
        public DaysOfWeek[] newArray(int size) {
            return new DaysOfWeek[size];
        }
    };

    /**
     * Writes only the mask as one int, which is the single field SERIALIZER.read expects.
     */
    public static final Serializer2<DaysOfWeek> WRITER = new SerializerBase<DaysOfWeek>(0) {
        @Override
        protected void write(DaysOfWeek value, DataWriter writer) throws IOException {
            writer.writeInt(value.daysOfWeek);
        }
    };

    public static final Deserializer<DaysOfWeek> SERIALIZER = new DeserializerBase<DaysOfWeek>(DaysOfWeek.class) {

        @Override
        protected DaysOfWeek read(DataReader reader, int version) throws IOException {
            int daysOfWeek = reader.readInt();
            return new DaysOfWeek(daysOfWeek);
        }

        // Any stored version other than 0 is rejected.
        @Override
        protected boolean isVersionSupported(int version) {
            return version == 0;
        }
    };

    private final int daysOfWeek;

    /**
     * ORs the given bits together, so duplicates collapse: of(2, 8, 2) gives mask 10, which is
     * Monday and Wednesday.
     */
    public static DaysOfWeek of(int... weekDays) {
        int daysOfWeek = 0;
        for (int weekDay : weekDays) {
            daysOfWeek |= weekDay;
        }

        return new DaysOfWeek(daysOfWeek);
    }

    public DaysOfWeek(int daysOfWeek) {
        // Negative masks are rejected; bits above 64 pass this check.
        Preconditions.checkNonNegative(daysOfWeek, "daysOfWeek");
        this.daysOfWeek = daysOfWeek;
    }

    /**
     * Counts the days from 'afterDay' (which itself counts as 0) until a day in the subset is encountered.
     * @param afterDay The 1-based index of the first day to check.
     * @return The number of days until a day in this subset, or 0 if no day is in this subset.
     */
    public int daysUntilNext(int afterDay) {
        // Converts the 1-based day to a bit index; for example, afterDay 2 first tests bit 1<<1 =
        // 2, which is Monday.
        int nextDay = afterDay - 1;

        int count = 0;
        for (boolean finished = false; !finished; ) {
            // Wraps from Saturday's index 6 back to Sunday's index 0.
            if (nextDay == 7) {
                nextDay = 0;
            }

            int currentDay = 1 << nextDay;
            if ((currentDay & daysOfWeek) > 0) {
                finished = true;
            } else {
                // Seven misses mean every day was checked and the mask has no day bits, so 0 is
                // returned. Example with only Wednesday (8) and afterDay 2: Monday and Tuesday
                // miss, count reaches 2, Wednesday matches, and the result is 2.
                if (++count == 7) {
                    finished = true;
                    count = 0;
                }
                nextDay++;
            }
        }

        return count;
    }

    public int getDaysOfWeek() {
        return daysOfWeek;
    }

    public boolean isEmpty() {
        return daysOfWeek == 0;
    }

    public boolean isAll() {
        // 0x7f is the seven day bits 1 through 64 together; any extra higher bit makes this false.
        return daysOfWeek == 0x7f;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DaysOfWeek)) {
            return false;
        }
        DaysOfWeek weekDays = (DaysOfWeek) other;

        return daysOfWeek == weekDays.daysOfWeek;
    }

    public boolean contains(int weekDay) {
        // With an argument of several bits, this is true when any one of them is in the set.
        return (weekDay & daysOfWeek) > 0;
    }

    @Override
    public int hashCode() {
        HashCodes.identity(daysOfWeek);
        return daysOfWeek;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("DaysOfWeek[")
                .append(contains(1) ? "v," : "x,")
                .append(contains(2) ? "v," : "x,")
                .append(contains(4) ? "v," : "x,")
                .append(contains(8) ? "v," : "x,")
                .append(contains(16) ? "v," : "x,")
                .append(contains(32) ? "v," : "x,")
                .append(contains(64) ? "v]" : "x]")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, this, WRITER);
    }
}
