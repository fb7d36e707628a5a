/*
 * Describes a battery sensor that parcels only its generic type, plus a private value class
 * holding level, scale and status. The sensor and the value each serialize through version-0
 * writer/reader pairs, with fields written in the order the reader reads them. A static block
 * creates an IntentFilter for the platform battery-changed broadcast.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.VersionedSerializer;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

public class BatterySensor extends Sensor {

    public BatterySensor(int type) {
        super(type);
    }

    /**
     * Unparcels by delegating to reader, which reads back the single int that writer wrote.
     */
    public static final Parcelable.Creator<BatterySensor> CREATOR = new Parcelable.Creator<BatterySensor>() {

        @Override
        public BatterySensor createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, reader);
        }

        @Override
        public BatterySensor[] newArray(int size) {
            return new BatterySensor[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, writer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the type int is written, so it is the only state that survives parceling.
     */
    public static final Serializer2<BatterySensor> writer = new SerializerBase<BatterySensor>(0) {

        @Override
        protected void serialize(BatterySensor object, DataWriter out) throws IOException {
            out.writeInt(object.getType());
        }
    };

    public static final Deserializer<BatterySensor> reader = new DeserializerBase<BatterySensor>(BatterySensor.class) {

        @Override
        protected BatterySensor deserialize(DataReader in, int version) throws IOException {
            int type = in.readInt();
            return new BatterySensor(type);
        }

        @Override
        protected boolean supportsVersion(int version) {
            return version == 0;
        }
    };

    /**
     * Holds three ints, level, scale and status; serialize writes them in that order.
     */
    private static class BatterySensorValue implements SensorValue {

        private int level;
        private int scale;
        private int status;

        public BatterySensorValue(int level, int scale, int status) {
            this.level = level;
            this.scale = scale;
            this.status = status;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            ParcelWriter.writeToParcel(dest, this, serializer);
        }

        public static final Creator<BatterySensorValue> CREATOR = new Creator<BatterySensorValue>() {

            public BatterySensorValue createFromParcel(Parcel source) {
                return ParcelHelper.readFromParcel(source, serializer);
            }

            public BatterySensorValue[] newArray(int size) {
                return new BatterySensorValue[size];
            }
        };

        public static final Serializer<BatterySensorValue> serializer = new VersionedSerializer<BatterySensorValue>(BatterySensorValue.class, 0) {

            @Override
            protected void serialize(BatterySensorValue object, DataWriter out) throws IOException {
                out.writeInt(object.level);
                out.writeInt(object.scale);
                out.writeInt(object.status);
            }

            @Override
            protected BatterySensorValue deserialize(DataReader in, int version) throws IOException {
                // Java evaluates arguments left to right, so the three reads fill level, scale and
                // status in the order serialize wrote them.
                return new BatterySensorValue(in.readInt(), in.readInt(), in.readInt());
            }

            @Override
            protected boolean supportsVersion(int version) {
                // Only version 0 is accepted, matching the three-int layout above.
                return version == 0;
            }
        };
    }

    static {
        // The action string is the platform battery broadcast, the same value as
        // Intent.ACTION_BATTERY_CHANGED.
        new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

}
