/*
 * Pairs a ParkingLotInfo with a spot count and a ParkingStatus, and makes the combination
 * serializable and parcelable. WRITER nests the lot through ParkingLotInfo.WRITER and the status
 * through ParkingStatus.CODER. READER must decode them with the matching readers in the same
 * order: lot, spot count, status. Unlike ParkingLotInfo, the constructor accepts its arguments
 * without null checks.
 */
package com.cytadex.carpool.parking;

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

public class ParkingServiceInfo implements Parcelable {

    /**
     * Layout version 0; because the lot is written through ParkingLotInfo.WRITER, any change to
     * that layout also changes what this stream contains.
     */
    public static final Serializer<ParkingServiceInfo> WRITER = new SerializerBase<ParkingServiceInfo>(0) {
        @Override
        protected void write(ParkingServiceInfo val, DataWriter writer) throws IOException {
            writer.writeObject(val.parkingLot, ParkingLotInfo.WRITER);
            writer.writeInt(val.spotCount);
            writer.writeObject(val.status, ParkingStatus.CODER);
        }
    };

    public static final Deserializer<ParkingServiceInfo> READER = new DeserializerBase<ParkingServiceInfo>(ParkingServiceInfo.class) {
        @Override
        protected boolean isSupportedVersion(int version) {
            // Only version 0, the one WRITER emits, is accepted.
            return version == 0;
        }

        @Override
        protected ParkingServiceInfo read(DataReader reader, int version) throws IOException {
            final ParkingLotInfo parkingLot = reader.readObject(ParkingLotInfo.READER);
            final int spotCount = reader.readInt();
            // Must use the same ParkingStatus.CODER that WRITER used, or the enum value would not
            // round-trip.
            final ParkingStatus status = reader.readObject(ParkingStatus.CODER);
            return new ParkingServiceInfo(parkingLot, spotCount, status);
        }
    };

    public static final Parcelable.Creator<ParkingServiceInfo> CREATOR = new Parcelable.Creator<ParkingServiceInfo>() {
        @Override
        public ParkingServiceInfo createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, ParkingServiceInfo.READER);
        }

        @Override
        public ParkingServiceInfo[] newArray(int size) {
            return new ParkingServiceInfo[size];
        }
    };


    private final ParkingLotInfo parkingLot;
    private final int spotCount;
    private final ParkingStatus status;

    /**
     *
     * @return the number of spots
     */
    public int getSpotCount() {
        return spotCount;
    }

    /**
     *
     * @return info about parking lot
     */
    public ParkingLotInfo getParkingLot() {
        return parkingLot;
    }

    /**
     * @return ParkingStatus status of parking
     */
    public ParkingStatus getStatus() {
        return status;
    }

    /**
     * All three values are stored as given; parkingLot and status are not checked for null.
     */
    public ParkingServiceInfo(ParkingLotInfo parkingLot, int spotCount, ParkingStatus status) {
        this.parkingLot = parkingLot;
        this.spotCount = spotCount;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelling reuses WRITER, and CREATOR rebuilds the object with READER.
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }


}
