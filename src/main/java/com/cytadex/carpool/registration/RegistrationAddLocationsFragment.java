/*
 * Lets the user choose a departure and an arrival for their journey. Tapping either row opens a
 * search activity with request code 1111 or 2222. onActivityResult hands the returned location and
 * that code to onLocationPicked, which stores it, shows its address and enables continue only once
 * both are set. On recreation the choices come back from the saved bundle, otherwise from the
 * activity's stored journey. Continue saves the pair to the activity and completes step 6.
 */
package com.cytadex.carpool.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.view.LabeledTextView;

public class RegistrationAddLocationsFragment extends CarpoolFragment<RegistrationActivity> {

    /**
     * Both stay null until picked or restored; null means not chosen, which keeps continue
     * disabled.
     */
    private LocationDescriptor fromLocation;
    private LocationDescriptor toLocation;

    /**
     * Created once per fragment instance and rebound to each new layout in onCreateView.
     */
    private final Views views = new Views();

    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.ride_from)
        public LabeledTextView rideFrom;

        @BindView(R.id.ride_to)
        public LabeledTextView rideTo;

        @BindView(R.id.continue_button)
        public TextView continueButton;
    }

    public RegistrationAddLocationsFragment() {
        super(RegistrationActivity.class);
    }

    /**
     * Re-checked on click so continue does nothing without both locations, whatever the button's
     * enabled state.
     */
    private boolean hasBothLocations() {
        return fromLocation != null && toLocation != null;
    }

    /**
     * Example: code 2222 with fromLocation already set stores toLocation, shows its address, and
     * the recomputed state enables continue. Any other code changes neither field but still
     * recomputes the button. For the two known codes the location must be non-null, since
     * getAddress is called on it.
     */
    private void onLocationPicked(LocationDescriptor locationDescriptor, int requestCode) {
        // 1111: departure search, 2222: arrival search
        if (requestCode == 1111) {
            fromLocation = locationDescriptor;
            views.rideFrom.setText(locationDescriptor.getAddress());
        } else if (requestCode == 2222) {
            toLocation = locationDescriptor;
            views.rideTo.setText(locationDescriptor.getAddress());
        }
        views.continueButton.setEnabled(fromLocation != null && toLocation != null);
    }

    private void onContinueClicked(View view) {
        if (hasBothLocations()) {
            logScreenView("continue_clicked");
            RegistrationActivity registrationActivity = getCarpoolActivity();
            // The journey is saved before the step completes, so the next step can already read
            // it.
            registrationActivity.saveJourney(fromLocation, toLocation);
            registrationActivity.completeStep(6);
        }
    }

    public static RegistrationAddLocationsFragment newInstance() {
        return new RegistrationAddLocationsFragment();
    }

    /**
     * Shows an address restored in onCreateView, then makes a tap launch the search whose result
     * returns through onActivityResult with code 1111.
     */
    private void bindRideFrom() {
        if (fromLocation != null) {
            views.rideFrom.setText(fromLocation.getAddress());
        }
        views.rideFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logScreenView("departure_clicked");
                Intent intent = SimpleGoogleSearchActivity.createIntent(getActivity());
                startActivityForResult(intent, 1111);
            }
        });
    }

    /**
     * Same as bindRideFrom but for the arrival row; its search result carries code 2222.
     */
    private void bindRideTo() {
        if (toLocation != null) {
            views.rideTo.setText(toLocation.getAddress());
        }
        views.rideTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logScreenView("arrival_clicked");
                Intent intent = SimpleGoogleSearchActivity.createIntent(getActivity());
                startActivityForResult(intent, 2222);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled search leaves both locations and the button
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            LocationDescriptor location = SimpleGoogleSearchActivity.getLocationFromResult(data);
            onLocationPicked(location, requestCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_add_locations_layout, container, false);
        // Binding comes first because the view fields are used in the rest of this method.
        views.bindToView(view);

        getCarpoolActivity().setTitle(R.string.ride_details_activity_title);

        // A saved bundle wins over the activity's journey so picks made before recreation survive;
        // a key that was never saved gives null.
        if (savedInstanceState != null) {
            fromLocation = savedInstanceState.getParcelable("rideFromLocationDescriptor");
            toLocation = savedInstanceState.getParcelable("rideToLocationDescriptor");
        } else {
            Pair<LocationDescriptor, LocationDescriptor> railRoutePair = ((RegistrationActivity) getCarpoolActivity()).getJourneyLocations();
            // With no stored journey both locations stay null and continue starts disabled.
            if (railRoutePair != null) {
                fromLocation = railRoutePair.first;
                toLocation = railRoutePair.second;
            }
        }

        views.continueButton.setEnabled(fromLocation != null && toLocation != null);

        bindRideFrom();
        bindRideTo();

        views.continueButton.setOnClickListener(view1 -> onContinueClicked(view1));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null locations are saved too and come back as null in onCreateView.
        outState.putParcelable("rideFromLocationDescriptor", fromLocation);
        outState.putParcelable("rideToLocationDescriptor", toLocation);
        super.onSaveInstanceState(outState);
    }
}
