// Stand-in for the carpool backend (part of BackendServer): the state the stand-in server keeps in
// memory and answers from: metros, users, rides with their passengers and parking lots, plans,
// banks, coupons, search places and the Kinesis records received. Whoever reads or changes it
// holds its lock.
package backend;

import com.telmezo.cytadex.protocol.carpool.MVBank;
import com.telmezo.cytadex.protocol.carpool.MVBankAccount;
import com.telmezo.cytadex.protocol.carpool.MVCouponType;
import com.telmezo.cytadex.protocol.carpool.MVDaysOfWeek;
import com.telmezo.cytadex.protocol.carpool.MVDriverRejectDetails;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVJourneyInfo;
import com.telmezo.cytadex.protocol.carpool.MVParkingMetaData;
import com.telmezo.cytadex.protocol.carpool.MVRideConfirmationStatus;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;
import com.telmezo.cytadex.protocol.common.MVDayTime;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.common.MVVersion;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class BackendState {

    /** How many weeks ahead a plan's rides are made. */
    static final int PLAN_WEEKS = 2;

    /** The speed straight-line trips are timed at: 40 km/h, in metres per second. */
    private static final double SPEED = 40 / 3.6;

    private static final long MIN_RIDE_MILLIS = TimeUnit.MINUTES.toMillis(10);

    /** A metro the server serves: its currency, its price step (hundredths) and a box in degrees. */
    static final class Metro {
        final short id;
        final String currency;
        final int step;
        final double south, north, west, east;

        Metro(int id, String currency, int step, double south, double north, double west, double east) {
            this.id = (short) id;
            this.currency = currency;
            this.step = step;
            this.south = south;
            this.north = north;
            this.west = west;
            this.east = east;
        }
    }

    /** The metros the app knows (MetroConfigRegistry), with their currencies. */
    static final Map<Short, Metro> METROS = new LinkedHashMap<>();

    static {
        for (Metro metro : new Metro[] {
                new Metro(1, "ILS", 50, 29.402179, 33.346751, 34.171962, 35.912460),
                new Metro(61, "EUR", 10, 41.18839, 42.80918, 11.47576, 14.00778),
                new Metro(242, "BRL", 10, -24.048280, -23.222830, -47.196070, -45.768260)}) {
            METROS.put(metro.id, metro);
        }
    }

    /** A driver, as registered by the app or by a run. */
    public static final class User {
        public final String userKey;
        public short metroId;
        public String androidId;
        public String firstName, lastName, phoneNumber, profileImageUrl, selfDescription;
        public String companyName, companyEmail;
        public double rating;
        public boolean allowMultiplePickupPoints;
        public String carNumber, carModel, carColor, carImageUrl;
        public int maxNumPassengers = 3;
        public boolean allowAutoConfirm = true;
        public MVRideConfirmationStatus confirmationStatus = MVRideConfirmationStatus.PER_RIDE;
        public MVBankAccount bankAccount;
        /** The phone a code was last sent to; it becomes phoneNumber once verified. */
        public String pendingPhone;
        public boolean phoneVerified;
        public String fbUserId;
        public String couponCode;
        public String pushToken;
        public final List<String> pushIds = new ArrayList<>();
        public MVVersion version;

        User(String userKey, short metroId) {
            this.userKey = userKey;
            this.metroId = metroId;
        }
    }

    /** A ride a driver offers: one-off, or one of a plan's rides (planId set). */
    public static final class Ride {
        public final int rideId;
        public final String driverKey;
        public Integer planId;
        public MVJourneyInfo journey;
        public long departureTime, arrivalTime;
        /** The full ride price, in hundredths of the driver's metro currency. */
        public long price;
        public boolean confirmed;
        public final List<Passenger> passengers = new ArrayList<>();
        /** The parking lot a run gave the ride (its type: the approved passengers it asks for), or null. */
        public MVParkingMetaData parkingLot;
        /** The lot's spots other cars take. */
        public int parkedCars;

        Ride(int rideId, String driverKey) {
            this.rideId = rideId;
            this.driverKey = driverKey;
        }

        int approvedCount() {
            return (int) passengers.stream().filter(Passenger::isApproved).count();
        }

        public Passenger passenger(String passengerId) {
            for (Passenger passenger : passengers) {
                if (passenger.passengerId.equals(passengerId)) {
                    return passenger;
                }
            }
            return null;
        }
    }

    /** Another user who asked to join a ride, and what the driver did about it. */
    public static final class Passenger {
        public final String passengerId;
        public String firstName, lastName, phoneNumber;
        public double rating = 4.5;
        public MVRideLocationDescriptor pickup, dropOff;
        /** What the driver earns for this passenger, in hundredths. */
        public long price;
        public MVInvitationState invitationState = MVInvitationState.INTERESTED;
        public final long requestTime;
        /** When the driver approved or rejected; 0 until then. */
        public long answerTime;
        public MVDriverRejectDetails rejectDetails;
        /** RIDER, then DROP_OFF or MISSING as the driver reports. */
        public MVRiderState riderState = MVRiderState.RIDER;
        /** The rating the driver gave at drop-off, if any. */
        public Integer driverRating;
        /** Where the driver was when reporting the drop-off or missing, if the app sent it. */
        public MVLatLon driverLocation;

        Passenger(String passengerId, long requestTime) {
            this.passengerId = passengerId;
            this.requestTime = requestTime;
        }

        public boolean isApproved() {
            return invitationState == MVInvitationState.APPROVED || invitationState == MVInvitationState.TIME_CHANGED_AFTER_APPROVAL;
        }

        public boolean isMissing() {
            return riderState == MVRiderState.MISSING;
        }

        long pickUpTime(Ride ride) {
            return ride.departureTime + travelMillis(distance(ride.journey.getOrigin().getLatLon(), pickup.getLatLon()));
        }

        long dropOffTime(Ride ride) {
            return pickUpTime(ride) + travelMillis(distance(pickup.getLatLon(), dropOff.getLatLon()));
        }
    }

    /** A recurring plan: rides on the chosen week days at one time of day. */
    public static final class Plan {
        public final int planId;
        public final String driverKey;
        public MVJourneyInfo journey;
        public MVDaysOfWeek days;
        public MVDayTime dayTime;
        public long startDate;
        public long price;

        Plan(int planId, String driverKey) {
            this.planId = planId;
            this.driverKey = driverKey;
        }
    }

    public static final class Coupon {
        public final String code;
        public final MVCouponType type;
        public final long bonusAmount;
        public final int period;
        public final long validUntil;

        Coupon(String code, MVCouponType type, long bonusAmount, int period, long validUntil) {
            this.code = code;
            this.type = type;
            this.bonusAmount = bonusAmount;
            this.period = period;
            this.validUntil = validUntil;
        }
    }

    public static final class Place {
        public final int id;
        public final String name, address;
        public final MVLatLon latLon;

        Place(int id, String name, String address, MVLatLon latLon) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLon = latLon;
        }
    }

    /** One record put to a Kinesis stream: the raw bytes as sent, with the partition key. */
    public static final class KinesisRecord {
        public final String streamName, partitionKey;
        public final byte[] data;

        KinesisRecord(String streamName, String partitionKey, byte[] data) {
            this.streamName = streamName;
            this.partitionKey = partitionKey;
            this.data = data;
        }
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Ride> rides = new TreeMap<>();
    final Map<Integer, Plan> plans = new TreeMap<>();
    final Map<Short, List<MVBank>> banks = new HashMap<>();
    final Map<String, Coupon> coupons = new HashMap<>();
    final List<Place> places = new ArrayList<>();
    /** The last code issued for each phone. */
    final Map<String, String> codes = new HashMap<>();
    final List<KinesisRecord> kinesisRecords = new ArrayList<>();
    private int nextUserKey = 1001, nextRideId = 101, nextPlanId = 501;

    BackendState() {
        for (short metroId : METROS.keySet()) {
            for (int i = 1; i <= 3; i++) {
                addBank(metroId, String.format("%03d", i), "Bank " + i, 4, 10);
            }
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

    /** The metro whose box holds the point, or null. */
    Metro metroAt(MVLatLon latLon) {
        if (latLon == null) {
            return null;
        }
        double lat = latLon.getLatitude() / 1e6, lon = latLon.getLongitude() / 1e6;
        for (Metro metro : METROS.values()) {
            if (lat >= metro.south && lat <= metro.north && lon >= metro.west && lon <= metro.east) {
                return metro;
            }
        }
        return null;
    }

    Metro metro(User user) {
        return METROS.get(user.metroId);
    }

    User addUser(short metroId) {
        User user = new User(String.valueOf(nextUserKey++), metroId);
        users.put(user.userKey, user);
        return user;
    }

    void addBank(short metroId, String bankCode, String name, int maxBranchNumberLength, int maxAccountNumberLength) {
        banks.computeIfAbsent(metroId, id -> new ArrayList<>())
                .add(new MVBank(bankCode, name, (byte) maxBranchNumberLength, (byte) maxAccountNumberLength));
    }

    List<MVBank> banks(short metroId) {
        return banks.getOrDefault(metroId, new ArrayList<>());
    }

    int addPlace(String name, String address, MVLatLon latLon) {
        Place place = new Place(places.size() + 1, name, address, latLon);
        places.add(place);
        return place.id;
    }

    List<Ride> rides(User user) {
        List<Ride> result = new ArrayList<>();
        for (Ride ride : rides.values()) {
            if (ride.driverKey.equals(user.userKey)) {
                result.add(ride);
            }
        }
        result.sort((a, b) -> Long.compare(a.departureTime, b.departureTime));
        return result;
    }

    Ride addRide(String driverKey, MVJourneyInfo journey, long departureTime, long price) {
        Ride ride = new Ride(nextRideId++, driverKey);
        ride.journey = journey;
        ride.price = price;
        setTime(ride, departureTime);
        rides.put(ride.rideId, ride);
        return ride;
    }

    /** The arrival is the straight-line trip time, at least ten minutes. */
    void setTime(Ride ride, long departureTime) {
        ride.departureTime = departureTime;
        long trip = travelMillis(distance(ride.journey.getOrigin().getLatLon(), ride.journey.getDestination().getLatLon()));
        ride.arrivalTime = departureTime + Math.max(MIN_RIDE_MILLIS, trip);
    }

    Plan addPlan(String driverKey) {
        Plan plan = new Plan(nextPlanId++, driverKey);
        plans.put(plan.planId, plan);
        return plan;
    }

    /**
     * Drops the plan's future rides that no passenger is waiting for or approved on, then makes a
     * ride on each chosen day of the next PLAN_WEEKS weeks, from the start date, at the plan's time.
     */
    void schedule(Plan plan) {
        long now = now();
        dropFutureRides(plan);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Math.max(plan.startDate, now));
        day.set(Calendar.HOUR_OF_DAY, plan.dayTime.getHour());
        day.set(Calendar.MINUTE, plan.dayTime.getMinute());
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < PLAN_WEEKS * 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            long time = day.getTimeInMillis();
            if (time > now && isOn(plan.days, day.get(Calendar.DAY_OF_WEEK)) && !hasRideAt(plan, time)) {
                addRide(plan.driverKey, plan.journey, time, plan.price).planId = plan.planId;
            }
        }
    }

    void dropFutureRides(Plan plan) {
        long now = now();
        rides.values().removeIf(ride -> Objects.equals(ride.planId, plan.planId) && ride.departureTime > now && !hasOpenRequests(ride));
    }

    private boolean hasRideAt(Plan plan, long time) {
        for (Ride ride : rides.values()) {
            if (Objects.equals(ride.planId, plan.planId) && ride.departureTime == time) {
                return true;
            }
        }
        return false;
    }

    /** Whether a passenger is waiting for an answer or approved on the ride. */
    static boolean hasOpenRequests(Ride ride) {
        for (Passenger passenger : ride.passengers) {
            if (passenger.isApproved() || passenger.invitationState == MVInvitationState.INTERESTED) {
                return true;
            }
        }
        return false;
    }

    static boolean isOn(MVDaysOfWeek days, int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY: return days.isSunday();
            case Calendar.MONDAY: return days.isMonday();
            case Calendar.TUESDAY: return days.isTuesday();
            case Calendar.WEDNESDAY: return days.isWednesday();
            case Calendar.THURSDAY: return days.isThursday();
            case Calendar.FRIDAY: return days.isFriday();
            default: return days.isSaturday();
        }
    }

    static boolean sameDay(long a, long b) {
        return startOf(a, Calendar.DAY_OF_MONTH) == startOf(b, Calendar.DAY_OF_MONTH);
    }

    /** The start of the day (DAY_OF_MONTH) or of the month (MONTH) holding the time. */
    static long startOf(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        if (field == Calendar.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The price range of a trip, in hundredths: {min, recommended, max}. The recommended price is
     * 3.00 plus 0.60 a kilometre of straight line; min is 60% of it and max 160%, each rounded to
     * the metro's step.
     */
    static long[] priceRange(Metro metro, MVLatLon from, MVLatLon to) {
        double km = distance(from, to) / 1000;
        long recommended = round(metro, 300 + 60 * km);
        return new long[] {round(metro, recommended * 0.6), recommended, round(metro, recommended * 1.6)};
    }

    static long round(Metro metro, double amount) {
        return Math.max(metro.step, Math.round(amount / metro.step) * metro.step);
    }

    /** Great-circle distance in metres. */
    static double distance(MVLatLon a, MVLatLon b) {
        double lat1 = Math.toRadians(a.getLatitude() / 1e6), lat2 = Math.toRadians(b.getLatitude() / 1e6);
        double dLat = lat2 - lat1, dLon = Math.toRadians((b.getLongitude() - a.getLongitude()) / 1e6);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static long travelMillis(double metres) {
        return (long) (metres / SPEED * 1000);
    }
}
