package com.cytadex.commons.geo;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer;

import java.io.IOException;

/**
 * A latitude/longitude box in millionths of a degree.
 */
public class BoxE6 {

    private final int south;
    private final int north;
    private final int west;
    private final int east;

    public BoxE6(int south, int north, int west, int east) {
        this.south = south;
        this.north = north;
        this.west = west;
        this.east = east;
    }

    /**
     * The smallest box holding all the points, given in any order.
     */
    public static BoxE6 fromPoints(LatLonE6... points) {
        int south = Integer.MAX_VALUE;
        int north = Integer.MIN_VALUE;
        int west = Integer.MAX_VALUE;
        int east = Integer.MIN_VALUE;
        for (LatLonE6 point : points) {
            south = Math.min(south, point.getLatitudeE6());
            north = Math.max(north, point.getLatitudeE6());
            west = Math.min(west, point.getLongitudeE6());
            east = Math.max(east, point.getLongitudeE6());
        }
        return new BoxE6(south, north, west, east);
    }

    @Override
    public String toString() {
        return "[south=" + south + ", north=" + north + ", west=" + west + ", east=" + east + "]";
    }

    /**
     * South, north, west, east, as the constructor takes them.
     */
    public static final Serializer<BoxE6> SERIALIZER = new Serializer<BoxE6>() {
        @Override
        protected void write(BoxE6 value, DataWriter writer) throws IOException {
            writer.writeInt(value.south);
            writer.writeInt(value.north);
            writer.writeInt(value.west);
            writer.writeInt(value.east);
        }

        @Override
        public BoxE6 read(DataReader reader) throws IOException {
            return new BoxE6(reader.readInt(), reader.readInt(), reader.readInt(), reader.readInt());
        }
    };

    public static final Deserializer<BoxE6> DESERIALIZER = SERIALIZER;
}
