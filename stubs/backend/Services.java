// Stand-in for the carpool backend (part of BackendServer): the handlers of the app's 27 service
// paths. Each decodes the Thrift request the app sends (TBinary), reads or changes BackendState,
// and answers with the Thrift struct the app parses, or null for an empty 200 reply. A user error
// is a UserError, which the server sends as HTTP 424 with an MVErrorMessage.
package backend;

import backend.BackendState.Passenger;
import backend.BackendState.Plan;
import backend.BackendState.Ride;
import backend.BackendState.User;

import com.telmezo.cytadex.protocol.carpool.MVAssignCouponToDriverRequest;
import com.telmezo.cytadex.protocol.carpool.MVAssignCouponToDriverResponse;
import com.telmezo.cytadex.protocol.carpool.MVBank;
import com.telmezo.cytadex.protocol.carpool.MVBankAccount;
import com.telmezo.cytadex.protocol.carpool.MVBankAccountStatus;
import com.telmezo.cytadex.protocol.carpool.MVCalculatePriceRequest;
import com.telmezo.cytadex.protocol.carpool.MVCalculatePriceResponse;
import com.telmezo.cytadex.protocol.carpool.MVCar;
import com.telmezo.cytadex.protocol.carpool.MVCarPoolPrice;
import com.telmezo.cytadex.protocol.carpool.MVCarpoolDriver;
import com.telmezo.cytadex.protocol.carpool.MVCarpoolDriverDetails;
import com.telmezo.cytadex.protocol.carpool.MVConfirmationRate;
import com.telmezo.cytadex.protocol.carpool.MVCreateCarPoolDriverResponse;
import com.telmezo.cytadex.protocol.carpool.MVCreateDriverProfileRequest;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateBankAccountRequest;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateRideScheduleRequest;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateRideScheduleResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverActiveRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelPlanRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmationSettings;
import com.telmezo.cytadex.protocol.carpool.MVDriverConnectFacebookRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverConnectFacebookResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverCreateOrUpateRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverCreateOrUpdateRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverDetailsResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverFutureRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverGetRideRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverGetRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverHistoricalRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverRide;
import com.telmezo.cytadex.protocol.carpool.MVDriverRideWithPassengers;
import com.telmezo.cytadex.protocol.carpool.MVDriverRidesRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverRidesResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateApprovalAction;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateApprovalRequest;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateApprovalResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateRiderStateRequest;
import com.telmezo.cytadex.protocol.carpool.MVGetBanksResponse;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVIsStillRelevantRequest;
import com.telmezo.cytadex.protocol.carpool.MVIsStillRelevantResponse;
import com.telmezo.cytadex.protocol.carpool.MVJourneyInfo;
import com.telmezo.cytadex.protocol.carpool.MVMonthlyBalance;
import com.telmezo.cytadex.protocol.carpool.MVParking;
import com.telmezo.cytadex.protocol.carpool.MVParkingAvailability;
import com.telmezo.cytadex.protocol.carpool.MVParkingStatus;
import com.telmezo.cytadex.protocol.carpool.MVPassenger;
import com.telmezo.cytadex.protocol.carpool.MVPassengerInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVPassengerRideState;
import com.telmezo.cytadex.protocol.carpool.MVPassengerStops;
import com.telmezo.cytadex.protocol.carpool.MVPickUpType;
import com.telmezo.cytadex.protocol.carpool.MVPricePerNumPassengers;
import com.telmezo.cytadex.protocol.carpool.MVPriceRange;
import com.telmezo.cytadex.protocol.carpool.MVPushReceivedRequest;
import com.telmezo.cytadex.protocol.carpool.MVRecurrentRideDetails;
import com.telmezo.cytadex.protocol.carpool.MVRejectReason;
import com.telmezo.cytadex.protocol.carpool.MVRide;
import com.telmezo.cytadex.protocol.carpool.MVRideBalance;
import com.telmezo.cytadex.protocol.carpool.MVRidePassengerDetails;
import com.telmezo.cytadex.protocol.carpool.MVRideSchedule;
import com.telmezo.cytadex.protocol.carpool.MVRideStatus;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;
import com.telmezo.cytadex.protocol.carpool.MVStopsSegment;
import com.telmezo.cytadex.protocol.carpool.MVTotalBalanceResponse;
import com.telmezo.cytadex.protocol.carpool.MVUpdateDriverProfileRequest;
import com.telmezo.cytadex.protocol.carpool.MVUpdateRideConfirmationStatusRequest;
import com.telmezo.cytadex.protocol.common.MVCarPoolWorkDetails;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.common.MVTextOrImage;
import com.telmezo.cytadex.protocol.search.MVSearchRequest;
import com.telmezo.cytadex.protocol.search.MVSearchResponse;
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem;
import com.telmezo.cytadex.protocol.search.MVSearchResultType;
import com.telmezo.cytadex.protocol.taxi.MVGenerateRegistrationRequest;
import com.telmezo.cytadex.protocol.taxi.MVVerificationRequest;
import com.telmezo.cytadex.protocol.taxi.MVVerificationResponse;
import com.telmezo.cytadex.protocol.users.MVCreateUser;
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest;
import com.telmezo.cytadex.protocol.users.MVUpdatePushToken;
import com.telmezo.cytadex.protocol.users.MVUpdateVersionRequest;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Handlers are looked up by path in the map the constructor fills, and each gets a Call whose read
 * fills a new request struct, which keeps its default values when the body is empty. All handlers
 * except createDriverUser and fullSearch use call.user directly, so those paths need a registered
 * user in the Call. Rides and plans are fetched through ownRide and ownPlan, which answer
 * NOT_FOUND both for an unknown id and for another driver's id. driverRide labels a ride future,
 * active or historical by comparing the current time with its departure and arrival.
 */
final class Services {

    static final String CREATE_USER = "V4/UserDetails/CreateDriverUser";

    /** Error codes of the 424 replies. */
    static final int NO_SERVICE = 1, BAD_REQUEST = 2, WRONG_CODE = 3, UNKNOWN_COUPON = 4, COUPON_TAKEN = 5,
            BAD_PRICE = 6, NOT_FOUND = 7, NO_SEATS = 8, BAD_RIDE = 9, BAD_BANK_ACCOUNT = 10;

    /** Places per FullSearch page. */
    private static final int PAGE_SIZE = 10;

    /** A pickup and drop-off this close to the ride's ends make a full ride, in metres. */
    private static final double NEAR = 300;

    /** A longer way round than this makes a detour, in metres. */
    private static final int DETOUR = 1000;

    interface Handler {
        TBase<?, ?> handle(Call call) throws TException, UserError;
    }

    /** One request: the caller (null before CreateDriverUser), its Android-Id and the body. */
    static final class Call {
        final User user;
        final String androidId;
        final byte[] body;

        Call(User user, String androidId, byte[] body) {
            this.user = user;
            this.androidId = androidId;
            this.body = body;
        }

        <T extends TBase<?, ?>> T read(T struct) throws TException {
            if (body.length > 0) {
                new TDeserializer(new TBinaryProtocol.Factory()).deserialize(struct, body);
            }
            return struct;
        }
    }

    static final class UserError extends Exception {
        final int code;
        final String title;

        UserError(int code, String title, String message) {
            super(message);
            this.code = code;
            this.title = title;
        }
    }

    private final BackendState state;
    final Map<String, Handler> handlers = new HashMap<>();

    Services(BackendState state) {
        this.state = state;
        handlers.put(CREATE_USER, this::createDriverUser);
        handlers.put("V4/UserDetails/UpgradeVersion", this::upgradeVersion);
        handlers.put("V4/UserDetails/pushReceived", this::pushReceived);
        handlers.put("V4/CloudSearch/FullSearch", this::fullSearch);
        handlers.put("PhoneVerificationController/GenerateVerificationCode", this::generateVerificationCode);
        handlers.put("PhoneVerificationController/Verify", this::verify);
        handlers.put("CarPoolDriver/FacebookConnect", this::facebookConnect);
        handlers.put("CarPoolDriver/SetNewDriverDetails", this::setNewDriverDetails);
        handlers.put("CarPoolDriver/UpdateDriverDetails", this::updateDriverDetails);
        handlers.put("CarPoolDriver/GetDriverDetails", this::getDriverDetails);
        handlers.put("CarPoolDriver/UpdatePushToken", this::updatePushToken);
        handlers.put("CarPoolDriver/AssignCouponToDriver", this::assignCoupon);
        handlers.put("CarPoolDriver/GetAllBanks", this::getAllBanks);
        handlers.put("CarPoolDriver/CreateOrUpdateBankAccount", this::createOrUpdateBankAccount);
        handlers.put("CarPoolDriver/GetBalance", this::getBalance);
        handlers.put("CarPoolDriver/CalculatePrice", this::calculatePrice);
        handlers.put("CarPoolDriver/CreateOrUpdateRide", this::createOrUpdateRide);
        handlers.put("CarPoolDriver/CreateOrUpdateRideSchedule", this::createOrUpdateRideSchedule);
        handlers.put("CarPoolDriver/CancelRide", this::cancelRide);
        handlers.put("CarPoolDriver/CancelPlan", this::cancelPlan);
        handlers.put("CarPoolDriver/GetDriverRides", this::getDriverRides);
        handlers.put("CarPoolDriver/GetRide", this::getRide);
        handlers.put("CarPoolDriver/DriverUpdateApproval", this::driverUpdateApproval);
        handlers.put("CarPoolDriver/DriverUpdateRiderState", this::driverUpdateRiderState);
        handlers.put("CarPoolDriver/ConfirmRide", this::confirmRide);
        handlers.put("CarPoolDriver/IsStillRelevant", this::isStillRelevant);
        handlers.put("CarPoolDriver/UpdateRideConfirmationStatus", this::updateRideConfirmationStatus);
    }

    // Users and registration

    private TBase<?, ?> createDriverUser(Call call) throws TException, UserError {
        MVCreateUserRequest request = call.read(new MVCreateUserRequest());
        BackendState.Metro metro = request.isSetMetroId() ? BackendState.METROS.get(request.getMetroId()) : state.metroAt(request.getLocation());
        if (metro == null) {
            throw new UserError(NO_SERVICE, "Not available here", "Carpool is not available in this area yet.");
        }
        User user = state.addUser(metro.id);
        user.androidId = request.isSetAndroidId() ? request.getAndroidId() : call.androidId;
        return new MVCreateCarPoolDriverResponse(new MVCreateUser(user.userKey, metro.id));
    }

    private TBase<?, ?> upgradeVersion(Call call) throws TException {
        call.user.version = call.read(new MVUpdateVersionRequest()).getVersion();
        return null;
    }

    private TBase<?, ?> generateVerificationCode(Call call) throws TException, UserError {
        String phone = call.read(new MVGenerateRegistrationRequest()).getPhoneNumber();
        if (phone == null || phone.trim().isEmpty()) {
            throw new UserError(BAD_REQUEST, "Phone number missing", "Please enter your phone number.");
        }
        state.codes.put(phone, String.format(Locale.ROOT, "%04d", state.random.nextInt(10000)));
        call.user.pendingPhone = phone;
        return null;
    }

    /**
     * Accepts only the code last sent to the caller's phone. The answer's verified says whether a
     * driver had already verified that phone (a returning driver, whom the app then counts as
     * registered); a phone not seen before answers false, and the app goes on with the journey.
     */
    private TBase<?, ?> verify(Call call) throws TException, UserError {
        String code = call.read(new MVVerificationRequest()).getCode();
        String phone = call.user.pendingPhone;
        if (phone == null || code == null || !code.equals(state.codes.get(phone))) {
            throw new UserError(WRONG_CODE, "Wrong code", "The code you entered is not correct.");
        }
        boolean known = false;
        for (User other : state.users.values()) {
            known |= other != call.user && other.phoneVerified && phone.equals(other.phoneNumber);
        }
        call.user.phoneNumber = phone;
        call.user.phoneVerified = true;
        return new MVVerificationResponse(known);
    }

    /** A driver is new when no other user connected the same Facebook user. */
    private TBase<?, ?> facebookConnect(Call call) throws TException {
        String fbUserId = call.read(new MVDriverConnectFacebookRequest()).getFbUserId();
        boolean isNew = true;
        for (User other : state.users.values()) {
            if (other != call.user && fbUserId != null && fbUserId.equals(other.fbUserId)) {
                isNew = false;
            }
        }
        call.user.fbUserId = fbUserId;
        return new MVDriverConnectFacebookResponse(isNew);
    }

    /** The registration profile: names and the company email. */
    private TBase<?, ?> setNewDriverDetails(Call call) throws TException {
        MVCreateDriverProfileRequest request = call.read(new MVCreateDriverProfileRequest());
        call.user.firstName = request.getFirstName();
        call.user.lastName = request.getLastName();
        call.user.companyEmail = request.getEmail();
        return null;
    }

    /** Only the fields the app set change. */
    private TBase<?, ?> updateDriverDetails(Call call) throws TException {
        MVUpdateDriverProfileRequest request = call.read(new MVUpdateDriverProfileRequest());
        User user = call.user;
        if (request.isSetFirstName()) user.firstName = request.firstName;
        if (request.isSetLastName()) user.lastName = request.lastName;
        if (request.isSetSelfDescription()) user.selfDescription = request.selfDescription;
        if (request.isSetCarNumber()) user.carNumber = request.carNumber;
        if (request.isSetCarModel()) user.carModel = request.carModel;
        if (request.isSetCarColor()) user.carColor = request.carColor;
        if (request.isSetMaxNumPassengers()) user.maxNumPassengers = request.maxNumPassengers;
        if (request.isSetAllowMultiplePickupPoints()) user.allowMultiplePickupPoints = request.allowMultiplePickupPoints;
        if (request.isSetDriversWorkData()) {
            MVCarPoolWorkDetails work = request.driversWorkData;
            if (work.isSetCompanyName()) user.companyName = work.getCompanyName();
            if (work.isSetCompanyEmail()) user.companyEmail = work.getCompanyEmail();
        }
        return null;
    }

    private TBase<?, ?> getDriverDetails(Call call) {
        User user = call.user;
        MVCarpoolDriver driver = new MVCarpoolDriver(user.firstName, user.lastName, user.phoneNumber, user.rating,
                user.profileImageUrl, user.selfDescription, user.allowMultiplePickupPoints);
        if (user.companyName != null || user.companyEmail != null) {
            driver.setWorkDetails(new MVCarPoolWorkDetails().setCompanyName(user.companyName).setCompanyEmail(user.companyEmail));
        }
        driver.setConfirmationSettings(settings(user));
        driver.setCar(new MVCar(user.carNumber, user.carModel, user.carColor, user.carImageUrl, user.maxNumPassengers));
        MVBankAccountStatus bank = new MVBankAccountStatus();
        bank.isBankAccountSet = user.bankAccount != null;
        MVDriverDetailsResponse response = new MVDriverDetailsResponse();
        response.driverDetails = new MVCarpoolDriverDetails(driver, bank);
        return response;
    }

    private TBase<?, ?> updatePushToken(Call call) throws TException {
        call.user.pushToken = call.read(new MVUpdatePushToken()).getToken();
        return null;
    }

    private TBase<?, ?> pushReceived(Call call) throws TException {
        call.user.pushIds.add(call.read(new MVPushReceivedRequest()).getPushId());
        return null;
    }

    /** Accepts a registered code; a driver keeps the one coupon first assigned. */
    private TBase<?, ?> assignCoupon(Call call) throws TException, UserError {
        String code = call.read(new MVAssignCouponToDriverRequest()).couponCode;
        BackendState.Coupon coupon = code == null ? null : state.coupons.get(code.trim());
        if (coupon == null) {
            throw new UserError(UNKNOWN_COUPON, "Unknown coupon", "This coupon code is not valid.");
        }
        if (call.user.couponCode != null && !call.user.couponCode.equals(coupon.code)) {
            throw new UserError(COUPON_TAKEN, "Coupon already used", "You already have a coupon.");
        }
        call.user.couponCode = coupon.code;
        MVAssignCouponToDriverResponse response = new MVAssignCouponToDriverResponse();
        response.couponType = coupon.type;
        response.bonusAmount = price(call.user, coupon.bonusAmount);
        response.period = coupon.period;
        response.setPeriodIsSet(true);
        response.validUntil = coupon.validUntil;
        response.setValidUntilIsSet(true);
        return response;
    }

    // Banks and balance

    private TBase<?, ?> getAllBanks(Call call) {
        return new MVGetBanksResponse(new ArrayList<>(state.banks(call.user.metroId)));
    }

    /** The bank must be one of the metro's, and the numbers within its lengths. */
    private TBase<?, ?> createOrUpdateBankAccount(Call call) throws TException, UserError {
        MVBankAccount account = call.read(new MVCreateOrUpdateBankAccountRequest()).getBankAccount();
        MVBank bank = null;
        for (MVBank each : state.banks(call.user.metroId)) {
            if (account != null && each.getBankCode().equals(account.bankCode)) {
                bank = each;
            }
        }
        if (bank == null) {
            throw new UserError(BAD_BANK_ACCOUNT, "Unknown bank", "Please choose your bank from the list.");
        }
        if (isBlank(account.accountNumber) || account.accountNumber.length() > bank.getMaxAccountNumberLength()
                || (account.branchNumber != null && account.branchNumber.length() > bank.getMaxBranchNumberLength())) {
            throw new UserError(BAD_BANK_ACCOUNT, "Invalid account", "Please check the branch and account numbers.");
        }
        call.user.bankAccount = account;
        return null;
    }

    /** What the dropped-off passengers paid, by ride and by month, newest first. */
    private TBase<?, ?> getBalance(Call call) {
        Map<Long, MVMonthlyBalance> months = new TreeMap<>(Collections.reverseOrder());
        List<Ride> rides = state.rides(call.user);
        Collections.reverse(rides);
        for (Ride ride : rides) {
            int finished = 0;
            long paid = 0;
            for (Passenger passenger : ride.passengers) {
                if (passenger.isApproved() && passenger.riderState == MVRiderState.DROP_OFF) {
                    finished++;
                    paid += passenger.price;
                }
            }
            if (finished == 0) {
                continue;
            }
            MVMonthlyBalance month = months.computeIfAbsent(BackendState.startOf(ride.departureTime, Calendar.MONTH), start -> {
                MVMonthlyBalance balance = new MVMonthlyBalance();
                balance.monthDate = start;
                balance.monthTotalPayment = price(call.user, 0);
                balance.rideBalances = new ArrayList<>();
                return balance;
            });
            MVRideBalance rideBalance = new MVRideBalance();
            rideBalance.rideId = ride.rideId;
            rideBalance.rideTime = ride.departureTime;
            rideBalance.numFinishedPassengers = finished;
            rideBalance.ridePayment = price(call.user, paid);
            month.rideBalances.add(rideBalance);
            month.monthTotalPayment.setAmount(month.monthTotalPayment.getAmount() + paid);
        }
        return new MVTotalBalanceResponse(new ArrayList<>(months.values()));
    }

    // Prices, rides and plans

    private TBase<?, ?> calculatePrice(Call call) throws TException, UserError {
        MVCalculatePriceRequest request = call.read(new MVCalculatePriceRequest());
        MVJourneyInfo journey = checkJourney(new MVJourneyInfo(request.getOrigin(), request.getDestination()));
        return new MVCalculatePriceResponse(priceRange(call.user, journey));
    }

    /**
     * A new one-off ride, or a change of an existing ride's journey, time or price. With no price
     * sent, a new ride or a changed route takes the recommended fare; an unchanged route keeps its
     * fare.
     */
    private TBase<?, ?> createOrUpdateRide(Call call) throws TException, UserError {
        MVDriverCreateOrUpateRideRequest request = call.read(new MVDriverCreateOrUpateRideRequest());
        Ride ride = request.isSetRideId() ? ownRide(call.user, request.rideId) : null;
        MVJourneyInfo journey = checkJourney(request.isSetJourney() ? request.journey : ride == null ? null : ride.journey);
        if (request.rideTime <= state.now()) {
            throw new UserError(BAD_RIDE, "Time has passed", "Please choose a time in the future.");
        }
        long[] range = BackendState.priceRange(state.metro(call.user), origin(journey), destination(journey));
        long price = request.isSetFullRidePrice() ? checkPrice(call.user, range, request.fullRidePrice)
                : ride == null || !sameRoute(journey, ride.journey) ? range[1] : ride.price;
        if (ride == null) {
            ride = state.addRide(call.user.userKey, journey, request.rideTime, price);
        } else {
            ride.journey = journey;
            ride.price = price;
            state.setTime(ride, request.rideTime);
        }
        MVDriverCreateOrUpdateRideResponse response = new MVDriverCreateOrUpdateRideResponse();
        response.ride = withPassengers(call.user, ride);
        return response;
    }

    /**
     * A new plan, or a change of one; either way its coming rides are made anew. With no price
     * sent, the fare follows the route as a ride's does.
     */
    private TBase<?, ?> createOrUpdateRideSchedule(Call call) throws TException, UserError {
        MVCreateOrUpdateRideScheduleRequest request = call.read(new MVCreateOrUpdateRideScheduleRequest());
        MVJourneyInfo journey = checkJourney(request.journeyInfo);
        if (request.days == null || request.dayTime == null || !hasAnyDay(request)) {
            throw new UserError(BAD_REQUEST, "No days", "Please choose the days and time of your rides.");
        }
        long[] range = BackendState.priceRange(state.metro(call.user), origin(journey), destination(journey));
        Plan existing = request.isSetRideScheduleId() ? ownPlan(call.user, request.rideScheduleId) : null;
        long price = request.isSetFullRidePrice() ? checkPrice(call.user, range, request.fullRidePrice)
                : existing == null || !sameRoute(journey, existing.journey) ? range[1] : existing.price;
        Plan plan = existing != null ? existing : state.addPlan(call.user.userKey);
        plan.journey = journey;
        plan.days = request.days;
        plan.dayTime = request.dayTime;
        plan.startDate = request.startDate;
        plan.price = price;
        state.schedule(plan);
        MVRideSchedule schedule = new MVRideSchedule();
        schedule.rideScheduleId = plan.planId;
        schedule.journeyInfo = plan.journey;
        schedule.days = plan.days;
        schedule.dayTime = plan.dayTime;
        schedule.startDate = plan.startDate;
        MVCreateOrUpdateRideScheduleResponse response = new MVCreateOrUpdateRideScheduleResponse();
        response.rideSchedule = schedule;
        return response;
    }

    private TBase<?, ?> cancelRide(Call call) throws TException, UserError {
        Ride ride = ownRide(call.user, call.read(new MVDriverCancelRideRequest()).rideId);
        state.rides.remove(ride.rideId);
        MVDriverCancelRideResponse response = new MVDriverCancelRideResponse();
        response.driverConfirmationSettings = settings(call.user);
        return response;
    }

    /** Ends the plan; its coming rides go, except those passengers asked for or were approved on. */
    private TBase<?, ?> cancelPlan(Call call) throws TException, UserError {
        Plan plan = ownPlan(call.user, call.read(new MVDriverCancelPlanRequest()).planId);
        state.dropFutureRides(plan);
        state.plans.remove(plan.planId);
        return null;
    }

    /** Future, active and historical rides by the time now, as the request's flags ask. */
    private TBase<?, ?> getDriverRides(Call call) throws TException {
        MVDriverRidesRequest request = call.read(new MVDriverRidesRequest());
        Map<String, MVPassenger> passengers = new LinkedHashMap<>();
        MVDriverRidesResponse response = new MVDriverRidesResponse(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (Ride ride : state.rides(call.user)) {
            MVDriverRide driverRide = driverRide(call.user, ride);
            if (driverRide.isSetFutureRide() && request.includeFutureRides) {
                response.getFutureRides().add(driverRide.getFutureRide());
            } else if (driverRide.isSetActiveRide() && request.includeActiveRides) {
                response.getActiveRides().add(driverRide.getActiveRide());
            } else if (driverRide.isSetHistoricalRide() && request.includeHistoricalRides) {
                response.getHistoricalRides().add(driverRide.getHistoricalRide());
            } else {
                continue;
            }
            for (Passenger passenger : ride.passengers) {
                passengers.put(passenger.passengerId, passenger(passenger));
            }
        }
        response.setPassengers(new ArrayList<>(passengers.values()));
        return response;
    }

    private TBase<?, ?> getRide(Call call) throws TException, UserError {
        Ride ride = ownRide(call.user, call.read(new MVDriverGetRideRequest()).rideId);
        MVDriverGetRideResponse response = new MVDriverGetRideResponse();
        response.ride = withPassengers(call.user, ride);
        return response;
    }

    /**
     * Approves (while seats are left) or rejects, keeping the reject details, before the ride starts.
     * A rejection because the driver is not driving cancels the ride.
     */
    private TBase<?, ?> driverUpdateApproval(Call call) throws TException, UserError {
        MVDriverUpdateApprovalRequest request = call.read(new MVDriverUpdateApprovalRequest());
        Ride ride = ownRide(call.user, request.futureRideId);
        Passenger passenger = ownPassenger(ride, request.passengerId);
        if (ride.departureTime <= state.now()) {
            throw new UserError(BAD_RIDE, "Ride started", "This ride has already started.");
        }
        if (passenger.invitationState == MVInvitationState.CANCELED) {
            throw new UserError(BAD_RIDE, "Request canceled", "The passenger canceled this request.");
        }
        if (request.isApproved) {
            if (!passenger.isApproved() && seatsLeft(call.user, ride) <= 0) {
                throw new UserError(NO_SEATS, "No seats left", "There are no seats left on this ride.");
            }
            passenger.invitationState = MVInvitationState.APPROVED;
            passenger.rejectDetails = null;
        } else {
            passenger.invitationState = MVInvitationState.REJECTED;
            passenger.rejectDetails = request.rejectDetails;
            // "I am not driving this ride": the ride goes, as with CancelRide.
            if (request.rejectDetails != null && request.rejectDetails.reason == MVRejectReason.CANCEL_RIDE) {
                state.rides.remove(ride.rideId);
            }
        }
        passenger.answerTime = state.now();
        MVDriverUpdateApprovalResponse response = new MVDriverUpdateApprovalResponse();
        response.action = MVDriverUpdateApprovalAction.NOTHING;
        // The approval that brings the lot's passenger count gets the parking spot, if one is left.
        if (request.isApproved && ride.parkingLot != null && ride.approvedCount() == ride.parkingLot.getType()) {
            response.action = ride.parkedCars < ride.parkingLot.getCapacity() ? MVDriverUpdateApprovalAction.GOT_PARKING_POPUP
                    : MVDriverUpdateApprovalAction.PARKING_UNAVILABLE_POPUP;
        }
        response.driverConfirmationSettings = settings(call.user);
        return response;
    }

    /** Drop-off (with the driver's rating) or missing, for an approved passenger once the ride started. */
    private TBase<?, ?> driverUpdateRiderState(Call call) throws TException, UserError {
        MVDriverUpdateRiderStateRequest request = call.read(new MVDriverUpdateRiderStateRequest());
        Ride ride = ownRide(call.user, request.rideId);
        Passenger passenger = ownPassenger(ride, request.passengerId);
        if (!passenger.isApproved()) {
            throw new UserError(BAD_RIDE, "Not a rider", "This passenger is not on the ride.");
        }
        if (ride.departureTime > state.now()) {
            throw new UserError(BAD_RIDE, "Ride not started", "This ride has not started yet.");
        }
        if (request.isSetRiderState()) {
            passenger.riderState = request.riderState;
        }
        if (request.isSetPassengerRating()) {
            passenger.driverRating = request.passengerRating;
        }
        if (request.isSetUserLocation()) {
            passenger.driverLocation = request.userLocation.getLatLon();
        }
        return null;
    }

    /** Confirms the ride; the daily flag confirms all the driver's rides of that day. */
    private TBase<?, ?> confirmRide(Call call) throws TException, UserError {
        MVDriverConfirmRideRequest request = call.read(new MVDriverConfirmRideRequest());
        Ride ride = ownRide(call.user, request.rideId);
        ride.confirmed = true;
        if (request.isSetDaily() && request.daily) {
            for (Ride other : state.rides(call.user)) {
                other.confirmed |= BackendState.sameDay(other.departureTime, ride.departureTime);
            }
        }
        return null;
    }

    /** The ride (driverPlanId) is relevant until it ends; a passenger (clientHash) while waiting for an answer. */
    private TBase<?, ?> isStillRelevant(Call call) throws TException {
        MVIsStillRelevantRequest request = call.read(new MVIsStillRelevantRequest());
        Ride ride = state.rides.get(request.getDriverPlanId());
        boolean relevant = false;
        if (ride != null && ride.driverKey.equals(call.user.userKey)) {
            Passenger passenger = isBlank(request.getClientHash()) ? null : ride.passenger(request.getClientHash());
            relevant = isBlank(request.getClientHash()) ? ride.arrivalTime > state.now()
                    : passenger != null && passenger.invitationState == MVInvitationState.INTERESTED;
        }
        return new MVIsStillRelevantResponse(relevant);
    }

    private TBase<?, ?> updateRideConfirmationStatus(Call call) throws TException, UserError {
        MVUpdateRideConfirmationStatusRequest request = call.read(new MVUpdateRideConfirmationStatusRequest());
        if (request.rideConfirmationStatus == null) {
            throw new UserError(BAD_REQUEST, "No setting", "Please choose how to confirm your rides.");
        }
        call.user.confirmationStatus = request.rideConfirmationStatus;
        return null;
    }

    /** Pages of the registered places whose name or address holds the query. */
    private TBase<?, ?> fullSearch(Call call) throws TException {
        MVSearchRequest request = call.read(new MVSearchRequest());
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<MVSearchResponseItem> items = new ArrayList<>();
        int skip = request.getPage() * PAGE_SIZE;
        for (BackendState.Place place : state.places) {
            boolean matches = !query.isEmpty() && (place.name.toLowerCase(Locale.ROOT).contains(query)
                    || (place.address != null && place.address.toLowerCase(Locale.ROOT).contains(query)));
            if (!matches || skip-- > 0) {
                continue;
            }
            if (items.size() == PAGE_SIZE) {
                break;
            }
            List<MVTextOrImage> subTitle = place.address == null ? new ArrayList<>() : Collections.singletonList(MVTextOrImage.text(place.address));
            items.add(new MVSearchResponseItem(place.id, MVSearchResultType.SITE, place.name, place.name, place.latLon, subTitle).setHasPoint(true));
        }
        return new MVSearchResponse(items);
    }

    // What the handlers share

    private Ride ownRide(User user, int rideId) throws UserError {
        Ride ride = state.rides.get(rideId);
        if (ride == null || !ride.driverKey.equals(user.userKey)) {
            throw new UserError(NOT_FOUND, "Ride not found", "This ride no longer exists.");
        }
        return ride;
    }

    private Plan ownPlan(User user, int planId) throws UserError {
        Plan plan = state.plans.get(planId);
        if (plan == null || !plan.driverKey.equals(user.userKey)) {
            throw new UserError(NOT_FOUND, "Plan not found", "This ride plan no longer exists.");
        }
        return plan;
    }

    private static Passenger ownPassenger(Ride ride, String passengerId) throws UserError {
        Passenger passenger = passengerId == null ? null : ride.passenger(passengerId);
        if (passenger == null) {
            throw new UserError(NOT_FOUND, "Passenger not found", "This passenger is not on the ride.");
        }
        return passenger;
    }

    private static MVJourneyInfo checkJourney(MVJourneyInfo journey) throws UserError {
        if (journey == null || journey.getOrigin() == null || journey.getDestination() == null
                || journey.getOrigin().getLatLon() == null || journey.getDestination().getLatLon() == null) {
            throw new UserError(BAD_REQUEST, "Missing locations", "Please choose where the ride starts and ends.");
        }
        return journey;
    }

    private long checkPrice(User user, long[] range, MVCarPoolPrice price) throws UserError {
        if (price.getAmount() < range[0] || price.getAmount() > range[2]) {
            throw new UserError(BAD_PRICE, "Price out of range", "The price must be between "
                    + amount(user, range[0]) + " and " + amount(user, range[2]) + ".");
        }
        return price.getAmount();
    }

    private String amount(User user, long hundredths) {
        return String.format(Locale.ROOT, "%d.%02d %s", hundredths / 100, hundredths % 100, state.metro(user).currency);
    }

    private static boolean hasAnyDay(MVCreateOrUpdateRideScheduleRequest request) {
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            if (BackendState.isOn(request.days, day)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean sameRoute(MVJourneyInfo journey, MVJourneyInfo other) {
        return origin(journey).equals(origin(other)) && destination(journey).equals(destination(other));
    }

    private static MVLatLon origin(MVJourneyInfo journey) {
        return journey.getOrigin().getLatLon();
    }

    private static MVLatLon destination(MVJourneyInfo journey) {
        return journey.getDestination().getLatLon();
    }

    private MVCarPoolPrice price(User user, long amount) {
        return new MVCarPoolPrice(state.metro(user).currency, amount);
    }

    /** The range, with price levels: 1 passenger from halfway to max, 2 from recommended, 3 from min. */
    private MVPriceRange priceRange(User user, MVJourneyInfo journey) {
        BackendState.Metro metro = state.metro(user);
        long[] range = BackendState.priceRange(metro, origin(journey), destination(journey));
        MVPriceRange result = new MVPriceRange();
        result.minPrice = price(user, range[0]);
        result.recommended = price(user, range[1]);
        result.maxPrice = price(user, range[2]);
        result.priceLevels = Arrays.asList(
                new MVPricePerNumPassengers(1, price(user, BackendState.round(metro, (range[1] + range[2]) / 2.0))),
                new MVPricePerNumPassengers(2, result.recommended),
                new MVPricePerNumPassengers(3, result.minPrice));
        return result;
    }

    private MVDriverConfirmationSettings settings(User user) {
        int requests = 0, answered = 0, approved = 0;
        long waited = 0;
        for (Ride ride : state.rides(user)) {
            for (Passenger passenger : ride.passengers) {
                requests++;
                if (passenger.answerTime > 0) {
                    answered++;
                    waited += passenger.answerTime - passenger.requestTime;
                    approved += passenger.isApproved() ? 1 : 0;
                }
            }
        }
        MVConfirmationRate rate = new MVConfirmationRate(answered == 0 ? 100 : approved * 100 / answered,
                requests == 0 ? 100 : answered * 100 / requests, answered == 0 ? 0 : (int) (waited / answered / 60000));
        return new MVDriverConfirmationSettings(user.allowAutoConfirm, user.confirmationStatus).setConfirmationRate(rate);
    }

    private int seatsLeft(User user, Ride ride) {
        int seats = user.maxNumPassengers;
        for (Passenger passenger : ride.passengers) {
            seats -= passenger.isApproved() ? 1 : 0;
        }
        return Math.max(0, seats);
    }

    private MVDriverRideWithPassengers withPassengers(User user, Ride ride) {
        MVDriverRideWithPassengers result = new MVDriverRideWithPassengers();
        result.passengers = new ArrayList<>();
        for (Passenger passenger : ride.passengers) {
            result.passengers.add(passenger(passenger));
        }
        result.ride = driverRide(user, ride);
        return result;
    }

    /** Future before departure, active until arrival, historical after. */
    private MVDriverRide driverRide(User user, Ride ride) {
        long now = state.now();
        MVRide mvRide = new MVRide(ride.rideId, ride.journey, price(user, ride.price), ride.departureTime, ride.arrivalTime,
                seatsLeft(user, ride), new ArrayList<>());
        Plan plan = ride.planId == null ? null : state.plans.get(ride.planId);
        if (plan != null) {
            mvRide.setRecurrentRideDetails(new MVRecurrentRideDetails(plan.planId, plan.days));
        }
        if (ride.parkingLot != null) {
            boolean reserved = ride.approvedCount() >= ride.parkingLot.getType() && ride.parkedCars < ride.parkingLot.getCapacity();
            mvRide.setParking(new MVParking(ride.parkingLot, new MVParkingAvailability(ride.parkedCars),
                    reserved ? MVParkingStatus.ELIGIBLE : MVParkingStatus.NOT_ELIGIBLE));
        }
        if (ride.departureTime > now) {
            MVDriverFutureRide future = new MVDriverFutureRide();
            future.ride = mvRide;
            future.passengers = new ArrayList<>();
            for (Passenger passenger : ride.passengers) {
                future.passengers.add(new MVPassengerInvitationState(passenger.passengerId, passenger.invitationState, details(user, ride, passenger)));
            }
            future.isConfirmed = ride.confirmed;
            future.priceRange = priceRange(user, ride.journey);
            return MVDriverRide.futureRide(future);
        }
        List<MVPassengerRideState> riders = new ArrayList<>();
        boolean allOff = true, pickupsAhead = false;
        for (Passenger passenger : ride.passengers) {
            if (passenger.isApproved()) {
                MVPassengerRideState rider = new MVPassengerRideState();
                rider.passengerId = passenger.passengerId;
                rider.pickupApprovedByPassenger = true;
                rider.pickupApprovedByDriver = true;
                rider.invitationState = passenger.invitationState;
                rider.details = details(user, ride, passenger);
                rider.riderState = passenger.riderState;
                riders.add(rider);
                allOff &= passenger.riderState != MVRiderState.RIDER;
                pickupsAhead |= passenger.pickUpTime(ride) > now;
            }
        }
        if (ride.arrivalTime > now) {
            MVDriverActiveRide active = new MVDriverActiveRide();
            active.ride = mvRide;
            active.riders = riders;
            active.rideStatus = !riders.isEmpty() && allOff ? MVRideStatus.FINISHED
                    : pickupsAhead ? MVRideStatus.DRIVING_TO_PICKUP_LOCATION : MVRideStatus.DRIVING_TO_DESTINATION;
            return MVDriverRide.activeRide(active);
        }
        MVDriverHistoricalRide historical = new MVDriverHistoricalRide();
        historical.ride = mvRide;
        historical.riders = riders;
        return MVDriverRide.historicalRide(historical);
    }

    /**
     * Stops: 0 the ride's origin, then the pickup, the drop-off and the ride's destination. The
     * route stops' first segment runs from the pickup to the drop-off, the second from the origin
     * to the pickup.
     */
    private MVRidePassengerDetails details(User user, Ride ride, Passenger passenger) {
        MVLatLon from = origin(ride.journey), to = destination(ride.journey);
        MVLatLon pickup = passenger.pickup.getLatLon(), dropOff = passenger.dropOff.getLatLon();
        int detour = (int) Math.max(0, BackendState.distance(from, pickup) + BackendState.distance(pickup, dropOff)
                + BackendState.distance(dropOff, to) - BackendState.distance(from, to));
        boolean pickupAtStart = BackendState.distance(from, pickup) < NEAR;
        MVRidePassengerDetails details = new MVRidePassengerDetails();
        details.pickUpType = pickupAtStart && BackendState.distance(dropOff, to) < NEAR ? MVPickUpType.FULL_RIDE
                : detour > DETOUR ? MVPickUpType.DETOUR : MVPickUpType.ON_ROUTE;
        details.passengerStops = new MVJourneyInfo(passenger.pickup, passenger.dropOff);
        details.driverEarningForPassenger = price(user, passenger.price);
        details.detourMeters = detour;
        details.setDetourMetersIsSet(true);
        details.pickUpTime = passenger.pickUpTime(ride);
        details.dropOffTime = passenger.dropOffTime(ride);
        // The pickup shares stop 0 with the ride's origin when it is there; the drop-off follows it.
        short pickupStop = (short) (pickupAtStart ? 0 : 1);
        details.routeStops = new MVPassengerStops(new MVStopsSegment((short) 0, pickupStop),
                new MVStopsSegment(pickupStop, (short) (pickupStop + 1)));
        details.validForParking = ride.parkingLot != null;
        details.setValidForParkingIsSet(true);
        details.numberOfTickets = 1;
        details.setNumberOfTicketsIsSet(true);
        return details;
    }

    private static MVPassenger passenger(Passenger passenger) {
        MVPassenger result = new MVPassenger();
        result.passengerId = passenger.passengerId;
        result.firstName = passenger.firstName;
        result.lastName = passenger.lastName;
        result.phoneNumber = passenger.phoneNumber;
        result.rating = passenger.rating;
        result.setFbFriendsNumIsSet(true);
        return result;
    }
}
