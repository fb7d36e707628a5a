/*
 * Holds one immutable driver route: a short type code, a name and a description. It has a
 * single-version binary format through ENCODER and DECODER, and the Parcelable implementation
 * sends that same binary form through ParcelWriter and ParcelHelper, so parcel and stored data
 * always match. ActiveRide embeds a nullable list of these in its own encoding from version 4
 * onward.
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
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;

import java.io.IOException;

/**
 * Represent a single driver ride route details
 */
public class DriverRouteDetails implements Parcelable {

    /**
     * Rebuilds an instance by decoding the parcel with DECODER, the counterpart of the ENCODER
     * used in writeToParcel.
     */
    public static final Parcelable.Creator<DriverRouteDetails> CREATOR = new Parcelable.Creator<DriverRouteDetails>() {
        @Override
        public DriverRouteDetails createFromParcel(Parcel in) {
            return ParcelHelper.readFromParcel(in, DriverRouteDetails.DECODER);
        }

        @Override
        public DriverRouteDetails[] newArray(int size) {
            return new DriverRouteDetails[size];
        }
    };
    /**
     * Writes at version 0 in the order type, name, description; DECODER reads back in exactly that
     * order.
     */
    public static final Serializer2<DriverRouteDetails> ENCODER = new SerializerBase<DriverRouteDetails>(0) {
        @Override
        protected void write(DriverRouteDetails value, DataWriter writer) throws IOException {
            // The type is written as a short, so DECODER must read it with readShort to stay
            // aligned with the following strings.
            writer.writeShort(value.getRouteType());
            writer.writeString(value.getRouteName());
            writer.writeString(value.getRouteDescription());
        }
    };

    public static final Deserializer<DriverRouteDetails> DECODER = new DeserializerBase<DriverRouteDetails>(DriverRouteDetails.class) {
        @Override
        protected DriverRouteDetails read(DataReader reader, int version) throws IOException {
            short routeType = reader.readShort();
            String routeName = reader.readString();
            String description = reader.readString();
            return new DriverRouteDetails(routeType, routeName, description);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Only version 0 is accepted, so raising the version passed to ENCODER without also
            // changing this check and read would make newly written data unreadable.
            return version == 0;
        }
    };

    /**
     * All fields are final and have no setters, so an instance never changes after it is
     * constructed or decoded.
     */
    private final short routeType;
    private final String routeName;
    private final String routeDescription;

    public DriverRouteDetails(short routeType, String routeName, String routeDescription) {
        this.routeType = routeType;
        this.routeName = routeName;
        this.routeDescription = routeDescription;
    }

    public String getRouteName() {
        return routeName;
    }

    public short getRouteType() {
        return routeType;
    }

    public String getRouteDescription() {
        return routeDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, ENCODER);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
