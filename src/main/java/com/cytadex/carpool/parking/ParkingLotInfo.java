/*
 * Describes a parking lot with final fields: server id, name, capacity, type byte, start and end
 * DayTime and a bounding box, serializable and passable through a Parcel. WRITER and READER are a
 * matched pair, and READER must read the seven fields in exactly the order WRITER writes them. The
 * Parcel path reuses both of them through ParcelWriter and ParcelHelper. The constructor enforces
 * non-null object fields, so anything READER rebuilds passes the same checks.
 */
package com.cytadex.carpool.parking;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

public class ParkingLotInfo implements Parcelable {
    /**
     * Writes format version 0, the only one READER accepts; any change to the field list or order
     * here must be mirrored in READER.read.
     */
    public static final Serializer<ParkingLotInfo> WRITER = new SerializerBase<ParkingLotInfo>(0) {
        @Override
        protected void write(ParkingLotInfo val, DataWriter writer) throws IOException {

            writer.writeObject(val.parkingId, ServerId.SERIALIZER);
            writer.writeString(val.name);
            writer.writeInt(val.capacity);
            writer.writeByte(val.type);
            writer.writeObject(val.startTime, DayTime.SERIALIZER);
            writer.writeObject(val.endTime, DayTime.SERIALIZER);
            writer.writeObject(val.boundingBox, BoxE6.SERIALIZER);
        }
    };

    public static final Deserializer<ParkingLotInfo> READER = new DeserializerBase<ParkingLotInfo>(ParkingLotInfo.class) {
        @Override
        protected boolean isSupportedVersion(int version) {
            // Any other version is not supported, so a different WRITER layout cannot be read by
            // this code.
            return version == 0;
        }

        @Override
        protected ParkingLotInfo read(DataReader reader, int version) throws IOException {

            ServerId parkingId = reader.readObject(ServerId.DESERIALIZER);
            String name = reader.readString();
            int capacity = reader.readInt();
            // The type is a single byte, so only values from -128 to 127 round-trip.
            byte type = reader.readByte();
            DayTime startTime = reader.readObject(DayTime.DESERIALIZER);
            DayTime endTime = reader.readObject(DayTime.DESERIALIZER);
            BoxE6 boundingBox = reader.readObject(BoxE6.DESERIALIZER);
            // Goes through the public constructor, so null object fields from the stream fail the
            // same checks as direct construction.
            return new ParkingLotInfo(parkingId, name, capacity, type, startTime, endTime, boundingBox);
        }
    };


    public static final Parcelable.Creator<ParkingLotInfo> CREATOR = new Parcelable.Creator<ParkingLotInfo>() {
        @Override
        public ParkingLotInfo createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, ParkingLotInfo.READER);
        }

        @Override
        public ParkingLotInfo[] newArray(int size) {
            return new ParkingLotInfo[size];
        }
    };

    private final ServerId parkingId;
    private final String name;
    private final int capacity;
    private final byte type;
    private final DayTime startTime;
    private final DayTime endTime;
    private final BoxE6 boundingBox;

    /**
     *
     * @return parking type
     */
    public byte getType() {
        return type;
    }

    /**
     *
     * @return capacity
     */
    public int getCapacity() {
        return capacity;
    }

    public ParkingLotInfo(ServerId parkingId, String name, int capacity, byte type, DayTime startTime, DayTime endTime, BoxE6 boundingBox) {
        Preconditions.checkNotNull(parkingId, "parkingId");
        this.parkingId = parkingId;

        Preconditions.checkNotNull(name, "name");
        this.name = name;

        // Capacity and type are primitives with no range check; zero or negative values are
        // accepted as given.
        this.capacity = capacity;

        this.type = type;

        Preconditions.checkNotNull(startTime, "startTime");
        this.startTime = startTime;

        Preconditions.checkNotNull(endTime, "endTime");
        this.endTime = endTime;

        Preconditions.checkNotNull(boundingBox, "boundingBox");
        this.boundingBox = boundingBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelling delegates to WRITER, and CREATOR reads the object back with READER, so both
        // paths share one format definition.
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }
}
