/*
 * Wraps one Android accelerometer, gyroscope or magnetic-field sensor as a parcelable Sensor. The
 * constructor accepts only the Android type constants listed in the static sensorTypes table, and
 * a reading is copied into a private AndroidGenericSensorValue. The sensor and its value are both
 * parceled through version-0 writer/reader pairs, and each writer puts its fields in the fixed
 * order its reader expects.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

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

public class AndroidGenericSensor extends Sensor implements SensorEventListener {

    /**
     * Maps Android sensor type constants to SensorType; the constructor uses it only to reject
     * unsupported constants.
     */
    private static final SparseArray<SensorType> sensorTypes = new SparseArray<>();

    static {
        sensorTypes.append(android.hardware.Sensor.TYPE_ACCELEROMETER, SensorType.Accelerometer);
        sensorTypes.append(android.hardware.Sensor.TYPE_GYROSCOPE, SensorType.Gyro);
        sensorTypes.append(android.hardware.Sensor.TYPE_MAGNETIC_FIELD, SensorType.Magnetic);
    }

    /**
     * Stores the raw Android constant, not the mapped SensorType, and this raw value is what gets
     * serialized.
     */
    private int sensorType;

    public AndroidGenericSensor(int type, int sensorType) {
        super(type);

        // SparseArray.get returns null for a key that was never appended; for example,
        // Sensor.TYPE_LIGHT fails here with IllegalArgumentException.
        SensorType mappedType = sensorTypes.get(sensorType);
        if (mappedType == null) {
            throw new IllegalArgumentException("Sensor type: " + sensorType + " not supported");
        }

        this.sensorType = sensorType;
    }

    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {

    }

    public void onSensorChanged(final SensorEvent event) {
        final AndroidGenericSensorValue value;
        value = new AndroidGenericSensorValue(sensorType, event.timestamp, event.values);
    }

    /**
     * Rebuilds the sensor through sensorReader and so through the constructor, so an unsupported
     * stored type makes unparceling throw IllegalArgumentException.
     */
    public static final Parcelable.Creator<AndroidGenericSensor> CREATOR = new Creator<AndroidGenericSensor>() {

        public AndroidGenericSensor createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, sensorReader);
        }

        public AndroidGenericSensor[] newArray(int size) {
            return new AndroidGenericSensor[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, sensorWriter);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the generic type and then the Android sensor type; sensorReader reads both back in
     * that order.
     */
    public static final Serializer2<AndroidGenericSensor> sensorWriter = new SerializerBase<AndroidGenericSensor>(0) {

        @Override
        protected void serialize(AndroidGenericSensor sensor, DataWriter out) throws IOException {
            out.writeInt(sensor.getType());
            out.writeInt(sensor.sensorType);
        }
    };

    public static final Deserializer<AndroidGenericSensor> sensorReader = new DeserializerBase<AndroidGenericSensor>(AndroidGenericSensor.class) {

        @Override
        protected AndroidGenericSensor deserialize(DataReader in, int version) throws IOException {
            int type = in.readInt();
            int sensorType = in.readInt();
            return new AndroidGenericSensor(type, sensorType);
        }

        @Override
        protected boolean supportsVersion(int version) {
            // Only version 0 is accepted, which matches the single layout serialize writes.
            return version == 0;
        }
    };

    /**
     * One reading: which Android sensor produced it, the event timestamp and a private copy of the
     * event's values.
     */
    private static class AndroidGenericSensorValue implements SensorValue {

        private final int sensorType;
        private final long timestamp;
        private final float[] values;

        public AndroidGenericSensorValue(int sensorType, long timestamp, float[] values) {
            this.sensorType = sensorType;
            this.timestamp = timestamp;
            // Cloned because Android may reuse a SensorEvent, and its values array, for later
            // readings.
            this.values = values.clone();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            ParcelWriter.writeToParcel(dest, this, serializer);
        }

        public static final Creator<AndroidGenericSensorValue> CREATOR = new Creator<AndroidGenericSensorValue>() {

            public AndroidGenericSensorValue createFromParcel(Parcel source) {
                return ParcelHelper.readFromParcel(source, serializer);
            }

            public AndroidGenericSensorValue[] newArray(int size) {
                return new AndroidGenericSensorValue[size];
            }
        };

        /**
         * The layout is int sensor type, long timestamp, float array; deserialize reads the same
         * order and passes the array through the constructor, which clones it again.
         */
        public static final Serializer<AndroidGenericSensorValue> serializer = new VersionedSerializer<AndroidGenericSensorValue>(AndroidGenericSensorValue.class, 0) {

            @Override
            protected void serialize(AndroidGenericSensorValue object, DataWriter out) throws IOException {
                out.writeInt(object.sensorType);
                out.writeLong(object.timestamp);
                out.writeFloatArray(object.values);
            }

            @Override
            protected AndroidGenericSensorValue deserialize(DataReader in, int version) throws IOException {
                final int sensorType = in.readInt();
                final long timestamp = in.readLong();
                final float[] values = in.readFloatArray();
                return new AndroidGenericSensorValue(sensorType, timestamp, values);
            }

            @Override
            protected boolean supportsVersion(int version) {
                return version == 0;
            }
        };

    }

}
