/*
 * Checks that a WifiSensorValue survives a Parcel round trip. The value is written, read back
 * through CREATOR, and the result written again. The two byte arrays must match exactly, which
 * covers both set and null optional fields without needing an equals method on the value.
 */
package com.cytadex.carpool.datacollection.sensors;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A sensor value goes through a Parcel and comes back with the same content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorParcelTest {
    @Test
    public void aWifiValueComesBackFromAParcelEqual() {
        // The first scan result fills every field; the second leaves the name and the last three
        // fields null, so both the set and the null form of each nullable field are written.
        WifiSensor.WifiSensorValue value = new WifiSensor.WifiSensorValue(Arrays.asList(
                new WifiScanResult("home", "aa:bb", "[WPA2]", 2412, -40, 1000L, 2412, null, 1),
                new WifiScanResult(null, "cc:dd", "", 5180, -70, 2000L, null, null, null)), true);

        byte[] written = marshall(value);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(written, 0, written.length);
        // unmarshall leaves the position at the end of the data, so it is rewound before the value
        // is read.
        parcel.setDataPosition(0);
        WifiSensor.WifiSensorValue read = WifiSensor.WifiSensorValue.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertArrayEquals(written, marshall(read));
    }

    private static byte[] marshall(WifiSensor.WifiSensorValue value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Each call uses its own Parcel and recycles it once the bytes have been copied out.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
