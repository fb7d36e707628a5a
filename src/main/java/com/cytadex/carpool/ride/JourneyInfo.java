/*
 * Holds an immutable pickup and drop-off pair, each a LocationDescriptor with a free-text comment,
 * and carries it through parcels and serialized data. WRITER encodes the four fields in a fixed
 * order, and CODER reads them back in that same order and rebuilds the object through the
 * constructor, so the null checks also apply to deserialized data. Both Parcelable methods
 * delegate to this pair: writeToParcel goes through WRITER and CREATOR goes through CODER.
 * Equality and hashing use all four fields.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * Describe a journey from pickup to drop off places.
 */
public class JourneyInfo implements Parcelable {

    @NonNull
    private final LocationDescriptor pickupLocation;

    @NonNull
    private final String pickupComment;

    @NonNull
    private final LocationDescriptor dropOffLocation;

    @NonNull
    private final String dropOffComment;

    /**
     * Each argument passes through Preconditions.checkNotNull and its return value is stored, so
     * the non-null fields hold for every instance, including those CODER builds.
     */
    public JourneyInfo(@NonNull LocationDescriptor pickupLocation, @NonNull String pickupComment,
                       @NonNull LocationDescriptor dropOffLocation, @NonNull String dropOffComment) {
        this.pickupLocation = Preconditions.checkNotNull(pickupLocation, "pickupLocation");
        this.pickupComment = Preconditions.checkNotNull(pickupComment, "pickupComment");
        this.dropOffLocation = Preconditions.checkNotNull(dropOffLocation, "dropOffLocation");
        this.dropOffComment = Preconditions.checkNotNull(dropOffComment, "dropOffComment");
    }

    @NonNull
    public String getDropOffComment() {
        return dropOffComment;
    }

    @NonNull
    public LocationDescriptor getDropOffLocation() {
        return dropOffLocation;
    }

    @NonNull
    public String getPickupComment() {
        return pickupComment;
    }

    @NonNull
    public LocationDescriptor getPickupLocation() {
        return pickupLocation;
    }

    public static final Parcelable.Creator<JourneyInfo> CREATOR = new Parcelable.Creator<JourneyInfo>() {
        @Override
        public JourneyInfo createFromParcel(Parcel in) {
            // Reads bytes that writeToParcel produced with WRITER, so CREATOR and writeToParcel
            // must keep using the matching WRITER and CODER pair.
            return ParcelHelper.readFromParcel(in, CODER);
        }

        @Override
        public JourneyInfo[] newArray(int size) {
            return new JourneyInfo[size];
        }
    };

    /**
     * Version 0 is the version given to this writer, and CODER's isVersionSupported accepts only
     * 0, so raising it here without updating CODER leaves new data unreadable.
     */
    public static final Serializer2<JourneyInfo> WRITER = new SerializerBase<JourneyInfo>(0) {

        @Override
        protected void write(@NonNull JourneyInfo value, @NonNull DataWriter dataWriter) throws IOException {
            // The order is pickup location, pickup comment, drop-off location, drop-off comment,
            // and CODER reads in exactly this order; reordering one side alone misreads every
            // field after the change.
            dataWriter.writeObject(value.pickupLocation, LocationDescriptor.SERIALIZER);
            dataWriter.writeString(value.pickupComment);
            dataWriter.writeObject(value.dropOffLocation, LocationDescriptor.SERIALIZER);
            dataWriter.writeString(value.dropOffComment);
        }
    };

    public static final Deserializer<JourneyInfo> CODER = new DeserializerBase<JourneyInfo>(JourneyInfo.class) {

        @Override
        protected JourneyInfo read(@NonNull DataReader reader, int version) throws IOException {
            // The version argument is not consulted because only version 0 is accepted; a new
            // layout would need version branches here, like the ones in Passenger's reader.
            LocationDescriptor pickupLocation = reader.readObject(LocationDescriptor.DESERIALIZER);
            String pickupComment = reader.readString();
            LocationDescriptor dropoffLocation = reader.readObject(LocationDescriptor.DESERIALIZER);
            String dropoffComment = reader.readString();
            return new JourneyInfo(pickupLocation, pickupComment, dropoffLocation, dropoffComment);
        }

        @Override
        protected boolean isVersionSupported(int deserializedFileVersion) {
            return deserializedFileVersion == 0;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JourneyInfo)) {
            return false;
        }

        JourneyInfo other = (JourneyInfo)o;
        // Journeys are equal only when both locations and both comments match; null and other
        // types fail the instanceof check above.
        return pickupLocation.equals(other.pickupLocation) && pickupComment.equals(other.pickupComment)
                && dropOffLocation.equals(other.dropOffLocation) && dropOffComment.equals(other.dropOffComment);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal journeys get equal hash
        // codes.
        return HashCodes.hashInts(pickupLocation.hashCode(), pickupComment.hashCode(), dropOffLocation.hashCode(), dropOffComment.hashCode());
    }
}
