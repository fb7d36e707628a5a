// Stand-in for the carpool backend: a small working server on 127.0.0.1 (a free port) that serves
// the app's service requests from the state it keeps in memory (BackendState, Services), and the
// TVM credentials, Kinesis and directions the app also calls. Runs and tests drive it through the
// control methods here.
package backend;

import backend.BackendState.KinesisRecord;
import backend.BackendState.Passenger;
import backend.BackendState.Plan;
import backend.BackendState.Ride;
import backend.BackendState.User;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.carpool.MVCouponType;
import com.telmezo.cytadex.protocol.carpool.MVDaysOfWeek;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVJourneyInfo;
import com.telmezo.cytadex.protocol.carpool.MVParkingMetaData;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;
import com.telmezo.cytadex.protocol.common.MVBoundingBox;
import com.telmezo.cytadex.protocol.common.MVDayTime;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;
import com.telmezo.cytadex.protocol.common.MVLatLon;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The backend stand-in. {@link #start()} binds it to 127.0.0.1 on a free port and points the app
 * at it through system properties, which {@link #stop()} clears again:
 * <ul>
 * <li>{@code carpool.backend}: {@link #getServicesUrl()}, {@code http://127.0.0.1:<port>/services-app/services/},
 * the one base of the app, secure and search servers (read by ServerBackend.createDefault()).
 * Every {@code @RequestName} path is served under it: a POST whose body is the request's Thrift
 * struct (TBinary, may be empty), from the user named by the USER_KEY header (only
 * CreateDriverUser goes without one; an unknown or missing key gets 403). The reply is 200 with the
 * TBinary response struct ({@code Content-Type: application/octet}) or an empty body; 424 with a
 * TBinary MVErrorMessage for a user error; 400 for an undecodable body; 404 for an unknown path;
 * 503 for every path while {@link #setAnswering} is false.</li>
 * <li>{@code carpool.tvm}: {@link #getTvmUrl()}, {@code http://127.0.0.1:<port>/tvm/}: any method
 * answers the JSON {@code {"AccessKeyId","SecretAccessKey","SessionToken"}}, made once per server.</li>
 * <li>{@code carpool.kinesis}: {@link #getKinesisUrl()}, {@code http://127.0.0.1:<port>/kinesis/}:
 * {@code POST /kinesis/<streamName>} with header {@code Partition-Key}, the TVM session token in
 * {@code X-Amz-Security-Token} and the record's bytes as the body puts one record (400 without a
 * stream name or key, 403 without the token, 405 for other methods); the reply is 200
 * with {@code {"SequenceNumber":"<n>","ShardId":"shardId-000000000000"}}. The records are kept
 * as sent and read back with {@link #getKinesisRecords(String)}.</li>
 * <li>{@code carpool.directions}: {@link #getDirectionsUrl()}, {@code http://127.0.0.1:<port>/directions/json}:
 * {@code GET ?origin=lat,lng&destination=lat,lng[&waypoints=lat,lng|...]} answers Google
 * Directions JSON with one route of straight legs through the points:
 * {@code routes[0].overview_polyline.points} (encoded polyline), {@code legs[]} (distance,
 * duration at 40 km/h, start and end locations) and {@code bounds}; status INVALID_REQUEST without
 * origin or destination, NOT_FOUND for a point that is not "lat,lng".</li>
 * </ul>
 * The objects the getters hand out are the server's own: read them once the app's request is
 * answered, and change them only through {@link #editUser}.
 */
public class BackendServer {

    public static final String SERVICES_PATH = "/services-app/services/";
    private static final String[] PROPERTIES = {"carpool.backend", "carpool.tvm", "carpool.kinesis", "carpool.directions"};

    private final BackendState state = new BackendState();
    private final Services services = new Services(state);
    private final String[] tvmCredentials = {"ASIA" + token(16), token(40), token(64)};
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean answering = true;

    public synchronized BackendServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(SERVICES_PATH, guard(this::serveService));
        http.createContext("/tvm/", guard(this::serveTvm));
        http.createContext("/kinesis/", guard(this::serveKinesis));
        http.createContext("/directions/", guard(this::serveDirections));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        String[] urls = {getServicesUrl(), getTvmUrl(), getKinesisUrl(), getDirectionsUrl()};
        for (int i = 0; i < PROPERTIES.length; i++) {
            System.setProperty(PROPERTIES[i], urls[i]);
        }
        return this;
    }

    public synchronized void stop() {
        if (http == null) {
            return;
        }
        String[] urls = {getServicesUrl(), getTvmUrl(), getKinesisUrl(), getDirectionsUrl()};
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (urls[i].equals(System.getProperty(PROPERTIES[i]))) {
                System.clearProperty(PROPERTIES[i]);
            }
        }
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public synchronized int getPort() {
        return http.getAddress().getPort();
    }

    public String getServicesUrl() {
        return "http://127.0.0.1:" + getPort() + SERVICES_PATH;
    }

    public String getTvmUrl() {
        return "http://127.0.0.1:" + getPort() + "/tvm/";
    }

    public String getKinesisUrl() {
        return "http://127.0.0.1:" + getPort() + "/kinesis/";
    }

    public String getDirectionsUrl() {
        return "http://127.0.0.1:" + getPort() + "/directions/json";
    }

    // Control: what runs and tests set up and read back

    /** A location for rides and passengers, from degrees. */
    public static MVRideLocationDescriptor location(String name, double latitude, double longitude) {
        return new MVRideLocationDescriptor(latLon(latitude, longitude), name, name);
    }

    /** A driver who finished registration (verified phone, profile), as a run starts with. */
    public String registerDriver(int metroId, String firstName, String lastName, String phoneNumber) {
        if (!BackendState.METROS.containsKey((short) metroId)) {
            throw new IllegalArgumentException("Unknown metro " + metroId);
        }
        synchronized (state) {
            User user = state.addUser((short) metroId);
            user.firstName = firstName;
            user.lastName = lastName;
            user.phoneNumber = phoneNumber;
            user.phoneVerified = true;
            return user.userKey;
        }
    }

    /** Changes a user under the server's lock, e.g. its car, rating or bank account. */
    public void editUser(String userKey, Consumer<User> edit) {
        synchronized (state) {
            edit.accept(user(userKey));
        }
    }

    public User getUser(String userKey) {
        synchronized (state) {
            return user(userKey);
        }
    }

    /** A one-off ride at the recommended price; a past time makes it active or historical. */
    public int addRide(String userKey, long departureTime, MVRideLocationDescriptor origin, MVRideLocationDescriptor destination) {
        synchronized (state) {
            User user = user(userKey);
            long price = BackendState.priceRange(state.metro(user), origin.getLatLon(), destination.getLatLon())[1];
            return state.addRide(user.userKey, new MVJourneyInfo(origin, destination), departureTime, price).rideId;
        }
    }

    /**
     * A weekly plan at the recommended price on the Calendar week days given (Calendar.SUNDAY...),
     * with its coming rides made as CreateOrUpdateRideSchedule makes them; returns its id.
     */
    public int addPlan(String userKey, MVRideLocationDescriptor origin, MVRideLocationDescriptor destination,
                       int hour, int minute, int... calendarDays) {
        boolean[] on = new boolean[8];
        for (int day : calendarDays) {
            on[day] = true;
        }
        synchronized (state) {
            User user = user(userKey);
            Plan plan = state.addPlan(user.userKey);
            plan.journey = new MVJourneyInfo(origin, destination);
            plan.days = new MVDaysOfWeek(on[1], on[2], on[3], on[4], on[5], on[6], on[7]);
            plan.dayTime = new MVDayTime(hour, minute);
            plan.startDate = state.now();
            plan.price = BackendState.priceRange(state.metro(user), origin.getLatLon(), destination.getLatLon())[1];
            state.schedule(plan);
            return plan.planId;
        }
    }

    /** Another user's request to join the ride (INTERESTED), earning the driver price (hundredths). */
    public void addPassenger(int rideId, String passengerId, String firstName, String lastName,
                             MVRideLocationDescriptor pickup, MVRideLocationDescriptor dropOff, long price) {
        synchronized (state) {
            Ride ride = ride(rideId);
            if (ride.passenger(passengerId) != null) {
                throw new IllegalArgumentException("Passenger " + passengerId + " is already on ride " + rideId);
            }
            Passenger passenger = new Passenger(passengerId, state.now());
            passenger.firstName = firstName;
            passenger.lastName = lastName;
            passenger.phoneNumber = String.format(Locale.ROOT, "+1555%07d", Math.floorMod(passengerId.hashCode(), 10_000_000));
            passenger.pickup = pickup;
            passenger.dropOff = dropOff;
            passenger.price = price;
            ride.passengers.add(passenger);
        }
    }

    /**
     * A parking lot at the ride's destination that keeps a spot for the ride once minPassengers
     * passengers are approved on it (the lot's type); other cars take parkedCars of its spots.
     */
    public void addParkingLot(int rideId, String name, int capacity, int minPassengers, int parkedCars) {
        synchronized (state) {
            Ride ride = ride(rideId);
            MVLatLon at = ride.journey.getDestination().getLatLon();
            ride.parkingLot = new MVParkingMetaData(rideId, name, capacity, (byte) minPassengers, new MVDayTime(0, 0), new MVDayTime(23, 59),
                    new MVBoundingBox(at.getLatitude() - 1000, at.getLatitude() + 1000, at.getLongitude() - 1000, at.getLongitude() + 1000));
            ride.parkedCars = parkedCars;
        }
    }

    /** What another user or the server would change, e.g. APPROVED beforehand or CANCELED by the passenger. */
    public void setInvitationState(int rideId, String passengerId, MVInvitationState invitationState) {
        synchronized (state) {
            passenger(rideId, passengerId).invitationState = invitationState;
        }
    }

    /** What the driver reported for a rider, e.g. DROP_OFF, which GetBalance counts as a finished, paid trip. */
    public void setRiderState(int rideId, String passengerId, MVRiderState riderState) {
        synchronized (state) {
            passenger(rideId, passengerId).riderState = riderState;
        }
    }

    /** The ride, or null once canceled. */
    public Ride getRide(int rideId) {
        synchronized (state) {
            return state.rides.get(rideId);
        }
    }

    /** The driver's rides by departure time. */
    public List<Ride> getRides(String userKey) {
        synchronized (state) {
            return state.rides(user(userKey));
        }
    }

    public Passenger getPassenger(int rideId, String passengerId) {
        synchronized (state) {
            return passenger(rideId, passengerId);
        }
    }

    /** The plan, or null once canceled. */
    public Plan getPlan(int planId) {
        synchronized (state) {
            return state.plans.get(planId);
        }
    }

    /** The code last issued for the phone, or null. */
    public String getVerificationCode(String phoneNumber) {
        synchronized (state) {
            return state.codes.get(phoneNumber);
        }
    }

    /** A coupon code AssignCouponToDriver accepts, worth bonusAmount (hundredths), valid 30 days. */
    public void registerCoupon(String code, MVCouponType type, long bonusAmount) {
        synchronized (state) {
            long validUntil = state.now() + TimeUnit.DAYS.toMillis(30);
            state.coupons.put(code, new BackendState.Coupon(code, type, bonusAmount, 1, validUntil));
        }
    }

    /** A place FullSearch finds by name or address; returns its id. */
    public int addPlace(String name, String address, double latitude, double longitude) {
        synchronized (state) {
            return state.addPlace(name, address, latLon(latitude, longitude));
        }
    }

    /** A bank GetAllBanks lists for the metro, after the three plain ones each metro starts with. */
    public void addBank(int metroId, String bankCode, String name, int maxBranchNumberLength, int maxAccountNumberLength) {
        synchronized (state) {
            state.addBank((short) metroId, bankCode, name, maxBranchNumberLength, maxAccountNumberLength);
        }
    }

    /** While false, every service request gets 503, as when the backend can't answer. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** The records put to the stream, in order. */
    public List<KinesisRecord> getKinesisRecords(String streamName) {
        synchronized (state) {
            List<KinesisRecord> records = new ArrayList<>();
            for (KinesisRecord record : state.kinesisRecords) {
                if (record.streamName.equals(streamName)) {
                    records.add(record);
                }
            }
            return records;
        }
    }

    public String getPushToken(String userKey) {
        synchronized (state) {
            return user(userKey).pushToken;
        }
    }

    public List<String> getPushIds(String userKey) {
        synchronized (state) {
            return new ArrayList<>(user(userKey).pushIds);
        }
    }

    private User user(String userKey) {
        User user = state.users.get(userKey);
        if (user == null) {
            throw new IllegalArgumentException("Unknown user " + userKey);
        }
        return user;
    }

    private Ride ride(int rideId) {
        Ride ride = state.rides.get(rideId);
        if (ride == null) {
            throw new IllegalArgumentException("Unknown ride " + rideId);
        }
        return ride;
    }

    private Passenger passenger(int rideId, String passengerId) {
        Passenger passenger = ride(rideId).passenger(passengerId);
        if (passenger == null) {
            throw new IllegalArgumentException("No passenger " + passengerId + " on ride " + rideId);
        }
        return passenger;
    }

    // HTTP

    private void serveService(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(SERVICES_PATH.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Services.Handler handler = services.handlers.get(path);
        if (!answering) {
            reply(exchange, 503, null, null);
            return;
        }
        if (handler == null) {
            reply(exchange, 404, null, null);
            return;
        }
        String userKey = exchange.getRequestHeaders().getFirst("USER_KEY");
        int status = 200;
        byte[] answer;
        try {
            synchronized (state) {
                User user = userKey == null ? null : state.users.get(userKey);
                if (user == null && !path.equals(Services.CREATE_USER)) {
                    status = 403;
                    answer = null;
                } else {
                    TBase<?, ?> response = handler.handle(new Services.Call(user, exchange.getRequestHeaders().getFirst("Android-Id"), body));
                    answer = response == null ? null : serialize(response);
                }
            }
        } catch (Services.UserError e) {
            status = 424;
            answer = serialize(new MVErrorMessage(e.code, e.title, e.getMessage()));
        } catch (TException e) {
            reply(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        reply(exchange, status, answer == null ? null : "application/octet", answer);
    }

    private void serveTvm(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String json = String.format("{\"AccessKeyId\":\"%s\",\"SecretAccessKey\":\"%s\",\"SessionToken\":\"%s\"}", (Object[]) tvmCredentials);
        reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void serveKinesis(HttpExchange exchange) throws IOException {
        String streamName = exchange.getRequestURI().getPath().substring("/kinesis/".length());
        String partitionKey = exchange.getRequestHeaders().getFirst("Partition-Key");
        byte[] data = exchange.getRequestBody().readAllBytes();
        if (!exchange.getRequestMethod().equals("POST")) {
            reply(exchange, 405, null, null);
            return;
        }
        if (streamName.isEmpty() || partitionKey == null || partitionKey.isEmpty()) {
            reply(exchange, 400, null, null);
            return;
        }
        // Only the session token header is compared here. The key id, the secret and any request
        // signature are never checked, whereas Kinesis rejects a put whose AWS Signature Version 4
        // signature does not match.
        if (!tvmCredentials[2].equals(exchange.getRequestHeaders().getFirst("X-Amz-Security-Token"))) {
            reply(exchange, 403, null, null);
            return;
        }
        int sequenceNumber;
        synchronized (state) {
            state.kinesisRecords.add(new KinesisRecord(streamName, partitionKey, data));
            // The sequence number is the record's place among all records the server holds,
            // counted from 1 across every stream, and the shard id below never changes. Kinesis
            // instead picks the shard by hashing the partition key and returns a sequence number
            // of its own for that shard.
            sequenceNumber = state.kinesisRecords.size();
        }
        String json = "{\"SequenceNumber\":\"" + sequenceNumber + "\",\"ShardId\":\"shardId-000000000000\"}";
        reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void serveDirections(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String json;
        if (query.get("origin") == null || query.get("destination") == null) {
            json = "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        } else {
            List<String> points = new ArrayList<>();
            points.add(query.get("origin"));
            for (String waypoint : query.getOrDefault("waypoints", "").split("\\|")) {
                // An "optimize:" entry is skipped, but the other points keep the order given and
                // waypoint_order stays empty. The Directions API with optimize:true may reorder
                // the waypoints and reports the new order in waypoint_order.
                if (!waypoint.isEmpty() && !waypoint.startsWith("optimize:")) {
                    // A "via:" waypoint loses its prefix and becomes a stop like any other, so it
                    // starts a new leg here. In the Directions API a via waypoint only shapes the
                    // route and does not split it into legs.
                    points.add(waypoint.startsWith("via:") ? waypoint.substring(4) : waypoint);
                }
            }
            points.add(query.get("destination"));
            json = route(points);
        }
        reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** One route of straight legs through the "lat,lng" points. */
    private static String route(List<String> points) {
        List<MVLatLon> path = new ArrayList<>();
        for (String point : points) {
            String[] parts = point.split(",");
            try {
                // Each point must be "lat,lng" in degrees, so "32.08,34.78" becomes
                // MVLatLon(32080000, 34780000). Anything else, such as an address the Directions
                // API would geocode, ends the whole request with NOT_FOUND.
                path.add(latLon(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())));
            } catch (RuntimeException e) {
                return "{\"status\":\"NOT_FOUND\",\"routes\":[]}";
            }
        }
        StringBuilder legs = new StringBuilder();
        int south = Integer.MAX_VALUE, north = Integer.MIN_VALUE, west = Integer.MAX_VALUE, east = Integer.MIN_VALUE;
        for (int i = 0; i < path.size(); i++) {
            MVLatLon point = path.get(i);
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
            if (i > 0) {
                // Each leg is the great-circle distance between its two points, timed at the
                // constant 40 km/h of BackendState.travelMillis, and its steps list is empty. The
                // Directions API measures and times the road route and fills steps with
                // turn-by-turn instructions. For example, 10000 m gives 900 s, shown as "10.0 km"
                // and "15 mins", and 901 s rounds up to "16 mins".
                long metres = Math.round(BackendState.distance(path.get(i - 1), point));
                long seconds = BackendState.travelMillis(metres) / 1000;
                legs.append(i > 1 ? "," : "").append(String.format(Locale.ROOT,
                        "{\"distance\":{\"text\":\"%.1f km\",\"value\":%d},\"duration\":{\"text\":\"%d mins\",\"value\":%d},"
                                + "\"start_location\":%s,\"end_location\":%s,\"steps\":[]}",
                        metres / 1000.0, metres, (seconds + 59) / 60, seconds, json(path.get(i - 1)), json(point)));
            }
        }
        // geocoded_waypoints is always empty and the summary is fixed here. The Directions API
        // lists one geocoding result for the origin, each waypoint and the destination, and names
        // the main roads in the summary.
        return String.format(Locale.ROOT, "{\"status\":\"OK\",\"geocoded_waypoints\":[],\"routes\":[{\"summary\":\"Straight route\","
                        + "\"bounds\":{\"northeast\":%s,\"southwest\":%s},\"legs\":[%s],\"overview_polyline\":{\"points\":\"%s\"},"
                        + "\"warnings\":[],\"waypoint_order\":[]}]}",
                json(new MVLatLon(north, east)), json(new MVLatLon(south, west)), legs, encodePolyline(path).replace("\\", "\\\\"));
    }

    private static String json(MVLatLon point) {
        return String.format(Locale.ROOT, "{\"lat\":%.6f,\"lng\":%.6f}", point.getLatitude() / 1e6, point.getLongitude() / 1e6);
    }

    /** Google's encoded polyline format (five decimals). */
    static String encodePolyline(List<MVLatLon> path) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (MVLatLon point : path) {
            long lat = Math.round(point.getLatitude() / 10.0), lng = Math.round(point.getLongitude() / 10.0);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                encoded.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    private static HttpHandler guard(HttpHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] serialize(TBase<?, ?> struct) {
        try {
            return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MVLatLon latLon(double latitude, double longitude) {
        return new MVLatLon((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6));
    }

    private static String token(int length) {
        StringBuilder token = new StringBuilder();
        SecureRandom random = new SecureRandom();
        while (token.length() < length) {
            token.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(36)));
        }
        return token.toString();
    }
}
