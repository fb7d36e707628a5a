/*
 * Models a ride variant (code 2) that tracks each passenger's ride state and invitation state in
 * lists read at the position getPassengerIndex returns. Rides are stored in a versioned binary
 * format written at version 6, and the decoder accepts versions 0 through 6, filling defaults for
 * fields that older data lacks. Parcel support reuses the same encoder and decoder. Passenger
 * count and capacity offset are computed from the invitation states rather than from the passenger
 * list.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class ActiveRide extends Ride {
    /**
     * Always writes every field at version 6, in exactly the order DECODER reads them; reordering
     * or inserting a field here requires the same change and a version gate in DECODER.
     */
    public static final Serializer2<ActiveRide> ENCODER = new SerializerBase<ActiveRide>(6) {
        @Override
        protected void write(ActiveRide value, DataWriter writer) throws IOException {
            writer.write(value.rideId, ServerId.SERIALIZER);
            writer.write(value.journeyInfo, JourneyInfo.WRITER);
            writer.write(value.priceInfo, PriceInfo.serializer);
            writer.writeLong(value.departureTime);
            writer.writeList(value.passengers, Passenger.WRITER);
            writer.writeInt(value.maxAllowedPassengers);
            writer.write(value.rideStatus, RideStatus.CODER);
            writer.writeList(value.passengerRideStates, PassengerRideState.CODER);
            writer.writeList(value.passengerRideDetailsList, PassengerRideDetails.WRITER);
            // The nullable write records whether the value is present, so a ride with no
            // recurrence decodes back to null.
            writer.writeNullable(value.recurrentRideDetails, RecurrentRideDetails.WRITER);
            writer.writeLong(value.arrivalTime);
            // Uses the nullable-list form so that a missing route list stays null instead of
            // becoming empty.
            writer.writeNullableList(value.driverRouteDetailsList, DriverRouteDetails.ENCODER);
            writer.writeList(value.invitationStates, PassengerInvitationState.CODER);
            writer.writeNullable(value.parkingServiceInfo, ParkingServiceInfo.WRITER);
        }
    };
    /**
     * Reads the fields written at every version first, then each later field only if the stored
     * version includes it. For example, version 3 data is read up to arrivalTime, and then driver
     * routes and parking info become null while invitationStates becomes an empty list.
     */
    public static final Deserializer<ActiveRide> DECODER = new DeserializerBase<ActiveRide>(ActiveRide.class) {
        @Override
        protected ActiveRide read(DataReader reader, int version) throws IOException {
            ServerId rideId = reader.read(ServerId.DESERIALIZER);
            JourneyInfo journeyInfo = reader.read(JourneyInfo.CODER);
            PriceInfo priceInfo = reader.read(PriceInfo.deserializer);
            long departureTime = reader.readLong();
            List<Passenger> passengers = reader.readList(Passenger.CODER);
            int maxAllowedPassengers = reader.readInt();
            RideStatus rideStatus = reader.read(RideStatus.CODER);
            List<PassengerRideState> passengerRideStates = reader.readList(PassengerRideState.CODER);
            // Data at version 0 has no details, so an empty mutable list is used in their place.
            List<PassengerRideDetails> passengerRideDetailsList = version > 0 ? reader.readList(PassengerRideDetails.CODER) : new ArrayList<>();
            RecurrentRideDetails recurrentRideDetails = version > 1 ? reader.readNullable(RecurrentRideDetails.CODER) : null;
            // Data older than version 3 carries no arrival time, so 0 is used.
            long arrivalTime = version > 2 ? reader.readLong() : 0L;
            List<DriverRouteDetails> driverRouteDetailsList = version >= 4 ? reader.readNullableList(DriverRouteDetails.DECODER) : null;
            // Before version 5 no invitation states exist, so the counting methods return 0 for
            // such rides.
            List<PassengerInvitationState> invitationStates = version >= 5 ? reader.readList(PassengerInvitationState.CODER) : new ArrayList<>();
            ParkingServiceInfo parkingServiceInfo = version >= 6 ? reader.readNullable(ParkingServiceInfo.READER) : null;
            return new ActiveRide(rideId, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, rideStatus, passengerRideStates,
                    passengerRideDetailsList, driverRouteDetailsList, recurrentRideDetails, arrivalTime, parkingServiceInfo, invitationStates);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Exactly versions 0 to 6 are accepted; any other version is reported to
            // DeserializerBase as unsupported.
            return version == 0 || version == 1 || version == 2 || version == 3 || version == 4 || version == 5 || version == 6;
        }
    };
    /**
     * Decodes parcels with DECODER, so parcel contents use the same format as stored data.
     */
    public static final Creator<ActiveRide> CREATOR = new Creator<ActiveRide>() {
        @Override
        public ActiveRide createFromParcel(Parcel source) {
            return ParcelHelper.readFromParcel(source, DECODER);
        }

        @Override
        public ActiveRide[] newArray(int size) {
            return new ActiveRide[size];
        }
    };
    /**
     * Single-state sets passed to CollectionUtils.countMatches when counting passengers and
     * capacity offset.
     */
    private static final Set<PassengerInvitationState> approvedStates = EnumSet.of(PassengerInvitationState.APPROVED);
    private static final Set<PassengerInvitationState> approvedWithTimeChangeStates = EnumSet.of(PassengerInvitationState.APPROVED_WITH_TIME_CHANGE);
    private final RideStatus rideStatus;
    /**
     * Looked up at the index getPassengerIndex returns, and updated in place by
     * setPassengerRideState, so this list must be mutable.
     */
    private final List<PassengerRideState> passengerRideStates;
    private final List<PassengerInvitationState> invitationStates;

    public ActiveRide(ServerId rideId, JourneyInfo journeyInfo, PriceInfo priceInfo, long departureTime, List<Passenger> passengers,
            int maxAllowedPassengers, RideStatus rideStatus, List<PassengerRideState> passengerRideStates, List<PassengerRideDetails> passengerRideDetailsList,
            List<DriverRouteDetails> driverRouteDetailsList, RecurrentRideDetails recurrentRideDetails, long arrivalTime, ParkingServiceInfo parkingServiceInfo,
            List<PassengerInvitationState> invitationStates) {
        super(rideId, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, passengerRideDetailsList, recurrentRideDetails, arrivalTime,
                driverRouteDetailsList, parkingServiceInfo);
        // A null status or null list is rejected when the ride is built, so later lookups never
        // have to check these fields for null.
        this.rideStatus = Preconditions.checkNotNull(rideStatus, "rideStatus");
        this.passengerRideStates = Preconditions.checkNotNull(passengerRideStates, "rideStates");
        this.invitationStates = Preconditions.checkNotNull(invitationStates, "invitationStates");
    }

    public int countInterestedPassengers() {
        // Counts the INTERESTED entries; for example, [INTERESTED, APPROVED, INTERESTED] gives 2.
        return Collections.frequency(invitationStates, PassengerInvitationState.INTERESTED);
    }

    /**
     * Returns null when the passenger id does not match any passenger.
     */
    public PassengerInvitationState getPassengerInvitationState(String passengerId) {
        Integer index = getPassengerIndex(passengerId);
        return index == null ? null : invitationStates.get(index);
    }

    public PassengerRideState getPassengerRideState(String passengerId) {
        Integer index = getPassengerIndex(passengerId);
        return index == null ? null : passengerRideStates.get(index);
    }

    /**
     * An unknown passenger id is silently ignored, and a null state is rejected only when the id
     * is found. The change is written into the list held by this ride.
     */
    public void setPassengerInvitationState(String passengerId, PassengerInvitationState newInvitationState) {
        Integer index = getPassengerIndex(passengerId);
        if (index != null) {
            invitationStates.set(index, Preconditions.checkNotNull(newInvitationState, "newInvitationState"));
        }
    }

    public void setPassengerRideState(String passengerId, PassengerRideState newPassengerRideState) {
        Integer index = getPassengerIndex(passengerId);
        if (index != null) {
            passengerRideStates.set(index, Preconditions.checkNotNull(newPassengerRideState, "newPassengerRideState"));
        }
    }

    @Override
    public int getRideVariant() {
        return 2;
    }

    @Override
    public int getPassengerCount() {
        // Counts only APPROVED entries; APPROVED_WITH_TIME_CHANGE entries are counted separately
        // by getCapacityOffset. For example, [APPROVED, APPROVED_WITH_TIME_CHANGE, INTERESTED]
        // gives a passenger count of 1 and an offset of 1.
        return CollectionUtils.countMatches(invitationStates, approvedStates);
    }

    @Override
    public int getCapacityOffset() {
        return CollectionUtils.countMatches(invitationStates, approvedWithTimeChangeStates);
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ride with ENCODER, the counterpart of the DECODER that CREATOR uses.
        ParcelWriter.writeToParcel(dest, this, ENCODER);
    }
}
