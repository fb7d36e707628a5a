/*
 * Holds a ride that is still upcoming, adding to Ride an invitation state per passenger, an active
 * flag, a recurring flag and a price range. invitationStates is index-aligned with the passengers:
 * lookups and updates map an id to an index through getPassengerIndex and then use that position.
 * Parceling goes through SERIALIZER, built with version 6, and DESERIALIZER, which reads versions
 * up to 6 and fills defaults for fields that older data lacks. Passenger counts come from the
 * states, and getRideVariant returns 1, which EditRideActivity checks before casting to
 * FutureRide.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A ride that has not taken place yet. Besides the ride details it holds the invitation state
 * of each of its passengers.
 */
public class FutureRide extends Ride {

    /**
     * Single-state sets used as filters for CollectionUtils.countMatches in getPassengerCount and
     * getCapacityOffset.
     */
    private static final Set<PassengerInvitationState> APPROVED_STATES = EnumSet.of(PassengerInvitationState.APPROVED);
    private static final Set<PassengerInvitationState> APPROVED_WITH_TIME_CHANGE_STATES = EnumSet.of(PassengerInvitationState.APPROVED_WITH_TIME_CHANGE);

    /**
     * Parcels use the same versioned format as other storage; createFromParcel delegates to
     * DESERIALIZER.
     */
    public static final Parcelable.Creator<FutureRide> CREATOR = new Parcelable.Creator<FutureRide>() {
        public FutureRide createFromParcel(Parcel source) {
            return ParcelHelper.read(source, DESERIALIZER);
        }

        public FutureRide[] newArray(int size) {
            return new FutureRide[size];
        }
    };

    /**
     * The write order must match the reads in DESERIALIZER one for one. A new field goes at the
     * end, together with a higher version here and a matching version-gated read.
     */
    public static final Serializer2<FutureRide> SERIALIZER = new SerializerBase<FutureRide>(6) {
        @Override
        protected void write(FutureRide value, DataWriter output)
                throws IOException {
            output.writeObject(value.rideId, ServerId.SERIALIZER);
            output.writeObject(value.journeyInfo, JourneyInfo.WRITER);
            output.writeObject(value.priceInfo, PriceInfo.serializer);
            output.writeLong(value.departureTime);
            output.writeList(value.passengers, Passenger.WRITER);
            output.writeInt(value.maxAllowedPassengers);
            output.writeList(value.invitationStates, PassengerInvitationState.CODER);
            output.writeBoolean(value.recurring);
            output.writeBoolean(value.active);
            output.writeList(value.passengerRideDetailsList, PassengerRideDetails.WRITER);
            // Only recurrentRideDetails, driverRouteDetailsList and parkingServiceInfo are written
            // in nullable form; the other objects are written as required.
            output.writeNullableObject(value.recurrentRideDetails, RecurrentRideDetails.WRITER);
            output.writeLong(value.arrivalTime);
            output.writeNullableList(value.driverRouteDetailsList, DriverRouteDetails.ENCODER);
            output.writeObject(value.priceRange, PriceRange.serializer);
            output.writeNullableObject(value.parkingServiceInfo, ParkingServiceInfo.WRITER);
        }
    };

    public static final  Deserializer<FutureRide> DESERIALIZER = new DeserializerBase<FutureRide>(FutureRide.class) {
        @Override
        protected FutureRide read(DataReader input, int version) throws IOException {
            ServerId id = input.readObject(ServerId.DESERIALIZER);
            JourneyInfo journeyInfo = input.readObject(JourneyInfo.CODER);
            PriceInfo priceInfo = input.readObject(PriceInfo.deserializer);
            long departureTime = input.readLong();
            List<Passenger> passengers = input.readList(Passenger.CODER);
            int maxAllowedPassengers = input.readInt();
            List<PassengerInvitationState> invitationStates = input.readList(PassengerInvitationState.CODER);
            boolean recurring = input.readBoolean();
            // Data from versions 0 and 1 has no active flag, so those rides read as active. The
            // short-circuit skips readBoolean, which keeps the stream aligned.
            boolean active = version < 2 || input.readBoolean();
            // Version 0 data gets an empty list rather than null.
            List<PassengerRideDetails> passengerRideDetailsList = version > 0 ? input.readList(PassengerRideDetails.CODER) : new ArrayList<PassengerRideDetails>();
            RecurrentRideDetails recurrentRideDetails = version >= 3 ? input.readNullableObject(RecurrentRideDetails.CODER) : null;
            // Before version 3, there is no recurrent detail and the arrival time is 0.
            long arrivalTime = version >= 3 ? input.readLong() : 0;
            List<DriverRouteDetails> driverRouteDetailsList = version >= 4 ? input.readNullableList(DriverRouteDetails.DECODER) : null;
            // Before version 5, no range was stored. One is built with priceInfo for all three
            // prices and an empty SparseArray, so the range carries only the ride's own price.
            PriceRange priceRange = version >= 5 ? input.readObject(PriceRange.deserializer) : new PriceRange(priceInfo, priceInfo, priceInfo, new SparseArray<>());
            ParkingServiceInfo parkingServiceInfo = version >= 6 ? input.readNullableObject(ParkingServiceInfo.READER) : null;
            return new FutureRide(id, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, invitationStates, recurring, active, driverRouteDetailsList, passengerRideDetailsList, recurrentRideDetails, arrivalTime, parkingServiceInfo, priceRange);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Accepts every version up to 6, the one the writer uses, and reports newer versions
            // as unsupported.
            return version <= 6;
        }
    };


    private final List<PassengerInvitationState> invitationStates;
    private boolean recurring;
    private boolean active;
    private PriceRange priceRange;

    public FutureRide(ServerId rideId,
                      JourneyInfo journeyInfo,
                      PriceInfo priceInfo,
                      long departureTime,
                      List<Passenger> passengers,
                      int maxAllowedPassengers,
                      List<PassengerInvitationState> invitationStates,
                      boolean recurring,
                      boolean active,
                      List<DriverRouteDetails> driverRouteDetailsList,
                      List<PassengerRideDetails> passengerRideDetailsList,
                      RecurrentRideDetails recurrentRideDetails,
                      long arrivalTime,
                      ParkingServiceInfo parkingServiceInfo,
                      PriceRange priceRange) {
        // invitationStates must be non-null and is stored as passed, so setInvitationState writes
        // into the caller's list. priceRange is not checked and may be null.
        super(rideId, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, passengerRideDetailsList, recurrentRideDetails, arrivalTime, driverRouteDetailsList, parkingServiceInfo);
        this.invitationStates = Preconditions.checkNotNull(invitationStates, "invitationStates");
        this.recurring = recurring;
        this.active = active;
        this.priceRange = priceRange;
    }

    @Override
    public boolean isOpen() {
        // Openness follows the active flag, which setActive changes.
        return active;
    }

    public int countCanceled() {
        // Counts entries equal to CANCELED; for example, [CANCELED, APPROVED, CANCELED] gives 2.
        return Collections.frequency(invitationStates, PassengerInvitationState.CANCELED);
    }

    public int countInterested() {
        return Collections.frequency(invitationStates, PassengerInvitationState.INTERESTED);
    }

    /**
     * Retrieve the invitation state of the given passenger id.
     *
     * @param passengerId the id of the passenger to fetch its invitation state.
     * @return the invitation state of the passenger, {@code null} if the passenger doesn't exist in
     * the ride.
     */
    public PassengerInvitationState getInvitationState(String passengerId) {
        final Integer passengerIndex = getPassengerIndex(passengerId);
        // The index from getPassengerIndex is used on invitationStates directly, so the list needs
        // an entry for every passenger index.
        return passengerIndex == null ? null : invitationStates.get(passengerIndex);
    }

    /**
     * @return invitation states of all the passengers in the ride. Each position in this list
     * matches the passenger at the same index.
     */
    @SuppressWarnings("unused")
    public List<PassengerInvitationState> getInvitationStates() {
        return invitationStates;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Change the invitation state of a specific passenger in the ride.
     *
     * @param passengerToChangeId   the id of the passenger whose state to change.
     * @param newInvitationState the passenger's new state.
     */
    public void setInvitationState(String passengerToChangeId, PassengerInvitationState newInvitationState) {
        final Integer passengerIndex = getPassengerIndex(passengerToChangeId);
        if (passengerIndex == null) {
            // An unknown passenger id returns before the null check, so a null state for an
            // unknown id is ignored rather than rejected.
            return;
        }
        invitationStates.set(passengerIndex, Preconditions.checkNotNull(newInvitationState, "newInvitationState"));
    }

    @Override
    public int getPassengerCount() {
        // Counts only APPROVED. For example, states [APPROVED, APPROVED_WITH_TIME_CHANGE,
        // INTERESTED] give a passenger count of 1, a capacity offset of 1 and countInterested of
        // 1.
        return CollectionUtils.countMatches(invitationStates, APPROVED_STATES);
    }

    @Override
    public int getCapacityOffset() {
        // Approvals that came with a time change are counted here instead of in getPassengerCount.
        // EditRideActivity treats either kind as an active invitation.
        return CollectionUtils.countMatches(invitationStates, APPROVED_WITH_TIME_CHANGE_STATES);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses SERIALIZER, so that CREATOR can read the result back with DESERIALIZER.
        ParcelWriter.write(dest, this, SERIALIZER);
    }

    @Override
    public PriceRange getPriceRange() {
        return priceRange;
    }

    @Override
    public int getRideVariant() {
        // Variant 1 marks a FutureRide; callers switch on it before casting.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
