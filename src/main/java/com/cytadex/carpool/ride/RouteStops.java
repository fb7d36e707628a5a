/*
 * Immutable triple of stop indexes (origin, pickup, destination), each held as a short. It can
 * travel in a Parcel or through the commons serialization framework. writeToParcel and CREATOR
 * both go through the stopsWriter/stopsReader pair, which write and read the three shorts in the
 * same order under version 0. createDefault builds the value that isPickupAtStart and
 * isDestinationUnset report as true.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

public class RouteStops implements Parcelable {

    private final short originStop;
    private final short pickupStop;
    private final short destinationStop;

    public RouteStops(short originStop, short pickupStop, short destinationStop) {
        this.originStop = originStop;
        this.pickupStop = pickupStop;
        this.destinationStop = destinationStop;
    }

    /**
     * Pickup 0 makes isPickupAtStart true, and destination 99 makes isDestinationUnset true.
     */
    public static RouteStops createDefault() {
        return new RouteStops((short) 0, (short) 0, (short) 99);
    }

    public short getDestinationStop() {
        return destinationStop;
    }

    public short getPickupStop() {
        return pickupStop;
    }

    public short getOriginStop() {
        return originStop;
    }

    public boolean isDestinationUnset() {
        // Only the exact value 99 counts as unset. Any other destination, including negative ones,
        // counts as set.
        return destinationStop == 99;
    }

    public boolean isPickupAtStart() {
        return pickupStop == 0;
    }


    /**
     * Parcel reading goes through stopsReader, so anything written by writeToParcel must use the
     * matching stopsWriter layout.
     */
    public static final Parcelable.Creator<RouteStops> CREATOR = new Creator<RouteStops>() {
        @Override
        public RouteStops createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, stopsReader);
        }

        @Override
        public RouteStops[] newArray(int size) {
            return new RouteStops[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing delegates to stopsWriter, the same serializer used outside Parcels, so both
        // paths share one byte layout.
        ParcelWriter.writeToParcel(dest, this, stopsWriter);
    }

    // Version 0 layout: origin, pickup and destination stops as shorts
    public static final Serializer<RouteStops> stopsWriter = new SerializerBase<RouteStops>(0) {
        @Override
        protected void writeValue(RouteStops value, DataWriter writer) throws IOException {
            writer.writeShort(value.getOriginStop());
            writer.writeShort(value.getPickupStop());
            writer.writeShort(value.getDestinationStop());
        }
    };

    /**
     * Reads the three shorts in writer order: origin, pickup, destination. Swapping any two would
     * silently swap stops.
     */
    public static final Deserializer<RouteStops> stopsReader = new DeserializerBase<RouteStops>(RouteStops.class) {
        @Override
        protected RouteStops readValue(DataReader reader, int value) throws IOException {
            short originStop = reader.readShort();
            short pickupStop = reader.readShort();
            short destinationStop = reader.readShort();
            return new RouteStops(originStop,pickupStop,destinationStop);
        }

        @Override
        protected boolean isVersionSupported(int value) {
            return value ==0;
        }
    };
}
