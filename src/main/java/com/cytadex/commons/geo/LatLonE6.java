package com.cytadex.commons.geo;

import android.location.Location;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.utils.collections.HashCodes;

import java.io.IOException;

/**
 * A point as latitude and longitude in millionths of a degree.
 */
public class LatLonE6 {

    private final int latitudeE6;
    private final int longitudeE6;

    public LatLonE6(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    /**
     * Rounds to the nearest millionth: 32.1234567 gives 32123457.
     */
    public static LatLonE6 fromDegrees(double latitude, double longitude) {
        return new LatLonE6((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6));
    }

    public static LatLonE6 fromLocation(Location location) {
        return fromDegrees(location.getLatitude(), location.getLongitude());
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public double getLatitude() {
        return latitudeE6 / 1e6;
    }

    public double getLongitude() {
        return longitudeE6 / 1e6;
    }

    public Location toLocation() {
        Location location = new Location("");
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }

    /**
     * @return the distance in meters.
     */
    public float distanceTo(Location location) {
        return toLocation().distanceTo(location);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LatLonE6)) {
            return false;
        }
        LatLonE6 other = (LatLonE6) obj;
        return latitudeE6 == other.latitudeE6 && longitudeE6 == other.longitudeE6;
    }

    @Override
    public int hashCode() {
        return HashCodes.hashInts(latitudeE6, longitudeE6);
    }

    @Override
    public String toString() {
        return "(" + getLatitude() + ", " + getLongitude() + ")";
    }

    /**
     * The two E6 ints, latitude first.
     */
    public static final Serializer<LatLonE6> SERIALIZER = new Serializer<LatLonE6>() {
        @Override
        protected void write(LatLonE6 value, DataWriter writer) throws IOException {
            writer.writeInt(value.latitudeE6);
            writer.writeInt(value.longitudeE6);
        }

        @Override
        public LatLonE6 read(DataReader reader) throws IOException {
            int latitudeE6 = reader.readInt();
            return new LatLonE6(latitudeE6, reader.readInt());
        }
    };

    public static final Deserializer<LatLonE6> DESERIALIZER = SERIALIZER;
}
