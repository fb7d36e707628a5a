/*
 * Holds a ride that has already happened, carrying a PassengerRideState per passenger instead of
 * invitation states, plus a recurring flag fixed at construction. Lookups and updates map a
 * passenger id to its index through getPassengerIndex and use the state at that position, so the
 * state list follows passenger order. Parceling uses the versioned SERIALIZER and DESERIALIZER,
 * which handle formats 0 to 5 and default the fields that older data lacks. Unlike FutureRide, it
 * stores no price range or active flag, always reports itself open and returns variant 4.
 */
package com.cytadex.carpool.ride;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.pricing.PriceInfo;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Ride} that is over. Instead of invitation states, it holds a
 * {@link PassengerRideState} for each of its passengers.
 */
public class HistoricalRide extends Ride {

    /**
     * createFromParcel delegates to DESERIALIZER, the reverse of writeToParcel.
     */
    public static final Parcelable.Creator<HistoricalRide> CREATOR = new Parcelable.Creator<HistoricalRide>() {
        public HistoricalRide createFromParcel(Parcel source) {
            return ParcelHelper.read(source, DESERIALIZER);
        }
        public HistoricalRide[] newArray(int size) {
            return new HistoricalRide[size];
        }
    };

    /**
     * The write order is the read order in DESERIALIZER. Unlike FutureRide, there is no active
     * flag after recurring and no price range before the parking info, so the two formats cannot
     * be read in place of each other.
     */
    public static final Serializer2<HistoricalRide> SERIALIZER = new SerializerBase<HistoricalRide>(5) {
        @Override
        protected void write(HistoricalRide value, DataWriter output)
                throws IOException {
            output.writeObject(value.rideId, ServerId.SERIALIZER);
            output.writeObject(value.journeyInfo, JourneyInfo.WRITER);
            output.writeObject(value.priceInfo, PriceInfo.serializer);
            output.writeLong(value.departureTime);
            output.writeList(value.passengers, Passenger.WRITER);
            output.writeInt(value.maxAllowedPassengers);
            output.writeList(value.passengerRideStates, PassengerRideState.CODER);
            output.writeBoolean(value.recurring);
            output.writeList(value.passengerRideDetailsList, PassengerRideDetails.WRITER);
            output.writeNullableObject(value.recurrentRideDetails, RecurrentRideDetails.WRITER);
            output.writeLong(value.arrivalTime);
            output.writeNullableList(value.driverRouteDetailsList, DriverRouteDetails.ENCODER);
            output.writeNullableObject(value.parkingServiceInfo, ParkingServiceInfo.WRITER);
        }
    };

    public static final  Deserializer<HistoricalRide> DESERIALIZER = new DeserializerBase<HistoricalRide>(HistoricalRide.class) {
        @Override
        protected HistoricalRide read(DataReader input, int version) throws IOException {
            ServerId id = input.readObject(ServerId.DESERIALIZER);
            JourneyInfo journeyInfo = input.readObject(JourneyInfo.CODER);
            PriceInfo priceInfo = input.readObject(PriceInfo.deserializer);
            long departureTime = input.readLong();
            List<Passenger> passengers = input.readList(Passenger.CODER);
            int maxAllowedPassengers = input.readInt();
            List<PassengerRideState> passengerRideStates = input.readList(PassengerRideState.CODER);
            boolean recurring = input.readBoolean();
            // Version gates: version 0 data gets an empty details list; before version 2 there are
            // no recurrent details; before 3 the arrival time is 0; before 4 there is no route
            // list; before 5 there is no parking info.
            List<PassengerRideDetails> passengerRideDetailsList = version > 0 ? input.readList(PassengerRideDetails.CODER) : new ArrayList<PassengerRideDetails>();
            RecurrentRideDetails recurrentRideDetails = version > 1 ? input.readNullableObject(RecurrentRideDetails.CODER) : null;
            long arrivalTime = version > 2 ? input.readLong() : 0;
            List<DriverRouteDetails> driverRouteDetailsList = version >= 4 ? input.readNullableList(DriverRouteDetails.DECODER) : null;
            ParkingServiceInfo parkingServiceInfo = version >= 5 ? input.readNullableObject(ParkingServiceInfo.READER) : null;
            return new HistoricalRide(id, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, passengerRideStates, recurring, passengerRideDetailsList, driverRouteDetailsList, recurrentRideDetails, arrivalTime, parkingServiceInfo);
        }

        @Override
        protected boolean isVersionSupported(int version) {
            // Lists versions 0 through 5 one by one; a writer version above 5 has to be added here
            // as well.
            return version == 0 || version == 1 || version == 2 || version == 3 || version == 4 || version == 5;
        }
    };

    private final List<PassengerRideState> passengerRideStates;
    private final boolean recurring;

    public HistoricalRide(ServerId rideId,
                          JourneyInfo journeyInfo,
                          PriceInfo priceInfo,
                          long departureTime,
                          List<Passenger> passengers,
                          int maxAllowedPassengers,
                          List<PassengerRideState> passengerRideStates,
                          boolean recurring,
                          List<PassengerRideDetails> passengerRideDetailsList,
                          List<DriverRouteDetails> driverRouteDetailsList,
                          RecurrentRideDetails recurrentRideDetails,
                          long arrivalTime,
                          ParkingServiceInfo parkingServiceInfo) {
        super(rideId, journeyInfo, priceInfo, departureTime, passengers, maxAllowedPassengers, passengerRideDetailsList, recurrentRideDetails, arrivalTime, driverRouteDetailsList, parkingServiceInfo);
        // The state list must be non-null and is kept as passed, so setPassengerRideState changes
        // the caller's list too.
        this.passengerRideStates = Preconditions.checkNotNull(passengerRideStates, "passengerRideStates");
        this.recurring = recurring;
    }

    public List<PassengerRideState> getPassengerRideStates() {
        // Returns the stored list itself, so changes to it change this ride's states.
        return passengerRideStates;
    }

    /**
     * @return {@link PassengerRideState} of the given passenger. {@code null} if the passenger
     * doesn't exist.
     */
    public PassengerRideState getPassengerRideState(String passengerId) {
        final Integer passengerIndex = getPassengerIndex(passengerId);
        // Relies on the state list having an entry at every passenger index.
        return passengerIndex == null ? null : passengerRideStates.get(passengerIndex);
    }

    public boolean isRecurring() {
        return recurring;
    }

    /**
     * Change the {@link PassengerRideState} of the given passenger.
     */
    public void setPassengerRideState(String passengerId, PassengerRideState newPassengerRideState) {
        final Integer passengerIndex = getPassengerIndex(passengerId);
        if (passengerIndex == null) {
            // Unknown ids return before the null check, so a null state is rejected only for a
            // known passenger.
            return;
        }
        passengerRideStates.set(passengerIndex, Preconditions.checkNotNull(newPassengerRideState, "newPassengerRideState"));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes with SERIALIZER at version 5, which DESERIALIZER accepts.
        ParcelWriter.write(dest, this, SERIALIZER);
    }

    @Override
    public int getRideVariant() {
        // Variant 4 identifies a HistoricalRide; hasActiveInvitations in EditRideActivity returns
        // false for it.
        return 4;
    }

    @Override
    public boolean isOpen() {
        // Always open, unlike FutureRide, whose openness follows its active flag.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
