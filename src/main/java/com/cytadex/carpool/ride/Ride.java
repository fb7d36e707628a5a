package com.cytadex.carpool.ride;

import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.ServerIdentifiable;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.collections.HashCodes;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base type for rides. Identity is the ride id plus getRideVariant(), while natural ordering uses
 * only departure time. So compareTo can return 0 for rides that are not equal.
 */
public abstract class Ride implements Parcelable, ServerIdentifiable, Comparable<Ride> {

    @NonNull
    protected final ServerId rideId;

    protected final @NonNull JourneyInfo journeyInfo;

    protected final @NonNull PriceInfo priceInfo;

    /** Departure time in epoch time millis. */
    protected final long departureTime;

    protected final long arrivalTime;

    /**  The passengers of this ride. */
    @NonNull
    protected final List<Passenger> passengers;

    protected final int maxAllowedPassengers;

    /**
     * Maps each passenger id to its index in {@link #passengers}.
     */
    private final Map<String, Integer> passengerIndexMap;

    /**  Ride details of each passenger, index-aligned with {@link #passengers}. */
    protected final @NonNull List<PassengerRideDetails> passengerRideDetailsList;

    protected final @Nullable RecurrentRideDetails recurrentRideDetails;

    @Nullable protected final List<DriverRouteDetails> driverRouteDetailsList;

    protected final @Nullable ParkingServiceInfo parkingServiceInfo;

    /**
     * Creates new ride object
     *
     * @param rideId server id of ride
     * @param journeyInfo Describes the pickup and drop off locations of the ride
     * @param priceInfo price info of the ride.
     * @param departureTime departure time in epoch time millis
     * @param passengers List of passengers in this ride.
     * @param maxAllowedPassengers Max allowed number of passengers that can take this ride.
     * @param passengerRideDetailsList List of passenger ride details, each is related to {@link #passengers} via index as follows:
     *                                 passengerRideDetailsList.get(i) is related to passengers.get(i)
     * @param parkingServiceInfo an optional parking service info associated with this ride if exists
     */
    public Ride(final @NonNull ServerId rideId, final @NonNull JourneyInfo journeyInfo, final @NonNull PriceInfo priceInfo,
                final long departureTime, final @NonNull List<Passenger> passengers, @IntRange(from = 0) final int maxAllowedPassengers,
                final @NonNull List<PassengerRideDetails> passengerRideDetailsList,
                final @Nullable RecurrentRideDetails recurrentRideDetails, final long arrivalTime,
                final @Nullable List<DriverRouteDetails> driverRouteDetailsList, final ParkingServiceInfo parkingServiceInfo) {
        this.rideId = Preconditions.checkNotNull(rideId, "rideId");
        this.journeyInfo = Preconditions.checkNotNull(journeyInfo, "journeyInfo");
        this.priceInfo = Preconditions.checkNotNull(priceInfo, "priceInfo");
        // Departure time must be a non-negative epoch millis value. Arrival time is stored without
        // any check.
        Preconditions.checkNonNegative(departureTime, "departureTime");
        this.departureTime = departureTime;

        /* Make sure passengers and passengerRideDetailsList is valid. */
        this.passengers = Preconditions.checkNotNull(passengers, "passengers");
        Preconditions.checkNonNegative(maxAllowedPassengers, "maxAllowedPassengers");
        this.maxAllowedPassengers = maxAllowedPassengers;

        // The index map is built once from the list as given. Later changes to that list are not
        // reflected in lookups. If two passengers share an id, the later one wins, so ids ["a",
        // "b", "a"] map "a" to 2.
        final int size = passengers.size();
        this.passengerIndexMap = new androidx.collection.ArrayMap<>(size);
        for (int i = 0; i < size; ++i) {
            this.passengerIndexMap.put(passengers.get(i).getPassengerId(), i);
        }

        // Callers must pass this list with the same length and order as passengers, because an
        // index found for a passenger is used directly against it.
        this.passengerRideDetailsList = Preconditions.checkNotNull(passengerRideDetailsList, "passengerRideDetailsList");

        this.recurrentRideDetails = recurrentRideDetails;
        this.arrivalTime = arrivalTime;
        this.driverRouteDetailsList = driverRouteDetailsList;
        this.parkingServiceInfo = parkingServiceInfo;
    }

    public @NonNull
    ServerId getRideId() {
        return rideId;
    }

    public boolean isRecurrent() {
        return recurrentRideDetails != null;
    }

    /**
     * @return variant of this ride
     */
    public abstract int getRideVariant();

    public abstract boolean isOpen();

    /**
     * @return Compare ride based on their departure time.
     */
    @Override
    public int compareTo(@NonNull final Ride other) {
        // Both calendars come from departureTime, so this orders rides by departure millis
        // regardless of time zone.
        final Date departure = getDepartureCalendar().getTime();
        final Date otherDeparture = other.getDepartureCalendar().getTime();
        return departure.compareTo(otherDeparture);
    }

    /**
     * The base ride reports no capacity offset. Subclasses may override.
     */
    public int getCapacityOffset() {
        return 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof Ride)) {
            return false;
        }

        Ride other = (Ride) obj;
        // The same ride id under two different variants counts as two distinct rides. hashCode
        // combines the same two values.
        return rideId.equals(other.rideId) && getRideVariant() == other.getRideVariant();
    }

    @Override
    public final @NonNull ServerId getServerId() {
        return getRideId();
    }

    @Override
    public final int hashCode() {
        return HashCodes.hashInts(rideId.hashCode(), getRideVariant());
    }

    public long getArrivalTime() { return arrivalTime; }

    public int getPassengerCount() {
        return passengers.size();
    }

    public long getDepartureTime() {
        return departureTime;
    }

    @NonNull
    public Calendar getDepartureCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(departureTime);
        return calendar;
    }

    @Nullable
    public List<DriverRouteDetails> getDriverRouteDetailsList() {
        return driverRouteDetailsList;
    }

    public @NonNull JourneyInfo getJourneyInfo() {
        return journeyInfo;
    }

    public @Nullable ParkingServiceInfo getParkingServiceInfo() {
        return parkingServiceInfo;
    }

    public @Nullable Passenger getPassengerById(@NonNull String passengerId) {
        Integer index = getPassengerIndex(passengerId);
        // Returns null when the id is not one of this ride's passengers.
        return index == null ? null : passengers.get(index);
    }

    public @Nullable PassengerRideDetails getPassengerRideDetailsById(@NonNull String passengerId) {
        Integer index = getPassengerIndex(passengerId);
        // Relies on passengerRideDetailsList being index-aligned with passengers, so the same
        // index selects that passenger's details.
        return index == null ? null : passengerRideDetailsList.get(index);
    }

    public @Nullable Integer getPassengerIndex(@NonNull String passengerId) {
        return passengerIndexMap.get(passengerId);
    }

    public @NonNull List<PassengerRideDetails> getPassengerRideDetailsList() {
        return passengerRideDetailsList;
    }

    public @NonNull List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * The base ride has no price range. Subclasses may override.
     */
    public @Nullable PriceRange getPriceRange() {
        return null;
    }

    public @NonNull PriceInfo getPriceInfo() {
        return priceInfo;
    }

    @Nullable
    public RecurrentRideDetails getRecurrentRideDetails() {
        return recurrentRideDetails;
    }
}
