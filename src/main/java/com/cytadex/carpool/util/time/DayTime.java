package com.cytadex.carpool.util.time;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer;

import java.io.IOException;
import java.util.Calendar;

/**
 * A time of day as hour (0-23) and minute.
 */
public class DayTime {

    private final int hour;
    private final int minute;

    public DayTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * The time of day of the instant in the device's time zone.
     */
    public static DayTime fromMillis(long utcMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utcMs);
        return new DayTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Hour, then minute.
     */
    public static final Serializer<DayTime> SERIALIZER = new Serializer<DayTime>() {
        @Override
        protected void write(DayTime value, DataWriter writer) throws IOException {
            writer.writeInt(value.hour);
            writer.writeInt(value.minute);
        }

        @Override
        public DayTime read(DataReader reader) throws IOException {
            int hour = reader.readInt();
            return new DayTime(hour, reader.readInt());
        }
    };

    public static final Deserializer<DayTime> DESERIALIZER = SERIALIZER;
}
