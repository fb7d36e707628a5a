/*
 * Geofence is an immutable value made of a LatLonE6 center and a radius, with equality, hashing
 * and a readable form. Parcel writing and reading go through the WRITER and READER pair. They
 * store the center through LatLonE6's serializers, followed by the radius as a float. Reading
 * rebuilds the object through the constructor, so parcel data goes through the same argument
 * checks as direct construction.
 */
package com.cytadex.commons.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * Defines a geofence as a center point and a radius in meters.
 */
public class Geofence implements Parcelable {

    /**
     * The center of the geofence area.
     */
    private final LatLonE6 center;

    /**
     * The geofence area radius in meters.
     */
    private final float radius;

    /**
     * Constructs a new geofence.
     *
     * @param center the center point of the geofence area.
     * @param radius the geofence area radius in meters.
     */
    public Geofence(LatLonE6 center, float radius) {
        Preconditions.checkNotNull(center, "center");
        this.center = center;
        Preconditions.checkNonNegative(radius, "radius");
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Geofence)) {
            return false;
        }

        Geofence other = (Geofence) obj;
        if (this == other) {
            return true;
        }

        // Radii are compared by bit pattern, so NaN equals NaN, while 0.0f and -0.0f count as
        // different.
        return center.equals(other.center)
                && Float.floatToIntBits(radius) == Float.floatToIntBits(other.radius);
    }

    @Override
    public int hashCode() {
        // Combines the center's hash with the radius hash so that geofences equal under equals get
        // the same value.
        return HashCodes.hashInts(
                HashCodes.hashObject(center),
                HashCodes.hashFloat(radius));
    }

    @Override
    public String toString() {
        // For example, a center C with radius 150 prints as [center=C, radius=150.0m].
        return "[center=" + center + ", radius=" + radius + "m]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to WRITER so that the parcel layout matches what CREATOR reads back through
        // READER.
        ParcelWriter.write(dest, this, WRITER);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Geofence objects from a Parcel.
     * newArray only allocates an empty array.
     */
    public static final Creator<Geofence> CREATOR = new Creator<Geofence>() {

        @Override
        public Geofence createFromParcel(Parcel source) {
            return ParcelHelper.read(source, READER);
        }

        @Override
        public Geofence[] newArray(int size) {
            return new Geofence[size];
        }
    };

    public static final Serializer2<Geofence> WRITER = new SerializerBase<Geofence>(0) {

        @Override
        protected void serialize(Geofence value, DataWriter dataWriter) throws IOException {
            // The center goes first and the radius second, and READER must read them in that same
            // order.
            dataWriter.writeObject(value.center, LatLonE6.SERIALIZER);
            dataWriter.writeFloat(value.radius);
        }
    };

    public static final Deserializer<Geofence> READER = new DeserializerBase<Geofence>(Geofence.class) {

        @Override
        protected Geofence deserialize(DataReader dataReader, int version) throws IOException {
            // Reads the fields in WRITER's order, then builds the object through the constructor
            // so its null and radius checks also apply to parcel data.
            LatLonE6 center = dataReader.readObject(LatLonE6.DESERIALIZER);
            float radius = dataReader.readFloat();
            return new Geofence(center, radius);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is accepted, which is why deserialize ignores its version argument:
            // only one layout exists.
            return version == 0;
        }
    };
}
