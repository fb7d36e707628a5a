/*
 * Holds the device's advertising identity: a Google advertising id, an AppsFlyer id and the
 * limit-ad-tracking flag. WRITER turns an instance into a data stream and READER turns it back,
 * and the Parcelable methods reuse this same pair, so a parcel and a stored file share one layout.
 * WRITER is built with 0, which is the only value READER's isSupportedVersion accepts, and READER
 * must consume fields in the exact order WRITER writes them.
 */
package com.cytadex.carpool.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

public class AdvertisingInfo implements Parcelable {

    public static final Creator<AdvertisingInfo> CREATOR = new Creator<AdvertisingInfo>() {
        @Override
        public AdvertisingInfo createFromParcel(Parcel parcel) {
            // Parcel reconstruction goes through READER, so any change to the stream layout
            // changes parcels as well.
            return ParcelHelper.readFromParcel(parcel, READER);
        }

        @Override
        public AdvertisingInfo[] newArray(int i) {
            return new AdvertisingInfo[i];
        }
    };

    public static final Serializer2<AdvertisingInfo> WRITER = new SerializerBase<AdvertisingInfo>(0) {
        @Override
        protected void write(AdvertisingInfo object, DataWriter writer) throws IOException {
            writer.writeString(object.googleAdvertisingId);
            writer.writeString(object.appsFlyerId);
            writer.writeBoolean(object.limitAdTrackingEnabled);
        }
    };

    public static final Deserializer<AdvertisingInfo> READER = new DeserializerBase<AdvertisingInfo>(AdvertisingInfo.class) {
        @Override
        protected AdvertisingInfo read(DataReader reader, int i) throws IOException {
            // Reads two strings and then the boolean, the same order WRITER uses; if the two
            // string reads were swapped, the Google and AppsFlyer ids would be silently exchanged.
            String googleAdvertisingId = reader.readString();
            String appsFlyerId = reader.readString();
            boolean isLat = reader.readBoolean();
            return new AdvertisingInfo(googleAdvertisingId, appsFlyerId, isLat);
        }

        @Override
        protected boolean isSupportedVersion(int i) {
            return i == 0;
        }
    };

    public String googleAdvertisingId;
    public String appsFlyerId;
    public boolean limitAdTrackingEnabled;

    /**
     * Both ids are checked for null here, and this check also applies to instances built by
     * READER.
     */
    public AdvertisingInfo(String googleAdvertisingId, String appsFlyerId, boolean limitAdTrackingEnabled) {
        Preconditions.checkNotNull(googleAdvertisingId);
        this.googleAdvertisingId = googleAdvertisingId;
        Preconditions.checkNotNull(appsFlyerId);
        this.appsFlyerId = appsFlyerId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public String getGoogleAdvertisingId() {
        return googleAdvertisingId;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }

    /**
     * Used together with setLimitAdTrackingEnabled to refresh a stored instance in place. The
     * AppsFlyer id has no setter, so it keeps the value it was first stored with.
     */
    public void setGoogleAdvertisingId (String googleAdvertisingId) {
        this.googleAdvertisingId = googleAdvertisingId;
    }

    public void setLimitAdTrackingEnabled(boolean limitAdTrackingEnabled) {
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes through WRITER, the same serializer AdvertisingInfoService uses for its file, so
        // both paths produce the same bytes.
        ParcelWriter.writeToParcel(parcel, this, WRITER);
    }
}
