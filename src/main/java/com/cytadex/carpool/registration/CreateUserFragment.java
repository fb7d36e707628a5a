/*
 * Registers a new user by choosing a metro and submitting it, then moving the host
 * RegistrationActivity to its next step. Continue leads to continueRegistration. It skips straight
 * ahead when the session is already logged in. Otherwise it reuses the last chosen metro, or reads
 * the last known location when the Google API client is connected, asking for location permission
 * first if needed. When there is no location, no matching metro, or permission is refused,
 * SelectMetroActivity is opened, and its result returns through onActivityResult. Every path ends
 * in selectMetro, which either finishes at once or shows progress and waits for metroCallback. The
 * API client is connected in onStart and disconnected in onStop.
 */
package com.cytadex.carpool.registration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.CreateDriverUserRequest;
import com.cytadex.carpool.api.request2.CreateDriverUserResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.Metro;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.web.WebViewActivity;
import com.cytadex.commons.geo.LatLonE6;

/**
 * First registration screen. It picks a metro from an earlier choice, the last known location or
 * the picker screen, submits it, then completes step 0. The location is read only when Continue is
 * pressed.
 */
public class CreateUserFragment extends CarpoolFragment<RegistrationActivity>
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Tags the metro picker result so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_CODE_SELECT_METRO = 5673;

    /**
     * Tags the permission request so onRequestPermissionsResult reacts only to this one.
     */
    private static final int REQUEST_CODE_LOCATION = 6677;

    /**
     * Not assigned in this class; continueRegistration and metroCallback read isLoggedIn from it.
     */
    UserContext sessionState;
    /**
     * Submits the chosen metro; its boolean result decides whether selectMetro finishes at once or
     * waits for metroCallback.
     */
    CarpoolRequestFactory metroSelector;
    private final Views views = new Views();

    /**
     * The Google API client to get the current location.
     */
    protected GoogleApiClient apiClient;

    /**
     * Stored before submitting, so it stays set even when the submission fails. After showError
     * re-enables Continue, pressing it again resubmits this metro without asking for location or
     * the picker.
     */
    private ServerId selectedMetroId;

    public CreateUserFragment() {
        super(RegistrationActivity.class);
    }

    /**
     * Step 0 is this screen; the host activity decides what follows.
     */
    private void goToNextStep() {
        getCarpoolActivity().completeStep(0);
    }

    /**
     * location is null when the metro comes from the picker or from an earlier choice, and is set
     * only on the location path.
     */
    private void selectMetro(LatLonE6 location, ServerId metroId) {
        selectedMetroId = metroId;

        // true means submitLocation needs no callback and registration continues now; false means
        // metroCallback will later either advance or show the error.
        if (metroSelector.submitLocation(location, metroId, metroCallback)) {
            goToNextStep();
        } else {
            // show progress bar and wait for callback. After the callback we will continue the fragment
            showProgress();
        }

    }

    private void setupViews() {
        // The method reference routes clicks to onContinueClicked, which logs before running the
        // registration flow.
        views.continueButton.setOnClickListener(this::onContinueClicked);

        views.passengerHint.setTextAppearance(getCarpoolActivity(),
                R.style.TextAppearance_FontMedium_16_white);

        String bannerString = getString(R.string.carpool_driver_join_carpool_banner_text);
        // Upper-casing uses the device's default locale.
        String actionString = getString(R.string.action_tap_here).toUpperCase();
        StringBuilder stringBuilder = new StringBuilder(bannerString);
        stringBuilder.append(" ").append(actionString);
        // The +1 skips the joining space. For a 20-character banner and an 8-character action the
        // text is 29 long, and the colour span covers offsets 21 to 29, just the action word.
        int actionStart = bannerString.length() + 1;
        int actionEnd = stringBuilder.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString textSpan = new SpannableString(stringBuilder);
        // Flags 0 means no special span flags; only the action word is coloured.
        textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_light)),
                actionStart, actionEnd, 0);

        ssb.append(textSpan);
        views.passengerHint.setText(ssb, TextView.BufferType.SPANNABLE);

        // The whole hint text is clickable, not just the coloured action word.
        views.passengerHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logScreenView("join_as_passenger");
                startActivity(WebViewActivity
                        .createIntent(getCarpoolActivity(), getString(R.string.carpool_driver_join_carpool_link),
                                getString(R.string.carpool_driver_join_carpool_text)));
            }
        });
    }

    /**
     * Reached from metroCallback.onError. It returns quietly when welcomeView is null, so an error
     * arriving while the fields are unbound touches no view.
     */
    private void showError() {
        if (views.welcomeView == null) {
            return;
        }

        // Undoes showProgress so the user can press Continue again, which resubmits
        // selectedMetroId.
        views.progressBar.setVisibility(View.INVISIBLE);
        views.continueButton.setEnabled(true);

        // show error
        Snackbar.make(views.welcomeView, R.string.generic_error_text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The chosen metro comes back through onActivityResult under REQUEST_CODE_SELECT_METRO.
     */
    private void openMetroSelection() {
        Intent intent = new Intent(getCarpoolActivity(), SelectMetroActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_METRO);
    }

    /**
     * Disabling Continue prevents a second submission while the first waits on metroCallback.
     */
    private void showProgress() {
        views.progressBar.setVisibility(View.VISIBLE);
        views.continueButton.setEnabled(false);
    }

    /**
     * Used only when submitLocation returns false. onError records the Volley error and restores
     * the button. onResponse advances only while the fragment is attached and the session reports
     * logged in; otherwise the response is ignored.
     */
    private final RequestListener<CreateDriverUserRequest, CreateDriverUserResponse> metroCallback =
            new RequestListenerAdapter<CreateDriverUserRequest, CreateDriverUserResponse>() {

                @Override
                public void onError(CreateDriverUserRequest request, VolleyError error) {
                    FirebaseCrashlytics.getInstance().recordException(error);
                    showError();
                }

                @Override
                public void onResponse(CreateDriverUserRequest request, CreateDriverUserResponse response) {
                    if (getActivity() == null || !sessionState.isLoggedIn()) {
                        return;
                    }

                    goToNextStep();
                }
            };

    /**
     * A logged-in session skips metro choice entirely. Next an earlier metro choice beats
     * location, and location beats the picker.
     */
    private void continueRegistration() {
        if (sessionState.isLoggedIn()) {
            goToNextStep();
            return;
        }

        if (selectedMetroId != null) {
            selectMetro(null, selectedMetroId);
        } else {
            // use the current location only when the api client is connected
            if (apiClient.isConnected()) {
                checkLocationPermission();
            } else {
                openMetroSelection();
            }
        }
    }

    private void checkLocationPermission() {
        // Either fine or coarse permission is enough to read the last location.
        if (ContextCompat.checkSelfPermission(getCarpoolActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getCarpoolActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // May return null, for example when no location is known yet; selectMetroForLocation
            // falls back to the picker then.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            selectMetroForLocation(lastLocation);
        } else {
            // request location permission
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION);
        }
    }

    private void selectMetroForLocation(Location lastLocation) {
        if (lastLocation == null) {
            // fall back to metro selection
            openMetroSelection();
        } else {
            // Converts degrees to LatLonE6 before the registry lookup; the same value is passed on
            // to submitLocation.
            LatLonE6 location = LatLonE6
                    .fromDegrees(lastLocation.getLatitude(), lastLocation.getLongitude());
            MetroConfigRegistry metroConfigRegistry = MetroConfigRegistry.getInstance();

            // null means the location lies in no known metro, which sends the user to the picker.
            Metro metroConfig = metroConfigRegistry.findMetroByLocation(location);

            if (metroConfig == null) {
                // no metro found in this location, fall back to metro selection
                openMetroSelection();
            } else {
                // metro found, fetch necessary data and continue
                selectMetro(location, metroConfig.getMetroId());
            }
        }
    }

    private void onContinueClicked(View view) {
        // The event name is logged exactly as written.
        logScreenView("strat_clicked");
        continueRegistration();
    }

    public static CreateUserFragment newInstance() {
        return new CreateUserFragment();
    }

    @Override
    protected void inject(CarpoolComponent carpoolComponent) {
        super.inject(carpoolComponent);

        // Runs after the base injection, adding this screen's own dependencies.
        carpoolComponent.injectCreateUser(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing: the user stays here and can press Continue again.
        if (requestCode == REQUEST_CODE_SELECT_METRO) {
            if (resultCode == Activity.RESULT_OK) {
                // The metro returned by SelectMetroActivity through its result data.
                ServerId metroId = SelectMetroActivity.getResultMetro(data);
                // metro selected
                selectMetro(null, metroId);
            }
        }
        // Always forwarded to super, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init google api
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getCarpoolActivity());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_create_user, container, false);
        views.bindToView(contentView);

        setupViews();

        return contentView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // grantResults[0] is the fine-location result, since it was requested first. A denied
            // fine permission sends the user to the picker even if coarse was granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted continue with location
                checkLocationPermission();
            } else {
                // permission denied, fall back to metro selection
                openMetroSelection();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with disconnect in onStop; continueRegistration checks isConnected each time
        // instead of tracking these events.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        apiClient.disconnect();
        super.onStop();
    }

    /**
     * No action needed: connection state is read on demand through apiClient.isConnected.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // do nothing
    }

    @Override
    public void onConnectionSuspended(int result) {
        // do nothing
    }

    /**
     * A failed connection leaves isConnected false, so Continue falls back to the metro picker.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // do nothing
    }

    /**
     * welcomeView is only the Snackbar anchor for showError; continueButton is enabled and
     * disabled around submissions.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;

        @BindView(R.id.welcome_view)
        public View welcomeView;

        @BindView(R.id.continue_button)
        public View continueButton;

        @BindView(R.id.passenger_hint)
        public TextView passengerHint;
    }
}
