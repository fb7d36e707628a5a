package com.cytadex.carpool.rideschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.search.SetLocationActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.util.LocationDescriptor;

/**
 * Picks one location: the location row opens the map pick (SetLocationActivity, whose search is
 * GoogleSearchActivity), and the street view button opens
 * StreetViewActivity with the picked location, whose result replaces it with the chosen camera.
 * The holder is the top-level LocationPickerFragment$Views class, whose binding fills it.
 */
public class LocationPickerFragment extends CarpoolFragment<CarpoolActivity> {

    private static final int REQUEST_CODE_SEARCH = 1;

    private static final int REQUEST_CODE_STREET_VIEW = 2;

    // StreetViewActivity reads and answers the descriptor under this key.
    private static final String LOCATION_DESCRIPTOR_EXTRA = "com.cytadex.carpool.rideschedule.location_descriptor_extra";

    private final LocationPickerFragment$Views views = new LocationPickerFragment$Views();

    private LocationDescriptor locationDescriptor;

    public LocationPickerFragment() {
        super(CarpoolActivity.class);
    }

    private void showLocation() {
        if (locationDescriptor != null) {
            views.location.setText(locationDescriptor.getAddress());
        }
    }

    private void openSearch(View view) {
        logScreenView("location_clicked");
        startActivityForResult(SetLocationActivity.createIntent(getActivity(), locationDescriptor), REQUEST_CODE_SEARCH);
    }

    private void openStreetView(View view) {
        logScreenView("street_view_clicked");
        Intent intent = new Intent(getActivity(), StreetViewActivity.class);
        intent.putExtra(LOCATION_DESCRIPTOR_EXTRA, locationDescriptor);
        startActivityForResult(intent, REQUEST_CODE_STREET_VIEW);
    }

    /**
     * A cancelled search or street view leaves the location as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH) {
            locationDescriptor = SimpleGoogleSearchActivity.getLocationFromResult(data);
        } else if (requestCode == REQUEST_CODE_STREET_VIEW) {
            locationDescriptor = data.getParcelableExtra(LOCATION_DESCRIPTOR_EXTRA);
        }
        showLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_picker, container, false);
        views.bindToView(view);

        if (savedInstanceState != null) {
            locationDescriptor = savedInstanceState.getParcelable("locationDescriptor");
        }
        showLocation();

        views.locationContainer.setOnClickListener(this::openSearch);
        views.streetViewActionView.setOnClickListener(this::openStreetView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("locationDescriptor", locationDescriptor);
    }
}
