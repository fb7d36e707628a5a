/*
 * Collects nearby Bluetooth devices during a discovery scan and turns them into a parcelable
 * BluetoothSensorValue. The inner BluetoothReceiver handles two broadcasts. On ACTION_FOUND it
 * appends the reported device to the devices list; on ACTION_DISCOVERY_FINISHED it converts the
 * list to BluetoothDeviceInfo entries and clears the list, so the next scan starts empty. The
 * sensor parcels only its type int, while the value parcels its device list through
 * BluetoothDeviceInfo.SERIALIZER, both at version 0.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.util.SafeBroadcastReceiver;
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
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BluetoothSensor extends Sensor {

    /**
     * There is no duplicate check: a device reported twice is added twice. The list is cleared
     * once a value has been built at the end of a scan.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    public BluetoothSensor(int type) {
        super(type);
        new BluetoothReceiver();
    }

    private void addDevice(BluetoothDevice device) {
        devices.add(device);
    }

    /**
     * Each collected device is converted with BluetoothDeviceInfo.fromDevice, keeping the list
     * order. The clear comes after the conversion, so the finished scan is read before it is
     * emptied; a scan with no ACTION_FOUND gives an empty list.
     */
    private void emitValue() {
        List<BluetoothDeviceInfo> deviceInfos = CollectionTransforms.transformAll(devices, new NonThrowingTransformer<BluetoothDevice, BluetoothDeviceInfo>() {
            @Override
            public BluetoothDeviceInfo transform(BluetoothDevice value) {
                return BluetoothDeviceInfo.fromDevice(value);
            }
        });

        final BluetoothSensorValue value = new BluetoothSensorValue(deviceInfos);
        devices.clear();
    }

    /**
     * A non-static inner class, so it can call addDevice and emitValue on its enclosing sensor.
     */
    public class BluetoothReceiver extends SafeBroadcastReceiver {

        @Override
        protected void onSafeReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                addDevice(device);
            }

            // The two checks are separate ifs, but an intent has a single action, so at most one
            // branch runs.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                emitValue();
            }
        }
    }

    public static final Parcelable.Creator<BluetoothSensor> CREATOR = new Parcelable.Creator<BluetoothSensor>() {

        @Override
        public BluetoothSensor createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, reader);
        }

        @Override
        public BluetoothSensor[] newArray(int size) {
            return new BluetoothSensor[size];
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
     * Writes only the type, so the devices collected so far are not parceled; an unparceled sensor
     * starts with an empty list.
     */
    public static final Serializer2<BluetoothSensor> writer = new SerializerBase<BluetoothSensor>(0) {
        @Override
        protected void serialize(BluetoothSensor object, DataWriter out) throws IOException {
            out.writeInt(object.getType());
        }
    };

    public static final Deserializer<BluetoothSensor> reader = new DeserializerBase<BluetoothSensor>(BluetoothSensor.class) {
        @Override
        protected BluetoothSensor deserialize(DataReader in, int version) throws IOException {
            int type = in.readInt();
            return new BluetoothSensor(type);
        }

        @Override
        protected boolean supportsVersion(int version) {
            return version == 0;
        }
    };

    /**
     * Public, unlike the value classes of the other sensors; it holds its own copy of the device
     * infos.
     */
    public static class BluetoothSensorValue implements SensorValue {

        private List<BluetoothDeviceInfo> devices;

        public BluetoothSensorValue(List<BluetoothDeviceInfo> devices) {
            // Copied so that later changes to the caller's list do not alter this value.
            this.devices = new ArrayList<>(devices);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            ParcelWriter.writeToParcel(dest, this, serializer);
        }

        public static final Creator<BluetoothSensorValue> CREATOR = new Creator<BluetoothSensorValue>() {

            public BluetoothSensorValue createFromParcel(Parcel source) {
                return ParcelHelper.readFromParcel(source, serializer);
            }

            public BluetoothSensorValue[] newArray(int size) {
                return new BluetoothSensorValue[size];
            }
        };

        public static final Serializer<BluetoothSensorValue> serializer = new VersionedSerializer<BluetoothSensorValue>(BluetoothSensorValue.class, 0) {

            @Override
            protected void serialize(BluetoothSensorValue object, DataWriter out) throws IOException {
                // The same BluetoothDeviceInfo.SERIALIZER is used for writing and for
                // readArrayList, so each entry round-trips.
                out.writeCollection(object.devices, BluetoothDeviceInfo.SERIALIZER);
            }

            @Override
            protected BluetoothSensorValue deserialize(DataReader in, int version) throws IOException {
                List<BluetoothDeviceInfo> devices = in.readArrayList(BluetoothDeviceInfo.SERIALIZER);
                return new BluetoothSensorValue(devices);
            }

            @Override
            protected boolean supportsVersion(int version) {
                return version == 0;
            }
        };
    }

}
