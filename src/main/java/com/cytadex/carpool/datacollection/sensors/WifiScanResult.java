/*
 * An immutable, parcelable record of one Wi-Fi scan entry: network names, capabilities, frequency,
 * signal level, timestamp and three optional channel fields. Parceling uses a single versioned
 * serializer. It always writes the version-1 layout but can also read version-0 data, which holds
 * none of the three optional fields, so they come back as null.
 */
package com.cytadex.carpool.datacollection.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.VersionedSerializer;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.Serializer2;

import java.io.IOException;

public class WifiScanResult implements Parcelable {

    private final String ssid;
    private final String bssid;
    private final String capabilities;
    private final int frequency;
    private final int level;
    private final long timestamp;
    /**
     * Boxed so they can be null, as they are for data read from version 0.
     */
    private final Integer centerFreq0;
    private final Integer centerFreq1;
    private final Integer channelWidth;

    public WifiScanResult(String ssid, String bssid, String capabilities, int frequency, int level, long timestamp, Integer centerFreq0, Integer centerFreq1, Integer channelWidth) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.capabilities = capabilities;
        this.frequency = frequency;
        this.level = level;
        this.timestamp = timestamp;
        this.centerFreq0 = centerFreq0;
        this.centerFreq1 = centerFreq1;
        this.channelWidth = channelWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }

    public static final Creator<WifiScanResult> CREATOR = new Creator<WifiScanResult>() {

        @Override
        public WifiScanResult createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, serializer);
        }

        @Override
        public WifiScanResult[] newArray(int size) {
            return new WifiScanResult[size];
        }
    };

    /**
     * Writes version 1; when reading, deserialize chooses a layout from the version stored in the
     * data.
     */
    public static final Serializer<WifiScanResult> serializer = new VersionedSerializer<WifiScanResult>(WifiScanResult.class, 1) {
        @Override
        protected WifiScanResult deserialize(DataReader in, int version) throws IOException {
            // Version 1 reads all nine fields; any other version that supportsVersion lets through
            // uses the shorter version-0 layout.
            if (version == 1) {
                return deserializeV1(in);
            } else {
                return deserializeV0(in);
            }
        }

        protected WifiScanResult deserializeV0(DataReader in) throws IOException {
            String ssid = in.readString();
            String bssid = in.readString();
            String capabilities = in.readString();
            int frequency = in.readInt();
            int level = in.readInt();
            long timestamp = in.readLong();
            // Version-0 data ends after the timestamp, so the channel fields are set to null
            // instead of being read.
            Integer centerFreq0 = null;
            Integer centerFreq1 = null;
            Integer channelWidth = null;
            return new WifiScanResult(ssid, bssid, capabilities, frequency, level, timestamp, centerFreq0, centerFreq1, channelWidth);
        }

        protected WifiScanResult deserializeV1(DataReader in) throws IOException {
            String ssid = in.readString();
            String bssid = in.readString();
            String capabilities = in.readString();
            int frequency = in.readInt();
            int level = in.readInt();
            long timestamp = in.readLong();
            // Each optional int is read with readNullable, matching writeNullable in serialize;
            // presence is stored per field, so for example centerFreq0 can be set while
            // centerFreq1 is null.
            Integer centerFreq0 = in.readNullable(Deserializer.INTEGER);
            Integer centerFreq1 = in.readNullable(Deserializer.INTEGER);
            Integer channelWidth = in.readNullable(Deserializer.INTEGER);
            return new WifiScanResult(ssid, bssid, capabilities, frequency, level, timestamp, centerFreq0, centerFreq1, channelWidth);
        }

        @Override
        protected void serialize(WifiScanResult object, DataWriter out) throws IOException {
            // The field order must match deserializeV1 exactly: three strings, two ints, a long,
            // then three nullable ints.
            out.writeString(object.ssid);
            out.writeString(object.bssid);
            out.writeString(object.capabilities);
            out.writeInt(object.frequency);
            out.writeInt(object.level);
            out.writeLong(object.timestamp);
            out.writeNullable(object.centerFreq0, Serializer2.INTEGER);
            out.writeNullable(object.centerFreq1, Serializer2.INTEGER);
            out.writeNullable(object.channelWidth, Serializer2.INTEGER);
        }

        @Override
        protected boolean supportsVersion(int version) {
            // Any version up to 1 passes this check; deserialize then sends 1 to deserializeV1 and
            // every other version to deserializeV0.
            return version <= 1;
        }
    };

}
