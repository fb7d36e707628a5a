/*
 * Holds an immutable snapshot of a Bluetooth device's name, address, bond state and class codes,
 * built from an Android BluetoothDevice by fromDevice. SERIALIZER writes the five fields in a
 * fixed order and reads them back in the same order, so adding or reordering a field means
 * changing both methods and the version.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.VersionedSerializer;

import java.io.IOException;

public class BluetoothDeviceInfo {

    private final String deviceName;
    private final String address;
    private final int bondState;
    private final int majorDeviceClass;
    private final int deviceClass;

    public BluetoothDeviceInfo(String deviceName, String address, int bondState, int majorDeviceClass, int deviceClass) {
        this.deviceName = deviceName;
        this.address = address;
        this.bondState = bondState;
        this.majorDeviceClass = majorDeviceClass;
        this.deviceClass = deviceClass;
    }

    /**
     * Version 0 is the only format, because supportsVersion rejects any other number. A new layout
     * needs a new version and a matching branch in deserialize.
     */
    public static final Serializer<BluetoothDeviceInfo> SERIALIZER = new VersionedSerializer<BluetoothDeviceInfo>(BluetoothDeviceInfo.class, 0) {
        @Override
        protected BluetoothDeviceInfo deserialize(DataReader dataReader, int version) throws IOException {
            // Reads in exactly the order serialize writes: two strings, then bond state, major
            // class and class.
            String deviceName = dataReader.readString();
            String address = dataReader.readString();
            int bondState = dataReader.readInt();
            int majorDeviceClass = dataReader.readInt();
            int deviceClass = dataReader.readInt();

            return new BluetoothDeviceInfo(deviceName, address, bondState, majorDeviceClass, deviceClass);
        }

        @Override
        protected void serialize(BluetoothDeviceInfo info, DataWriter dest) throws IOException {
            dest.writeString(info.deviceName);
            dest.writeString(info.address);
            dest.writeInt(info.bondState);
            dest.writeInt(info.majorDeviceClass);
            dest.writeInt(info.deviceClass);
        }

        @Override
        protected boolean supportsVersion(int version) {
            return version == 0;
        }
    };

    /**
     * Create BluetoothDeviceInfo from BluetoothDevice
     */
    public static BluetoothDeviceInfo fromDevice(BluetoothDevice device) {
        // getBluetoothClass can return null. In that case both class fields get -999 instead of a
        // real class code, while name, address and bond state are still copied.
        BluetoothClass btClass = device.getBluetoothClass();
        return new BluetoothDeviceInfo(device.getName(), device.getAddress(), device.getBondState()
                , btClass != null ? btClass.getMajorDeviceClass() : -999,
                btClass != null ? btClass.getDeviceClass() : -999);
    }
}
