/*
 * Base class for parcelable data-collection sensors. It stores an int type supplied by each
 * subclass and exposes it through getType; AndroidGenericSensor, BatterySensor and BluetoothSensor
 * each write this value first when parceling. SensorType lists the sensor kinds, and the static
 * block hands them to an EnumSerializer in declaration order.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.os.Parcelable;

import com.cytadex.commons.io.serialization.EnumSerializer;

import java.util.ArrayList;

public abstract class Sensor implements Parcelable {

    public enum SensorType {
        WIFI,
        Bluetooth,
        ActivityRecognition,
        Magnetic,
        Accelerometer,
        Gyro,
        Location,
        Connectivity,
        Battery,
        AppState,
        Motion,
        ClockOffset,
        Trigger,
        FusedLocation,
        WIFIExtended
    }

    /**
     * Kept as a plain int, separate from SensorType; subclasses pass it up through their
     * constructors.
     */
    protected int type;

    public Sensor(int type) {
        new ArrayList<>();
        this.type = type;
    }

    public int getType() {
        return type;
    }

    static {
        new EnumSerializer<>(SensorType.class, new SensorType[]{
                SensorType.WIFI,
                SensorType.Bluetooth,
                SensorType.ActivityRecognition,
                SensorType.Magnetic,
                SensorType.Accelerometer,
                SensorType.Gyro,
                SensorType.Location,
                SensorType.Connectivity,
                SensorType.Battery,
                SensorType.AppState,
                SensorType.Motion,
                SensorType.ClockOffset,
                SensorType.Trigger,
                SensorType.FusedLocation,
                SensorType.WIFIExtended
        });
    }
}
