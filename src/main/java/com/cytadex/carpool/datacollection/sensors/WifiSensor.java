/*
 * Carries a Wi-Fi sensor's type and connected flag across Parcels, and in WifiSensorValue a
 * reading made of scan results plus the connected flag. Each class writes itself to a Parcel
 * through a serializer and rebuilds itself from one through a matching reader, so the write order
 * and version numbers in each pair must agree. Both readers accept versions 0 and 1. Version 0
 * data carries no connected flag, which then reads as false.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.VersionedSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiSensor extends Sensor {

    private boolean connected;

    public WifiSensor(int sensorType, boolean connected) {
        super(sensorType);
        this.connected = connected;
    }

    /**
     * Reads with DESERIALIZER, the counterpart of the SERIALIZER that writeToParcel uses.
     */
    public static final android.os.Parcelable.Creator<WifiSensor> CREATOR = new Parcelable.Creator<WifiSensor>() {
        @Override
        public WifiSensor createFromParcel(Parcel in) {
            return ParcelHelper.readFromParcel(in, DESERIALIZER);
        }

        @Override
        public WifiSensor[] newArray(int size) {
            return new WifiSensor[size];
        }
    };
    /**
     * Writes format version 1: the sensor type as an int, then the connected flag.
     */
    public static final Serializer2<WifiSensor> SERIALIZER = new SerializerBase<WifiSensor>(1) {
        @Override
        protected void writeValue(WifiSensor value, DataWriter dataWriter) throws IOException {
            dataWriter.writeInt(value.getType());
            dataWriter.writeBoolean(value.connected);
        }
    };

    public static final Deserializer<WifiSensor> DESERIALIZER = new DeserializerBase<WifiSensor>(WifiSensor.class) {
        @Override
        protected WifiSensor readValue(DataReader dataReader, int readVersion) throws IOException {
            int sensorType = dataReader.readInt();
            // Only version 1 stores the flag. For version 0 nothing more is read, so the stream
            // stays aligned and connected falls back to false.
            boolean connected = readVersion == 1 ? dataReader.readBoolean() : false;

            return new WifiSensor(sensorType, connected);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Any version up to 1 is accepted, matching the two layouts readValue handles.
            return version <= 1;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, this, SERIALIZER);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class WifiSensorValue implements SensorValue {

        private boolean connected;

        private List<WifiScanResult> scanResults;

        /**
         * Passing a null list throws NullPointerException from the ArrayList copy.
         */
        public WifiSensorValue(List<WifiScanResult> scanResults, boolean connected) {
            this.connected = connected;

            // Keeps its own copy of the given list.
            this.scanResults = new ArrayList<>(scanResults);
        }

        public static final android.os.Parcelable.Creator<WifiSensorValue> CREATOR = new Parcelable.Creator<WifiSensorValue>() {
            @Override
            public WifiSensorValue createFromParcel(Parcel in) {
                return ParcelHelper.readFromParcel(in, SERIALIZER);
            }

            @Override
            public WifiSensorValue[] newArray(int size) {
                return new WifiSensorValue[size];
            }
        };

        /**
         * The version 1 layout is the scan result list written with WifiScanResult.serializer,
         * then the connected flag.
         */
        public static final Serializer<WifiSensorValue> SERIALIZER = new VersionedSerializer<WifiSensorValue>(WifiSensorValue.class, 1) {
            @Override
            protected void writeValue(WifiSensorValue value, DataWriter dest) throws IOException {
                dest.writeList(value.scanResults, WifiScanResult.serializer);
                dest.writeBoolean(value.connected);
            }

            @Override
            protected WifiSensorValue readValue(DataReader dataReader, int readVersion) throws IOException {
                List<WifiScanResult> scanResults = dataReader.readList(WifiScanResult.serializer);
                // As in the sensor's reader, version 0 has only the list, so connected reads as
                // false. The list is read first in both versions.
                boolean connected = readVersion == 1 ? dataReader.readBoolean() : false;

                return new WifiSensorValue(scanResults, connected);
            }

            @Override
            protected boolean isVersionSupported(int version) {
                return version <= 1;
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Uses the same SERIALIZER that CREATOR reads with, so a value written here can be rebuilt
         * from the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelWriter.write(dest, this, SERIALIZER);
        }
    }
}
