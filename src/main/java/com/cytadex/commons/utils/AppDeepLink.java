/*
 * Holds an application id and an optional URI, compares and hashes them by value, and moves them
 * through Android parcels using a single versioned serializer. writeToParcel passes this object
 * and serializer to ParcelWriter, and CREATOR reads it back with ParcelHelper and the same
 * serializer. Both directions therefore share one field layout, and any change to that layout has
 * to go through the serializer's versioning.
 */
package com.cytadex.commons.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.VersionedSerializer;
import com.cytadex.commons.io.serialization.common.Serializers;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * Represents a deep link to content in an Android application.
 */
public class AppDeepLink implements Parcelable {

    @NonNull
    private final String applicationId;

    @Nullable
    private final Uri uri;

    /**
     * Constructs a new AppDeepLink.
     *
     * @param applicationId      the application id.
     * @param uri                the URI (can be null).
     */
    public AppDeepLink(@NonNull String applicationId, @Nullable Uri uri) {
        // The id goes through Preconditions.checkNotNull, while uri stays nullable; equals relies
        // on this by calling applicationId.equals directly and using a null-safe comparison only
        // for uri.
        this.applicationId = Preconditions.checkNotNull(applicationId, "applicationId");
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppDeepLink)) {
            return false;
        }

        AppDeepLink other = (AppDeepLink) o;

        return applicationId.equals(other.applicationId)
                && ObjectUtils.equalsNullSafe(uri, other.uri);
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, including a possibly null uri, so objects that are equal by
        // the rule above produce the same hash.
        return HashCodes.hashInts(HashCodes.hashObject(applicationId), HashCodes.hashObject(uri));
    }

    public static final Creator<AppDeepLink> CREATOR = new Creator<AppDeepLink>() {
        @Override
        public AppDeepLink createFromParcel(Parcel in) {
            return ParcelHelper.read(in, serializer);
        }

        @Override
        public AppDeepLink[] newArray(int size) {
            return new AppDeepLink[size];
        }
    };

    /**
     * The version 0 layout writes the id string first and then the URI through Serializers.URI,
     * and read consumes them in the same order. supportsVersion accepts only version 0, so adding
     * a field means bumping the version and teaching read to handle both layouts.
     */
    public static final Serializer<AppDeepLink> serializer = new VersionedSerializer<AppDeepLink>(AppDeepLink.class, 0) {

        @Override
        protected void write(AppDeepLink value, DataWriter writer) throws IOException {
            writer.writeString(value.applicationId);
            writer.write(value.uri, Serializers.URI);
        }

        @Override
        protected AppDeepLink read(DataReader reader, int version) throws IOException {
            String applicationId = reader.readString();
            Uri uri = reader.read(Serializers.URI);
            return new AppDeepLink(applicationId, uri);
        }

        @Override
        protected boolean supportsVersion(int version) {
            return version == 0;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, this, serializer);
    }
}
