/*
 * Builds the driver's carpool server requests, adds the caller's listener to each, enqueues it and
 * returns the request itself as a Cancellable handle. Most public methods send their request
 * through enqueueRequest. That method adds a second listener which, on a response, clears and
 * reloads every ride through the shared RideManager, so the cached rides follow what the server
 * changed. requestRidePlan calls enqueue directly and skips that reload. fetchPassengerRideSync
 * hands back a Future instead of taking a listener. The schedule update also sends a local
 * broadcast before it enqueues.
 */
package com.cytadex.carpool.driver.requests;

import static com.cytadex.commons.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.location.Location;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.ContextNotifier;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectReason;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.api.request.ServerResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.request.base.RequestHandler;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.Calendar;
import java.util.concurrent.Future;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DriverRequestFactory extends RequestHandler {

    /**
     * Ride cache that enqueueRequest clears and reloads after each response to a request it sent;
     * the constructor fixes it for the factory's lifetime.
     */
    private final RideManager ridesProvider;

    public DriverRequestFactory(@NonNull RequestContext requestContext, @NonNull RequestQueue requestQueue, @NonNull ContextNotifier ctxNotifier, @NonNull RideManager ridesProvider) {
        super(requestContext, requestQueue, ctxNotifier);
        // checkNotNull hands the argument back, so a null provider is rejected at construction
        // rather than later inside a response callback.
        this.ridesProvider = checkNotNull(ridesProvider, "ridesProvider");
    }

    /**
     * Moves the given time forward to a date that matches the days of the week.
     */
    private long alignToDaysOfWeek(long time, DaysOfWeek daysOfWeek) {
        // Calendar.getInstance uses the device's default time zone, so the weekday is the local
        // weekday of the instant, not the UTC one.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int daysUntilNext = daysOfWeek.daysUntilNext(cal.get(Calendar.DAY_OF_WEEK));
        // Adding to DAY_OF_WEEK moves the date forward by whole days and keeps the local time of
        // day. For example, Monday 08:00 with an offset of 2 becomes Wednesday 08:00.
        cal.add(Calendar.DAY_OF_WEEK, daysUntilNext);
        return cal.getTimeInMillis();
    }

    /**
     * Shared by the active and historical rider-state methods, which differ only in where the ride
     * id comes from. It goes through enqueueRequest, so every rider-state update ends with a ride
     * reload.
     */
    private Cancellable requestRiderStateUpdate(@NonNull ServerId rideId,
                                                @NonNull String passengerId,
                                                @NonNull PassengerRideState rideState,
                                                @Nullable Integer passengerRating,
                                                @NonNull RequestListener<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse> listener,
                                                @Nullable Location location) {
        DriverUpdateRiderStateRequest request = new DriverUpdateRiderStateRequest(getRequestContext(), rideId, passengerId, rideState, passengerRating, location);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * Builds a CalculatePriceRequest for the route and time and calls enqueue directly, so a
     * response here does not clear or reload the ride cache.
     */
    @CheckResult
    public Cancellable requestRidePlan(@NonNull LocationDescriptor from, @NonNull LocationDescriptor to, long timeUtcMs, @NonNull RequestListener<CalculatePriceRequest, CalculatePriceResponse> listener) {
        CalculatePriceRequest request = new CalculatePriceRequest(getRequestContext(), from, to, timeUtcMs);
        request.addListener(listener);
        enqueue(request);
        return request;
    }

    /**
     * Despite its name, this sends a CancelPlanRequest for the given ride id, and it reloads rides
     * on response.
     */
    @CheckResult
    public Cancellable requestRideById(@NonNull ServerId rideId, @NonNull RequestListener<CancelPlanRequest, CancelPlanResponse> listener) {
        CancelPlanRequest request = new CancelPlanRequest(getRequestContext(), rideId);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * Same as the three-argument overload with isLastRide set to false.
     */
    @CheckResult
    public Cancellable requestFutureRide(@NonNull ServerId futureRideId, @NonNull RequestListener<CancelRideRequest, CancelRideResponse> listener) {
        return requestFutureRide(futureRideId, false, listener);
    }

    /**
     * Sends a CancelRideRequest and passes isLastRide into the request unchanged.
     */
    @CheckResult
    public Cancellable requestFutureRide(@NonNull ServerId futureRideId, boolean isLastRide, @NonNull RequestListener<CancelRideRequest, CancelRideResponse> listener) {
        CancelRideRequest request = new CancelRideRequest(getRequestContext(), futureRideId, isLastRide);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * Uses enqueueForFuture instead of enqueueRequest, so no listener is attached and no ride
     * reload follows. The caller reads the result through Future.get, which blocks until it
     * arrives.
     */
    @CheckResult
    public Future<IsStillRelevantResponse> fetchPassengerRideSync(ServerId futureRideId, String passengerId) {
        IsStillRelevantRequest request = new IsStillRelevantRequest(getRequestContext(), futureRideId, passengerId);

        Future<IsStillRelevantResponse> response = enqueueForFuture(request);
        return response;
    }

    /**
     * Same as the three-argument overload with isFirstConfirm set to false.
     */
    @CheckResult
    public Cancellable requestActiveRide(@NonNull ServerId activeRideId, @NonNull RequestListener<ConfirmRideRequest, ConfirmRideResponse> listener) {
        return requestActiveRide(activeRideId, false, listener);
    }

    /**
     * Sends a ConfirmRideRequest that carries the isFirstConfirm flag.
     */
    @CheckResult
    public Cancellable requestActiveRide(@NonNull ServerId activeRideId, boolean isFirstConfirm, @NonNull RequestListener<ConfirmRideRequest, ConfirmRideResponse> listener) {
        ConfirmRideRequest request = new ConfirmRideRequest(getRequestContext(), activeRideId, isFirstConfirm);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * Sends a CreateOrUpdateRideRequest. A null futureRideId or priceInfo is passed through as
     * given.
     */
    @CheckResult
    public Cancellable requestUpdateJourneyPrice(@NonNull JourneyInfo journey, long timeUtcMs, @Nullable ServerId futureRideId, @Nullable PriceInfo priceInfo, @NonNull RequestListener<CreateOrUpdateRideRequest, CreateOrUpdateRideResponse> listener) {
        CreateOrUpdateRideRequest request = new CreateOrUpdateRideRequest(getRequestContext(), journey, timeUtcMs, futureRideId, priceInfo);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * The schedule keeps two times: the time of day, taken from timeUtcMs, and the first ride
     * date, found by moving either now or timeUtcMs forward to an allowed weekday.
     */
    @CheckResult
    public Cancellable requestDriverScheduleUpdate(@NonNull JourneyInfo journey, @NonNull final DaysOfWeek daysOfWeek, final long timeUtcMs, @Nullable ServerId serverId, boolean fromNow, @Nullable PriceInfo priceInfo, @NonNull RequestListener<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse> listener) {
        // Always taken from timeUtcMs, so with fromNow true only the start date comes from the
        // current clock and the hour of day still comes from timeUtcMs.
        DayTime dayTime = DayTime.fromMillis(timeUtcMs);
        long nextRide = alignToDaysOfWeek(fromNow ? System.currentTimeMillis() : timeUtcMs, daysOfWeek);
        CreateOrUpdateRideScheduleRequest request = new CreateOrUpdateRideScheduleRequest(getRequestContext(), journey, daysOfWeek, dayTime, nextRide, serverId, priceInfo);
        request.addListener(listener);
        // The broadcast goes out when the request is queued, before any response, so receivers
        // hear of a schedule change even if the server later fails it.
        LocalBroadcastManager.getInstance(getRequestContext().getContext()).sendBroadcast(new Intent("driver_schedule_changed_action"));
        enqueueRequest(request);
        return request;
    }

    /**
     * Clearing the cache comes before requestAllRides so that the reload does not serve stale
     * entries. Only onResponse is overridden here, so an error response triggers no reload.
     */
    protected <RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>>
    Cancellable enqueueRequest(RQ request) {
        request.addListener(new RequestListenerAdapter<RQ, RS>() {
            @Override
            public void onResponse(@NonNull RQ completedRequest, @NonNull RS response) {
                ridesProvider.invalidateAll();
                ridesProvider.requestAllRides();
            }
        });

        enqueue(request);
        return request;
    }

    /**
     * Takes the id from the ride object. A null rejectReason sends no reject details.
     */
    @CheckResult
    public Cancellable requestUpdateApproval(@NonNull Ride ride, @NonNull String passengerId, boolean approved, @Nullable PassengerRejectReason rejectReason, @NonNull RequestListener<DriverUpdateApprovalRequest, DriverUpdateApprovalResponse> listener) {
        DriverUpdateApprovalRequest request = new DriverUpdateApprovalRequest(getRequestContext(), ride.getRideId(), passengerId, approved, rejectReason);
        request.addListener(listener);
        enqueueRequest(request);
        return request;
    }

    /**
     * Takes the ride id from an active ride and delegates to requestRiderStateUpdate.
     */
    @CheckResult
    public Cancellable requestActiveRiderStateUpdate(@NonNull ActiveRide activeRide,
                                                @NonNull String passengerId,
                                                @NonNull PassengerRideState rideState,
                                                @Nullable Integer passengerRating,
                                                @NonNull RequestListener<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse> listener,
                                                @Nullable Location location) {
        return requestRiderStateUpdate(activeRide.getRideId(), passengerId, rideState, passengerRating, listener, location);
    }

    /**
     * Takes the ride id from a historical ride and delegates to requestRiderStateUpdate.
     */
    @CheckResult
    public Cancellable requestHistoricalRiderStateUpdate(@NonNull HistoricalRide historicalRide,
                                                         @NonNull String passengerId,
                                                         @NonNull PassengerRideState rideState,
                                                         @Nullable Integer passengerRating,
                                                         @NonNull RequestListener<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse> listener,
                                                         @Nullable Location location) {
        return requestRiderStateUpdate(historicalRide.getRideId(), passengerId, rideState, passengerRating, listener, location);
    }

}
