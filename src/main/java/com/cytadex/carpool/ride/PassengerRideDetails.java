package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * Ride details of a single passenger.
 */
public class PassengerRideDetails implements Parcelable {

    @NonNull
    private final PickupType pickupType;

    @NonNull
    private final JourneyInfo journeyInfo;

    @NonNull
    private final PriceInfo priceInfo;

    private int pickupOrder;

    @NonNull
    private final RouteStops passengerRouteStops;

    /**
     * Pickup and drop off times are stored as given. Nothing here checks their range or that one
     * comes before the other.
     */
    private final long pickupTime;

    private final long dropOffTime;

    private boolean approved;

    private boolean timeChangeAllowed;

    private boolean flexible;

    /**
     * Passengers ride details
     * @param pickupType pickup type of this passenger.
     * @param journeyInfo Describes this passenger journey (pickup/dropoff location)
     * @param priceInfo price info for this passenger.
     * @param pickupOrder pickup order of this passenger
     * @param passengerRouteStops route stops of this passenger.
     * @param approved True if passenger is approved
     * @param timeChangeAllowed True if a time change is allowed
     * @param flexible True if the ride is flexible
     */
    public PassengerRideDetails(@NonNull PickupType pickupType, @NonNull JourneyInfo journeyInfo,
                                @NonNull PriceInfo priceInfo, int pickupOrder, long pickupTime, long dropOffTime,
                                @NonNull RouteStops passengerRouteStops, boolean approved, boolean timeChangeAllowed, boolean flexible) {
        this.pickupType = Preconditions.checkNotNull(pickupType, "pickupType");
        this.journeyInfo = Preconditions.checkNotNull(journeyInfo, "journeyInfo");
        this.priceInfo = Preconditions.checkNotNull(priceInfo, "priceInfo");
        this.pickupOrder = pickupOrder;
        this.pickupTime = pickupTime;
        this.dropOffTime = dropOffTime;
        this.passengerRouteStops = Preconditions.checkNotNull(passengerRouteStops, "passengerRouteStops");
        this.approved = approved;
        this.timeChangeAllowed = timeChangeAllowed;
        this.flexible = flexible;
    }

    /**
     * @return passenger's drop off time
     */
    public long getDropOffTime() {
        return dropOffTime;
    }

    /**
     * @return passenger's pickup time
     */
    public long getPickupTime() {
        return pickupTime;
    }

    /**
     * @return pickup order
     */
    public int getPickupOrder() {
        return pickupOrder;
    }

    /**
     * @return passenger's journey details (pickup/dropoff locations)
     */
    public @NonNull JourneyInfo getJourneyInfo() {
        return journeyInfo;
    }

    /**
     * @return route stops of this passenger.
     */
    public @NonNull RouteStops getPassengerRouteStops() {
        return passengerRouteStops;
    }

    /**
     * @return pickup type for this passenger.
     * @see PickupType
     */
    public @NonNull PickupType getPickupType() {
        return pickupType;
    }

    /**
     * @return price info for this passenger.
     */
    public @NonNull PriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * @return If the passenger is approved for this ride.
     */
    public boolean isApproved() {
        return approved;
    }

    /**
     * Returns if the time change for this particular ride is allowed.
     *
     * @return true if time change is allowed, false otherwise.
     */
    public boolean isTimeChangeAllowed() {
        return timeChangeAllowed;
    }

    /**
     * Returns if the ride is flexible.
     *
     * @return true if the ride is flexible, false otherwise.
     */
    public boolean isFlexible() {
        return flexible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }

    public static final Parcelable.Creator<PassengerRideDetails> CREATOR = new Parcelable.Creator<PassengerRideDetails>() {
        @Override
        public PassengerRideDetails createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, CODER);
        }

        @Override
        public PassengerRideDetails[] newArray(int size) {
            return new PassengerRideDetails[size];
        }
    };

    /**
     * Version 3 layout, the newest one CODER understands. Any new field needs a version bump and a
     * matching branch in read.
     */
    public static final Serializer2<PassengerRideDetails> WRITER = new SerializerBase<PassengerRideDetails>(3) {

        @Override
        protected void write(@NonNull PassengerRideDetails passengerRideDetails, @NonNull DataWriter dataWriter) throws IOException {
            // Write order defines the stored format and must match the read order in CODER field
            // for field.
            dataWriter.writeObject(passengerRideDetails.getPickupType(), PickupType.CODER);
            dataWriter.writeObject(passengerRideDetails.getJourneyInfo(), JourneyInfo.WRITER);
            dataWriter.writeObject(passengerRideDetails.getPriceInfo(), PriceInfo.serializer);
            dataWriter.writeInt(passengerRideDetails.getPickupOrder());
            dataWriter.writeLong(passengerRideDetails.pickupTime);
            dataWriter.writeLong(passengerRideDetails.dropOffTime);
            dataWriter.writeObject(passengerRideDetails.getPassengerRouteStops(), RouteStops.stopsWriter);
            dataWriter.writeBoolean(passengerRideDetails.isApproved());
            dataWriter.writeBoolean(passengerRideDetails.isTimeChangeAllowed());
            dataWriter.writeBoolean(passengerRideDetails.isFlexible());
        }
    };

    public static final Deserializer<PassengerRideDetails> CODER = new DeserializerBase<PassengerRideDetails>(PassengerRideDetails.class) {
        @NonNull
        @Override
        protected PassengerRideDetails read(@NonNull DataReader dataReader, int version) throws IOException {
            PickupType pickupType = dataReader.readObject(PickupType.CODER);
            JourneyInfo journeyInfo = dataReader.readObject(JourneyInfo.CODER);
            PriceInfo priceInfo = dataReader.readObject(PriceInfo.deserializer);
            int pickupOrder = dataReader.readInt();
            long pickupTime = dataReader.readLong();
            long dropOffTime = dataReader.readLong();
            // Versions 0 and 1 carry no route stops, so RouteStops.createDefault() fills them in.
            RouteStops passengerRouteStops = version > 1 ? dataReader.readObject(RouteStops.stopsReader) : RouteStops.createDefault();
            // The && short-circuits, so for version 2 or lower no boolean is read from the stream.
            // For example, version 2 data gives false for all three flags and consumes nothing
            // after the route stops.
            boolean isApproved = version > 2 && dataReader.readBoolean();
            boolean isTimeChangeAllowed = version > 2 && dataReader.readBoolean();
            boolean isFlexible = version > 2 && dataReader.readBoolean();

            return new PassengerRideDetails(pickupType, journeyInfo, priceInfo, pickupOrder, pickupTime, dropOffTime,
                    passengerRouteStops, isApproved, isTimeChangeAllowed, isFlexible);
        }

        @Override
        protected boolean isVersionSupported(int deserializedFileVersion) {
            // Versions 0 through 3 are readable. Any other version is rejected.
            return deserializedFileVersion == 0 || deserializedFileVersion == 1 || deserializedFileVersion == 2 || deserializedFileVersion == 3;
        }
    };
}
