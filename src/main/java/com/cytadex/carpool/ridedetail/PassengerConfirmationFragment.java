/*
 * Lets a driver mark one passenger of an active or historical ride as dropped off or missing, and
 * sends that state to the server with the driver's last known location. Drop-off first shows a
 * rating dialog, and its dismissal sends the state with an optional rating. Missing first runs a
 * cancel-passenger survey and sends the state only if the survey returns OK. Each send cancels the
 * previous unfinished one and keeps the new task in updateTask until its callback finishes. On
 * success the state is written into the ride from the arguments and the host activity is finished.
 */
package com.cytadex.carpool.ridedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.driver.requests.DriverUpdateRiderStateRequest;
import com.cytadex.carpool.driver.requests.DriverUpdateRiderStateResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ridedetail.cancelpassenger.CancelPassengerSurveyActivity;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.async.Cancellable;

/**
 * A fragment that lets the driver mark a passenger as dropped off or as missing.
 */
public class PassengerConfirmationFragment extends CarpoolFragment<PassengerRideDetailsActivity> implements
    PassengerRatingDialogFragment.RatingDialogListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    @Inject
    DriverRequestFactory rideRequests;

    /**
     * Both buttons share this listener; any view other than the missing button counts as a
     * drop-off.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onStateClicked(view.getId() == R.id.passenger_missing_button ? PassengerRideState.MISSING : PassengerRideState.DROP_OFF);
        }
    };

    /**
     * Read from the arguments in onCreateView, so it is null until the view exists; sending and
     * updating state depend on it.
     */
    private Ride ride;

    private final RequestListener<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse> requestCallback =
            new RequestListenerAdapter<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse>() {
                @Override
                public void onError(DriverUpdateRiderStateRequest request, VolleyError error) {
                    // Passes the original state and rating so that a retry resends exactly the
                    // same update.
                    showStateUpdateError(request.getRideState(), request.getPassengerRating(), error);
                }

                @Override
                public void onFinish(DriverUpdateRiderStateRequest request) {
                    // Once the request has finished it is no longer tracked, so a later send does
                    // not cancel it.
                    updateTask = null;
                }

                @Override
                public void onResponse(DriverUpdateRiderStateRequest request, DriverUpdateRiderStateResponse response) {
                    // Only drop-offs are reported to AppsFlyer, but both states update the ride
                    // and finish the screen.
                    if (PassengerRideState.DROP_OFF.equals(request.getRideState())) {
                        trackDropOffAnalytics();
                    }
                    onStateUpdated(request.getRideState());
                }
            };

    private final Views views = new Views();

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Holds the in-flight update so that a newer send can cancel it; null when nothing is pending.
     */
    private Cancellable updateTask = null;

    public PassengerConfirmationFragment() {
        super(PassengerRideDetailsActivity.class);
    }

    /**
     * Instantiates a new {@link PassengerConfirmationFragment} for the given ride and passenger ID.
     *
     * @return a new {@link PassengerConfirmationFragment} instance.
     */
    public static PassengerConfirmationFragment newInstance(String passengerId, Ride ride) {
        Bundle arguments = new Bundle();

        Preconditions.checkNotNull(passengerId, "passengerId");
        arguments.putString("passengerIdExtra", passengerId);

        Preconditions.checkNotNull(ride, "ride");
        arguments.putParcelable("rideExtra", ride);

        PassengerConfirmationFragment fragment = new PassengerConfirmationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(CarpoolComponent component) {
        super.inject(component);
        component.injectPassengerConfirmation(this);
    }

    /**
     * Drop-off opens the rating dialog, which reports back through onRatingDialogDismissed.
     * Missing opens the survey, whose result returns to onActivityResult under the same request
     * code.
     */
    private void onStateClicked(PassengerRideState rideState) {
        if (PassengerRideState.DROP_OFF.equals(rideState)) {
            logScreenView("drop_off_passenger_clicked");

            PassengerRatingDialogFragment.newInstance(getPassenger()).show(getChildFragmentManager(), "passenger_rating_dialog");
        } else {
            logScreenView("didnt_show_clicked");
            startActivityForResult(CancelPassengerSurveyActivity.createIntent(getCarpoolActivity()), 23678);
        }
    }

    /**
     * User request errors get an indefinite retry snackbar naming the passenger, while other
     * errors get a snackbar built by RequestErrorHelper. Nothing is shown once the view is gone.
     */
    private void showStateUpdateError(final PassengerRideState state, Integer rating, VolleyError error) {
        View view = getView();
        if (view == null) {
            return;
        }

        if (RequestErrorHelper.isUserRequestError(error)) {
            Snackbar snackbar = Snackbar.make(view, getString(R.string.passenger_state_confirmation_update_failure,
                    getPassenger().getFullName()), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPassengerState(state, rating);
                }
            });
            snackbar.show();
        } else {
            RequestErrorHelper.buildErrorSnackbar(view, error).show();
        }
    }

    /**
     * The ride is updated before the host is finished; the null check covers a fragment that is
     * already detached.
     */
    private void onStateUpdated(PassengerRideState rideState) {
        updateRideState(rideState);

        if (getCarpoolActivity() != null) {
            getCarpoolActivity().finishOk();
        }
    }

    private void trackDropOffAnalytics() {
        if (getActivity() == null) return;
        AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), "carpool_6", null);
    }

    private void sendPassengerState(PassengerRideState rideState, Integer rating) {
        // Cancels any update that has not finished yet, so a quick second tap does not send two
        // states.
        cancelPendingUpdate();

        if (rating != null) {
            logScreenView("submit_rating_clicked");
        }

        // The location may be null when the client is not connected or no location permission is
        // granted, and the request is still sent. Variant 2 goes out as an active-ride update and
        // variant 4 as a historical-ride update. Any other variant throws before the new update is
        // sent.
        Location location = getCurrentLocation();
        switch (ride.getRideVariant()) {
            case 2: // active ride
                updateTask = rideRequests.requestActiveRiderStateUpdate((ActiveRide) ride, getPassengerId(), rideState, rating, requestCallback, location);
                break;
            case 4: // historical ride
                updateTask = rideRequests.requestHistoricalRiderStateUpdate((HistoricalRide) ride, getPassengerId(), rideState, rating, requestCallback, location);
                break;
            default:
                throw new ApplicationBugException("Unsupported ride type: " + ride.getRideVariant());
        }
    }

    /**
     * Passes true to cancel and forgets the task, so a second call does nothing.
     */
    private void cancelPendingUpdate() {
        if (updateTask != null) {
            updateTask.cancel(true);
            updateTask = null;
        }
    }

    /**
     * Each missing prerequisite is logged to Crashlytics and yields null instead of failing.
     * Either fine or coarse permission is enough to ask the fused provider for its last known
     * location.
     */
    private Location getCurrentLocation() {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            FirebaseCrashlytics.getInstance().log("Google client API is null or not connected");
            return null;
        }

        Activity activity = getActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            FirebaseCrashlytics.getInstance().log("Google client API location permission is not granted");
            return null;
        }

        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    /**
     * Looks up the passenger in the ride from the arguments, so onCreateView must already have
     * run.
     */
    public Passenger getPassenger() {
        return ride.getPassengerById(getPassengerId());
    }

    public String getPassengerId() {
        Bundle arguments = getArguments();
        String out = arguments.getString("passengerIdExtra");
        if (out == null) {
            throw new ApplicationBugException("Did you use RiderFragment.newInstance(...)?");
        }
        return out;
    }

    /**
     * Changes only the ride held by this fragment, using the same variant rules as
     * sendPassengerState.
     */
    public void updateRideState(PassengerRideState rideState) {
        switch (ride.getRideVariant()) {
            case 2: // active ride
                ((ActiveRide) ride).setPassengerRideState(getPassengerId(), rideState);
                break;
            case 4: // historical ride
                ((HistoricalRide) ride).setPassengerRideState(getPassengerId(), rideState);
                break;
            default:
                throw new ApplicationBugException("Unsupported ride type: " + ride.getRideVariant());
        }
    }

    @Override
    public void onRatingDialogDismissed(PassengerRatingDialogFragment dialog) {
        // Dismissing the dialog always sends a drop-off, with or without a rating.
        int rating = dialog.getRating();
        // -1 means no rating was given
        sendPassengerState(PassengerRideState.DROP_OFF, rating == -1 ? null : Integer.valueOf(rating));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        FirebaseCrashlytics.getInstance().log("Google location API connection suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        FirebaseCrashlytics.getInstance().log("Google location API connection failed: " + result.getErrorMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A survey that returns OK under the request code used in onStateClicked sends the missing
        // state with no rating; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 23678) {
            sendPassengerState(PassengerRideState.MISSING, null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A client is created only if none exists yet, with this fragment receiving its connection
        // callbacks and only the location API added.
        if (googleApiClient == null) {
            GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(getCarpoolActivity());

            clientBuilder.addConnectionCallbacks(this);
            clientBuilder.addOnConnectionFailedListener(this);
            clientBuilder.addApi(LocationServices.API);
            googleApiClient = clientBuilder.build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_ride, container, false);
        views.bindToView(view);
        views.missingButton.setOnClickListener(clickListener);
        views.dropOffButton.setOnClickListener(clickListener);

        // The fragment works on the ride stored in its arguments, unlike the approval screen,
        // which reads the host's ride.
        ride = getArguments().getParcelable("rideExtra");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound buttons; they are bound again on the next onCreateView.
        views.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on each start. onStop disconnects before its base call, so a location is
        // available only while the fragment is started.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Nothing is needed on connect, because getCurrentLocation checks isConnected whenever it
     * needs a location.
     */
    @Override
    public void onConnected(Bundle bundle) {
        //noop
    }

    /**
     * Holds the view objects of the containing fragment.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.passenger_missing_button)
        public Button missingButton;

        @BindView(R.id.passenger_drop_off_button)
        public Button dropOffButton;
    }
}
