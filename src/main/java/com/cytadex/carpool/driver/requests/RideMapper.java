/*
 * Converts carpool protocol objects from the server into client model objects, and a few client
 * objects back into protocol form. Static methods handle the shared pieces: journeys, prices,
 * passengers, schedules and the enum-like states. DriverRideConverter is built from passengers
 * already converted with passengerConverter, then assembles whole future, active or historical
 * rides and resolves each rider's passenger id against that set. Unknown enum values and
 * unresolved passengers raise BadResponseException, which the ride methods pass up unwrapped
 * through rethrow.
 */
package com.cytadex.carpool.driver.requests;

import android.util.SparseArray;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.cytadex.carpool.parking.ParkingLotInfo;
import com.cytadex.carpool.parking.ParkingServiceInfo;
import com.cytadex.carpool.parking.ParkingStatus;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.DriverRouteDetails;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.PickupType;
import com.cytadex.carpool.ride.RecurrentRideDetails;
import com.cytadex.carpool.ride.RideStatus;
import com.cytadex.carpool.ride.RouteStops;
import com.cytadex.carpool.rideschedule.RideSchedule;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.io.serialization.SerializerRegistry;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.CollectionUtils;
import com.cytadex.commons.utils.collections.ExceptionTransformer;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;
import com.telmezo.cytadex.protocol.carpool.MVCarPoolPrice;
import com.telmezo.cytadex.protocol.carpool.MVDriverActiveRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverFutureRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverHistoricalRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverRouteDetails;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVJourneyInfo;
import com.telmezo.cytadex.protocol.carpool.MVParking;
import com.telmezo.cytadex.protocol.carpool.MVParkingMetaData;
import com.telmezo.cytadex.protocol.carpool.MVParkingStatus;
import com.telmezo.cytadex.protocol.carpool.MVPassenger;
import com.telmezo.cytadex.protocol.carpool.MVPassengerInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVPassengerRideState;
import com.telmezo.cytadex.protocol.carpool.MVPassengerStops;
import com.telmezo.cytadex.protocol.carpool.MVPickUpType;
import com.telmezo.cytadex.protocol.carpool.MVPricePerNumPassengers;
import com.telmezo.cytadex.protocol.carpool.MVPriceRange;
import com.telmezo.cytadex.protocol.carpool.MVRecurrentRideDetails;
import com.telmezo.cytadex.protocol.carpool.MVRide;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVRidePassengerDetails;
import com.telmezo.cytadex.protocol.carpool.MVRideSchedule;
import com.telmezo.cytadex.protocol.carpool.MVRideStatus;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;
import com.telmezo.cytadex.protocol.common.MVCarPoolWorkDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class RideMapper {
    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        //noinspection unchecked
        throw (T)e;
    }

    static {
        // Runs once, when RideMapper is first loaded. It gives each of the three ride classes a
        // distinct integer id, 0, 1 or 2, together with its writer and reader, and then builds the
        // registry.
        SerializerRegistry.Builder builder = new SerializerRegistry.Builder<>();
        builder.register(0, FutureRide.class, FutureRide.SERIALIZER, FutureRide.DESERIALIZER);
        builder.register(1, ActiveRide.class, ActiveRide.ENCODER, ActiveRide.DECODER);
        builder.register(2, HistoricalRide.class, HistoricalRide.SERIALIZER, HistoricalRide.DESERIALIZER);
        builder.build();
    }

    /**
     * One instance serves one response, because it holds the passengers that response listed. The
     * three transformer fields wrap the public to* methods, so a collection of protocol rides can
     * be mapped with the collection helpers.
     */
    public static class DriverRideConverter {

        /**
         * Declared to throw BadResponseException, but toFutureRide already rethrows any failure
         * unchanged, so this wrapper adds no handling of its own.
         */
        public final ExceptionTransformer<MVDriverFutureRide, FutureRide, BadResponseException> futureRideConverter = new ExceptionTransformer<MVDriverFutureRide, FutureRide, BadResponseException>() {
            @Override
            public FutureRide transform(MVDriverFutureRide from) {
                return toFutureRide(from);
            }
        };

        public final ExceptionTransformer<MVDriverActiveRide, ActiveRide, BadResponseException> activeRideConverter = new ExceptionTransformer<MVDriverActiveRide, ActiveRide, BadResponseException>() {
            @Override
            public ActiveRide transform(MVDriverActiveRide from) {
                return toActiveRide(from);
            }
        };

        public final ExceptionTransformer<MVDriverHistoricalRide, HistoricalRide, BadResponseException> historicalRideConverter = new ExceptionTransformer<MVDriverHistoricalRide, HistoricalRide, BadResponseException>() {
            @Override
            public HistoricalRide transform(MVDriverHistoricalRide from) {
                return toHistoricalRide(from);
            }
        };

        /**
         * Filled once in the constructor and only read afterwards. Every rider id in a ride must
         * be a key here.
         */
        private final Map<String, Passenger> passengersById;

        /**
         * An empty collection is accepted. In that case any ride that lists at least one rider
         * fails with a "Passenger ... is missing" BadResponseException.
         */
        public DriverRideConverter(Collection<Passenger> passengers) {
            Preconditions.checkNotNull(passengers, "passengers");
            // Keys come from Passenger.ID_MAPPER and must match the ids the ride states carry.
            passengersById = CollectionUtils.toMap(passengers, Passenger.ID_MAPPER);
        }

        /**
         * A null input gives null, so a ride without recurrence details converts to a ride whose
         * recurrentRideDetails is null.
         */
        private static RecurrentRideDetails toRecurrentRideDetails(MVRecurrentRideDetails ride) {
            if (ride ==  null) return null;
            ServerId rideScheduleId = ProtocolConverters.toServerId(ride.rideScheduleId);
            DaysOfWeek days = ProtocolConverters.toDaysOfWeek(ride.days);
            return new RecurrentRideDetails(rideScheduleId, days);
        }

        /**
         * Static and public so that the outer driverRouteConverter can call it without a converter
         * instance. It copies route type, name and display URL as they are.
         */
        public static DriverRouteDetails toDriverRouteDetails(MVDriverRouteDetails route) {
            short routeType = route.getRouteType();
            String routeName = route.getRouteName();
            String routeDisplayUrl = route.getRouteDisplayUrl();
            return new DriverRouteDetails(routeType, routeName, routeDisplayUrl);
        }

        /**
         * A ride without parking data gives null rather than a ParkingServiceInfo. Otherwise it
         * combines the lot metadata, the count of cars available and the parking status.
         */
        private ParkingServiceInfo toParkingServiceInfo(MVParking parking) {
            if (parking == null) {
                return null;
            }
            ParkingLotInfo parkingLotInfo = toParkingLotInfo(parking.getMetaData());
            int carsAvailable = parking.getAvailability().getCarsAvailable();
            ParkingStatus status = toParkingStatus(parking.getParkingStatus());
            return new ParkingServiceInfo(parkingLotInfo, carsAvailable, status);
        }

        private ParkingLotInfo toParkingLotInfo(MVParkingMetaData parkingMetaData) {
            ServerId parkingId = ProtocolConverters.toServerId(parkingMetaData.getParkingId());
            String name = parkingMetaData.getName();
            int capacity = parkingMetaData.getCapacity();
            byte type = parkingMetaData.getType();
            DayTime openingTime = ProtocolConverters.toDayTime(parkingMetaData.getOpeningTime());
            DayTime closingTime = ProtocolConverters.toDayTime(parkingMetaData.getClosingTime());
            BoxE6 boundingBox = ProtocolConverters.toBoxE6(parkingMetaData.getBoundingBox());
            return new ParkingLotInfo(parkingId, name, capacity, type, openingTime, closingTime, boundingBox);
        }

        /**
         * Any value other than the three handled ones throws IllegalStateException, not
         * BadResponseException. Inside the ride methods it still reaches the caller unwrapped
         * through rethrow.
         */
        private ParkingStatus toParkingStatus(MVParkingStatus parkingStatus) {
            switch (parkingStatus) {
                case NOT_ELIGIBLE:
                    return ParkingStatus.NOT_ELIGIBLE;
                case ELIGIBLE:
                    return ParkingStatus.ELIGIBLE;
                case PARKED:
                    return ParkingStatus.PARKED;
                default:
                    throw new IllegalStateException("parking status not supported: " + parkingStatus);
            }
        }

        /**
         * The two approval flags come from the caller because they live on the rider state, not on
         * the details object. toFutureRide passes false for both.
         */
        private PassengerRideDetails toPassengerRideDetails(MVRidePassengerDetails details, boolean isApprovedToPickUp,
                                                            boolean isApprovedToDropOff) throws BadResponseException {
            PickupType pickupType = toPickupType(details.getPickUpType());
            JourneyInfo journeyInfo = RideMapper.toJourneyInfo(details.getPassengerStops());
            // The price stored here is the driver's earning for this passenger, not the ride's
            // overall price.
            PriceInfo price = RideMapper.toPriceInfo(details.getDriverEarningForPassenger());
            int detourMeters = details.getDetourMeters();
            long pickupTimeMillis = details.getPickUpTime();
            long dropOffTimeMillis = details.getDropOffTime();
            RouteStops routeStops = toRouteStops(details.getRouteStops());
            boolean isValidForParking = details.isValidForParking();
            return new PassengerRideDetails(pickupType, journeyInfo, price, detourMeters, pickupTimeMillis, dropOffTimeMillis, routeStops, isApprovedToPickUp, isApprovedToDropOff, isValidForParking);
        }

        /**
         * An unrecognised pickup type is treated as a bad server response.
         */
        private PickupType toPickupType(MVPickUpType type) throws BadResponseException {
            switch (type) {
                case FULL_RIDE:
                    return PickupType.FULL_RIDE;
                case ON_ROUTE:
                    return PickupType.ON_ROUTE;
                case DETOUR:
                    return PickupType.DETOUR;
                default:
                    throw new BadResponseException("Unknown Pickup type: " + type);
            }
        }

        /**
         * Both segments must be present. Origin and pickup are read from the first segment, and
         * dropOff from the second segment's end.
         */
        private RouteStops toRouteStops(MVPassengerStops passengerStops) {
            short origin = passengerStops.getFirstSegment().getStartStop();
            Short pickup = passengerStops.getFirstSegment().getEndStop();
            Short dropOff = passengerStops.getSecondSegment().getEndStop();
            return new RouteStops(origin, pickup, dropOff);
        }

        /**
         * First it reads the ride-wide fields from the nested MVRide. Then it walks the riders in
         * server order and fills four parallel lists, so index i of passengers, ridersStatus,
         * ridersRideDetails and ridersInvitationState all describe the same rider. Any failure
         * along the way leaves through the catch block unchanged.
         */
        public ActiveRide toActiveRide(MVDriverActiveRide activeRide) {
            try {
                MVRide ride = activeRide.getRide();
                ServerId rideId = ProtocolConverters.toServerId(ride.getRideId());
                JourneyInfo journeyInfo = RideMapper.toJourneyInfo(ride.getJourneyInfo());
                PriceInfo price = RideMapper.toPriceInfo(ride.getPrice());
                long scheduledDepartureTimeMillis = ride.getDepartureTime();
                long actualArrivalTimeMillis = ride.getArrivalTime();
                int numberOfAvailableSeats = ride.getAvailableSeats();
                RecurrentRideDetails recurrentRideDetails = toRecurrentRideDetails(ride.getRecurrentRideDetails());

                // With no riders, all four lists are empty and the ride still converts.
                List<MVPassengerRideState> ridersStates = activeRide.getRiders();
                List<Passenger> passengers = new ArrayList<>(ridersStates.size());
                List<PassengerRideState> ridersStatus = new ArrayList<>(ridersStates.size());
                List<PassengerRideDetails> ridersRideDetails = new ArrayList<>(ridersStates.size());
                List<PassengerInvitationState> ridersInvitationState = new ArrayList<>(ridersStates.size());
                for (MVPassengerRideState state : ridersStates) {
                    String passengerKey = state.getPassengerId();
                    Passenger passenger = passengersById.get(passengerKey);
                    // One unresolved id aborts the whole ride, so a ride is never built with only
                    // some of its riders.
                    if (passenger == null) {
                        throw new BadResponseException("Passenger, " + passengerKey + ", is missing");
                    }
                    PassengerRideState passengerState = RideMapper.toPassengerRideState(state.getRiderState());
                    // By parameter position, the driver's pickup approval goes to
                    // isApprovedToPickUp and the passenger's pickup approval goes to
                    // isApprovedToDropOff.
                    PassengerRideDetails details = toPassengerRideDetails(state.getDetails(), state.getPickupApprovedByDriver(), state.getPickupApprovedByPassenger());
                    PassengerInvitationState passengerInvitationState = RideMapper.toPassengerInvitationState(state.getInvitationState());
                    passengers.add(passenger);
                    ridersStatus.add(passengerState);
                    ridersRideDetails.add(details);
                    ridersInvitationState.add(passengerInvitationState);
                }

                // The status comes from the active-ride wrapper, not from the shared MVRide. Only
                // active rides carry it.
                RideStatus status = RideMapper.toRideStatus(activeRide.getRideStatus());
                // Each route is converted through DriverRideConverter.toDriverRouteDetails,
                // keeping the server's order.
                ArrayList<DriverRouteDetails> driverRouteDetails = CollectionTransforms.transformAllAsArray(ride.getDriverRoutes(), RideMapper.driverRouteConverter);
                ParkingServiceInfo parking = toParkingServiceInfo(ride.getParking());

                return new ActiveRide(rideId, journeyInfo, price, scheduledDepartureTimeMillis, passengers, numberOfAvailableSeats,
                        status, ridersStatus, ridersRideDetails, driverRouteDetails, recurrentRideDetails, actualArrivalTimeMillis,
                        parking, ridersInvitationState);
            } catch (Throwable e) {
                // Catching Throwable and rethrowing it unchanged lets BadResponseException leave a
                // method that declares no checked exceptions.
                throw rethrow(e);
            }
        }

        /**
         * Like toActiveRide, but the riders here are invitation states. That gives three parallel
         * lists instead of four and no ride status. The method also adds the cancel and confirm
         * flags and a price range that only future rides have.
         */
        public FutureRide toFutureRide(MVDriverFutureRide futureRide) {
            try {
                MVRide ride = futureRide.getRide();
                ServerId rideId = ProtocolConverters.toServerId(ride.getRideId());
                JourneyInfo journeyInfo = RideMapper.toJourneyInfo(ride.getJourneyInfo());
                PriceInfo price = RideMapper.toPriceInfo(ride.getPrice());
                long scheduledDepartureTimeMillis = ride.getDepartureTime();
                long actualArrivalTimeMillis = ride.getArrivalTime();
                int numberOfAvailableSeats = ride.getAvailableSeats();
                RecurrentRideDetails recurrentRideDetails = toRecurrentRideDetails(ride.getRecurrentRideDetails());
                List<MVPassengerInvitationState> ridersStates = futureRide.getPassengers();
                List<Passenger> passengers = new ArrayList<>(ridersStates.size());
                List<PassengerInvitationState> ridersState = new ArrayList<>(ridersStates.size());
                List<PassengerRideDetails> passengerRideDetails =  new ArrayList<>(ridersStates.size());
                for (MVPassengerInvitationState state : ridersStates) {
                    String passengerKey = state.getPassengerId();
                    Passenger passenger = passengersById.get(passengerKey);
                    if (passenger == null) {
                        throw new BadResponseException("Passenger, " + passengerKey + ", is missing");
                    }
                    PassengerInvitationState passengerInvitationState = RideMapper.toPassengerInvitationState(state.getInvitationState());
                    // Invitation states carry no approval flags, so both approvals are false for
                    // every passenger of a future ride.
                    PassengerRideDetails details = toPassengerRideDetails(state.getRideDetails(), false, false);
                    passengers.add(passenger);
                    ridersState.add(passengerInvitationState);
                    passengerRideDetails.add(details);
                }

                // These two flags are read straight from public fields. isConfirmed becomes the
                // ride's isApprovedToStart.
                boolean isCanceled = futureRide.isCanceled;
                boolean isApprovedToStart = futureRide.isConfirmed;
                ArrayList<DriverRouteDetails> driverRouteDetails = CollectionTransforms.transformAllAsArray(ride.getDriverRoutes(), RideMapper.driverRouteConverter);
                // The minimum, maximum and recommended prices plus the per-seat-count levels are
                // converted by toPriceRange.
                PriceRange priceRange = RideMapper.toPriceRange(futureRide.getPriceRange());
                ParkingServiceInfo parking = toParkingServiceInfo(ride.getParking());
                return new FutureRide(rideId, journeyInfo, price, scheduledDepartureTimeMillis, passengers, numberOfAvailableSeats,
                        ridersState, isCanceled, isApprovedToStart, driverRouteDetails, passengerRideDetails, recurrentRideDetails,
                        actualArrivalTimeMillis, parking, priceRange);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Builds the same riders as toActiveRide, but without invitation states and without a ride
         * status. It adds the cancelled flag from the historical wrapper.
         */
        public HistoricalRide toHistoricalRide(MVDriverHistoricalRide historicalRide) {
            try {
                MVRide ride = historicalRide.getRide();
                ServerId rideId = ProtocolConverters.toServerId(ride.getRideId());
                JourneyInfo journeyInfo = RideMapper.toJourneyInfo(ride.getJourneyInfo());
                PriceInfo price = RideMapper.toPriceInfo(ride.getPrice());
                long scheduledDepartureTimeMillis = ride.getDepartureTime();
                long actualArrivalTimeMillis = ride.getArrivalTime();
                int numberOfAvailableSeats = ride.getAvailableSeats();
                RecurrentRideDetails recurrentRideDetails = toRecurrentRideDetails(ride.getRecurrentRideDetails());

                List<MVPassengerRideState> ridersStates = historicalRide.getRiders();
                List<Passenger> passengers = new ArrayList<>(ridersStates.size());
                List<PassengerRideState> ridersStatus = new ArrayList<>(ridersStates.size());
                List<PassengerRideDetails> ridersRideDetails = new ArrayList<>(ridersStates.size());
                // Same rule as the other ride methods: each rider id must be found in
                // passengersById, or the whole conversion fails.
                for (MVPassengerRideState state : ridersStates) {
                    String passengerKey = state.getPassengerId();
                    Passenger passenger = passengersById.get(passengerKey);
                    if (passenger == null) {
                        throw new BadResponseException("Passenger, " + passengerKey + ", is missing");
                    }
                    PassengerRideState passengerState = RideMapper.toPassengerRideState(state.getRiderState());
                    PassengerRideDetails details = toPassengerRideDetails(state.getDetails(), state.getPickupApprovedByDriver(), state.getPickupApprovedByPassenger());

                    passengers.add(passenger);
                    ridersStatus.add(passengerState);
                    ridersRideDetails.add(details);
                }
                boolean isCanceled = historicalRide.isCanceled();
                ArrayList<DriverRouteDetails> driverRouteDetails = CollectionTransforms.transformAllAsArray(ride.getDriverRoutes(), RideMapper.driverRouteConverter);
                ParkingServiceInfo parking = toParkingServiceInfo(ride.getParking());
                return new HistoricalRide(rideId, journeyInfo, price, scheduledDepartureTimeMillis, passengers, numberOfAvailableSeats,
                        ridersStatus, isCanceled, ridersRideDetails, driverRouteDetails, recurrentRideDetails, actualArrivalTimeMillis, parking);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
    }

    /**
     * Used by GetDriverRideResponse to build the passenger list that DriverRideConverter is then
     * constructed with. toPassenger declares no checked exception, so a non-throwing transformer
     * fits.
     */
    public static final NonThrowingTransformer<MVPassenger, Passenger> passengerConverter = new NonThrowingTransformer<MVPassenger, Passenger>() {
        @Override
        public Passenger transform(MVPassenger mvPassenger) {
            return toPassenger(mvPassenger);
        }
    };

    /**
     * Shared by all three ride methods to convert each ride's list of driver routes.
     */
    private static final NonThrowingTransformer<MVDriverRouteDetails, DriverRouteDetails> driverRouteConverter = new NonThrowingTransformer<MVDriverRouteDetails, DriverRouteDetails>() {
        @Override
        public DriverRouteDetails transform(MVDriverRouteDetails mvDriverRouteDetails) {
            return DriverRideConverter.toDriverRouteDetails(mvDriverRouteDetails);
        }
    };

    /**
     * Most values map to the same name. TIME_CHANGED_AFTER_APPROVAL becomes
     * APPROVED_WITH_TIME_CHANGE. Any other value is a BadResponseException, and a null state
     * throws NullPointerException from the switch before any case is reached.
     */
    public static PassengerInvitationState toPassengerInvitationState(MVInvitationState state) throws BadResponseException {
        switch (state) {
            case INVITED:
                return PassengerInvitationState.INVITED;
            case NOT_INTERESTED:
                return PassengerInvitationState.NOT_INTERESTED;
            case INTERESTED:
                return PassengerInvitationState.INTERESTED;
            case REJECTED:
                return PassengerInvitationState.REJECTED;
            case APPROVED:
                return PassengerInvitationState.APPROVED;
            case CANCELED:
                return PassengerInvitationState.CANCELED;
            case TIME_CHANGED_AFTER_APPROVAL:
                return PassengerInvitationState.APPROVED_WITH_TIME_CHANGE;
            default:
                throw new BadResponseException("Unknown invitation state: " + state);
        }
    }

    /**
     * Whenever StringUtils.isEmpty reports a comment empty, "" is stored instead of the raw value.
     * toMVJourneyInfo does the reverse and skips empty comments.
     */
    public static JourneyInfo toJourneyInfo(MVJourneyInfo journeyInfo) {
        LocationDescriptor from = ProtocolConverters.toLocationDescriptor(journeyInfo.getOrigin());
        String fromComment = StringUtils.isEmpty(journeyInfo.getOriginComment()) ? "" : journeyInfo.getOriginComment();
        LocationDescriptor to = ProtocolConverters.toLocationDescriptor(journeyInfo.getDestination());
        String toComment = StringUtils.isEmpty(journeyInfo.getDestinationComment()) ? "" : journeyInfo.getDestinationComment();
        return new JourneyInfo(from, fromComment, to, toComment);
    }

    /**
     * The rating is narrowed to float with a cast. bio is null when the passenger has no work
     * details, instead of failing.
     */
    public static Passenger toPassenger(MVPassenger passenger) {
        String id = passenger.getPassengerId();
        String firstName = passenger.getFirstName();
        String lastName = passenger.getLastName();
        String contactPhone = passenger.getPhoneNumber();
        String photoUrl = passenger.getProfilePhotoUrl();
        float rating = (float)passenger.getRating();
        int facebookFriendsCount = passenger.getFbFriendsNum();
        String facebookId = passenger.getFbId();

        MVCarPoolWorkDetails workDetails = passenger.getPassengersWorkData();
        String bio = workDetails != null ? workDetails.getBio() : null;
        return new Passenger(id, firstName, lastName, contactPhone, photoUrl, rating, facebookFriendsCount, facebookId, bio);
    }

    /**
     * Maps each allowed passenger count to its starting price. For example, levels (1, fromPrice
     * A) and (2, fromPrice B) give keys 1→A and 2→B. If two levels share a count, SparseArray.put
     * keeps the later one.
     */
    private static SparseArray<PriceInfo> toPriceBySeatCount(List<MVPricePerNumPassengers> priceLevels) {
        SparseArray<PriceInfo> priceBySeatCount = new SparseArray<>();
        for (MVPricePerNumPassengers priceLevel : priceLevels) {
            priceBySeatCount.put(priceLevel.numPassengersAllowed, toPriceInfo(priceLevel.fromPrice));
        }
        return priceBySeatCount;
    }

    /**
     * Only RIDER, DROP_OFF and MISSING are accepted. Anything else is reported as a bad response.
     */
    public static PassengerRideState toPassengerRideState(MVRiderState state) throws BadResponseException {
        switch (state) {
            case RIDER:
                return PassengerRideState.RIDER;
            case DROP_OFF:
                return PassengerRideState.DROP_OFF;
            case MISSING:
                return PassengerRideState.MISSING;
            default:
                throw new BadResponseException("Unknown ride state: " + state);
        }

    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know. The amount
     * is used as given, with no scaling into major units here.
     */
    public static PriceInfo toPriceInfo(MVCarPoolPrice price) {
        Currency currency = Currency.getInstance(price.getCurrencyCode());
        BigDecimal value = new BigDecimal(price.getAmount());
        return new PriceInfo(currency, value);
    }

    /**
     * Package-private and used by toFutureRide. All three prices and the level list must be
     * present, because each is converted without a null check.
     */
    static PriceRange toPriceRange(MVPriceRange priceRange) {
        return new PriceRange(toPriceInfo(priceRange.getMinPrice()), toPriceInfo(priceRange.getMaxPrice()), toPriceInfo(priceRange.getRecommended()), toPriceBySeatCount(priceRange.priceLevels));
    }

    /**
     * Combines the schedule id, journey, weekdays and time of day into one RideSchedule.
     */
    public static RideSchedule toRideSchedule(MVRideSchedule rideSchedule) {
        ServerId id = ProtocolConverters.toServerId(rideSchedule.getRideScheduleId());
        JourneyInfo journeyInfo = RideMapper.toJourneyInfo(rideSchedule.getJourneyInfo());

        DaysOfWeek daysOfWeek = ProtocolConverters.toDaysOfWeek(rideSchedule.getDays());
        DayTime dayTime = ProtocolConverters.toDayTime(rideSchedule.getDayTime());
        return new RideSchedule(id, journeyInfo, daysOfWeek, dayTime);
    }

    /**
     * Maps the five protocol statuses one-to-one. Any other value is a BadResponseException.
     */
    public static RideStatus toRideStatus(MVRideStatus status) throws BadResponseException {
        switch (status) {
            case NOT_STARTED:
                return RideStatus.NOT_STARTED;
            case DRIVING_TO_PICKUP_LOCATION:
                return RideStatus.DRIVING_TO_PICKUP_LOCATION;
            case AT_PICKUP_LOCATION:
                return RideStatus.AT_PICKUP_LOCATION;
            case DRIVING_TO_DESTINATION:
                return RideStatus.DRIVING_TO_DESTINATION;
            case FINISHED:
                return RideStatus.FINISHED;
            default:
                throw new BadResponseException("Unknown ride status: " + status);
        }
    }

    /**
     * The reverse of toJourneyInfo. A null journey gives null. The optional comment fields are set
     * only when the comment is non-empty, so an empty comment leaves them unset instead of sending
     * "".
     */
    public static MVJourneyInfo toMVJourneyInfo(JourneyInfo journeyInfo) {
        if (journeyInfo == null) return null;
        MVRideLocationDescriptor source = ProtocolConverters.toMVRideLocationDescriptor(journeyInfo.getPickupLocation());
        MVRideLocationDescriptor destination = ProtocolConverters.toMVRideLocationDescriptor(journeyInfo.getDropOffLocation());
        MVJourneyInfo mvJourneyInfo = new MVJourneyInfo(source, destination);
        String pickupComment =  journeyInfo.getPickupComment();
        if (!StringUtils.isEmpty(pickupComment)) mvJourneyInfo.setOriginComment(pickupComment);
        String dropoffComment =  journeyInfo.getDropOffComment();
        if (!StringUtils.isEmpty(dropoffComment)) mvJourneyInfo.setDestinationComment(dropoffComment);
        return mvJourneyInfo;
    }

    /**
     * The reverse of toPassengerRideState. Here an unknown value is a caller error, so it throws
     * IllegalArgumentException rather than BadResponseException.
     */
    public static MVRiderState toMVRiderState(PassengerRideState state) {
        switch (state) {
            case RIDER:
                return MVRiderState.RIDER;
            case DROP_OFF:
                return MVRiderState.DROP_OFF;
            case MISSING:
                return MVRiderState.MISSING;
            default:
                throw new IllegalArgumentException("Unknown passenger ride state: " + state);
        }
    }

    /**
     * A null price gives null. The amount goes through BigDecimal.longValue, which drops any
     * fraction, so 12.75 is sent as 12.
     */
    public static MVCarPoolPrice toMVCarPoolPrice(PriceInfo price) {
        if (price == null) return null;
        final MVCarPoolPrice mvPrice = new MVCarPoolPrice();
        mvPrice.setCurrencyCode(price.getCurrency().getCurrencyCode());
        mvPrice.setAmount(price.getAmount().longValue());
        return mvPrice;
    }
}
