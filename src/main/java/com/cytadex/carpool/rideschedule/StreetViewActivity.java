/*
 * Shows a Street View panorama of a location passed in the intent, lets the user unlock panning
 * and zooming to pick a camera angle, and returns the location with that camera as the activity
 * result. onCreate binds the views, reads the extra and shows the panorama fragment. Once the
 * panorama reports its location, the lock button appears and the toolbar and content become
 * visible. If the panorama reports no location, a static map with a marker replaces it. The lock
 * button is activated while unlocked, and while unlocked, Save, Up and Back ask to discard instead
 * of returning.
 */
package com.cytadex.carpool.rideschedule;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.AlertDialogFragment;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.CameraDescriptor;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.commons.geo.LatLonE6;

public class StreetViewActivity extends CarpoolActivity
        implements OnStreetViewPanoramaReadyCallback, AlertDialogFragment.ButtonClickListener, OnMapReadyCallback {

    private final Views views = new Views();

    private LocationDescriptor locationDescriptor;
    private StreetViewPanorama streetViewPanorama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view);
        // Views must be bound before any step below touches a view field.
        views.bindToActivity(this);
        // The extra has to be read before the panorama fragment is created, because
        // createStreetViewOptions takes its position and camera from locationDescriptor.
        readLocationExtra();
        applyLockTint();
        showStreetViewFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With the fallback map shown there is nothing to save, so the menu is left empty but
        // still displayed.
        if (isMapFragmentShown()) {
            return true;
        }
        getMenuInflater().inflate(R.menu.activity_street_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                onSaveClicked();
                return true;
            }
            case android.R.id.home: {
                // Up while unlocked asks to discard; when locked it falls into the default case.
                if (views.lockIndicatorView.isActivated()) {
                    showDiscardDialog();
                    return true;
                }
                // falls through to the default handling
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (views.lockIndicatorView.isActivated()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        setStreetViewPanorama(panorama);
        panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override
            public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
                // Rebuilds the menu so the Save action disappears if the map fallback is about to
                // replace the panorama.
                invalidateOptionsMenu();
                // A null location means no panorama exists at the given position. The destroyed
                // check keeps a fragment transaction off an activity that has already gone.
                if (location == null) {
                    if (!isDestroyed()) {
                        showMapFragment();
                    }
                } else {
                    setupLockIndicator();
                }
                setupToolbar();
                // Reveals the fragment container and hides the progress bar once the panorama or
                // map is settled.
                setContentVisible(true);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All gestures are turned off so the map stays a fixed picture of the marker.
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        if (locationDescriptor == null) {
            return;
        }

        LatLonE6 coordinates = locationDescriptor.getCoordinates();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
        markerOptions.title(locationDescriptor.getName());
        googleMap.addMarker(markerOptions);
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
        String tag = dialog.getTag();

        if (tag.equals("discard_changes_tag")) {
            // -1 is the positive button, which here is Discard; Cancel just closes the dialog and
            // keeps the screen.
            if (which == -1) {
                finishCancelled();
            }
        }
    }

    private void showMapFragment() {
        MapFragment mapFragment = MapFragment.newInstance(createMapOptions());
        mapFragment.getMapAsync(this);
        FragmentManager fragmentManager = getFragmentManager();
        // Allowing state loss lets this run from the async panorama callback even after state has
        // been saved. Executing pending transactions right away makes the map findable at once, so
        // setupToolbar, called straight after in the change listener, sees isMapFragmentShown as
        // true.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, mapFragment).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private void showStreetViewFragment() {
        StreetViewPanoramaFragment streetViewFragment = StreetViewPanoramaFragment.newInstance(createStreetViewOptions());
        streetViewFragment.getStreetViewPanoramaAsync(this);
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, streetViewFragment).commit();
    }


    private void setupLockIndicator() {
        views.lockIndicatorView.setVisibility(View.VISIBLE);

        // Passing the negated activated state keeps the current mode. On the first call the button
        // is not activated, so setLocked(true) locks. If the listener fires again while unlocked
        // (activated), setLocked(false) keeps it unlocked.
        setLocked(!views.lockIndicatorView.isActivated());

        views.lockIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the lock: an activated (unlocked) button locks, and an inactive one
                // unlocks.
                setLocked(v.isActivated());
            }
        });
    }

    private GoogleMapOptions createMapOptions() {
        GoogleMapOptions options = new GoogleMapOptions();
        if (locationDescriptor != null) {
            LatLonE6 coordinates = locationDescriptor.getCoordinates();

            CameraPosition.Builder cameraPositionBuilder = CameraPosition.builder();
            cameraPositionBuilder.target(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
            // Street-level zoom, close enough to show the surroundings of the marker placed in
            // onMapReady.
            cameraPositionBuilder.zoom(17f);
            options.camera(cameraPositionBuilder.build());
        }

        options.scrollGesturesEnabled(false);
        options.zoomGesturesEnabled(false);

        options.rotateGesturesEnabled(false);
        options.tiltGesturesEnabled(false);
        options.mapToolbarEnabled(false);
        options.compassEnabled(false);

        return options;
    }

    private StreetViewPanoramaOptions createStreetViewOptions() {
        StreetViewPanoramaOptions options = new StreetViewPanoramaOptions();
        if (locationDescriptor != null) {
            LatLonE6 coordinates = locationDescriptor.getCoordinates();
            options.position(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
        }

        // A saved camera is optional; without one the panorama opens with its default orientation.
        CameraDescriptor camera = locationDescriptor != null ? locationDescriptor.getCamera() : null;
        if (camera != null) {
            options.panoramaCamera(camera.toStreetViewCamera());
        }

        // Moving between panoramas is disabled so the chosen position never changes; only the
        // camera angle can.
        options.userNavigationEnabled(false);

        return options;
    }

    private void setupToolbar() {
        setSupportActionBar(views.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // In the map view the title, subtitle and up arrow are tinted black.
        if (isMapFragmentShown()) {
            views.toolbar.setTitleTextColor(0xff000000);
            views.toolbar.setSubtitleTextColor(0xff000000);

            Drawable upArrow = views.toolbar.getNavigationIcon();
            // The icon is wrapped so the tint can be applied through DrawableCompat.
            upArrow = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(upArrow, 0xff000000);
            views.toolbar.setNavigationIcon(upArrow);
        }

        if (locationDescriptor != null) {
            actionBar.setTitle(locationDescriptor.getName());
            actionBar.setSubtitle(locationDescriptor.getAddress());
        }
    }

    private void applyLockTint() {
        // The cast requires the inflated lock button to be an AppCompatButton, otherwise it throws
        // ClassCastException.
        AppCompatButton lockIndicatorButton = (AppCompatButton)views.lockIndicatorView;
        lockIndicatorButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_locked_selector));
    }

    private boolean isMapFragmentShown() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) return false;
        return fragment != null && fragment instanceof MapFragment;
    }

    private void finishCancelled() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onSaveClicked() {
        // Without a panorama there is no camera to return, so Save cancels instead.
        if (streetViewPanorama == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (views.lockIndicatorView.isActivated()) {
            showDiscardDialog();
        } else {
            returnLocationResult();
        }
    }

    private void returnLocationResult() {
        Intent intent = new Intent();

        // Reads the camera currently shown and combines it with the original descriptor under the
        // same extra key the location was read from.
        CameraDescriptor cameraDescriptor = CameraDescriptor.fromStreetViewCamera(streetViewPanorama.getPanoramaCamera());
        intent.putExtra("com.cytadex.carpool.rideschedule.location_descriptor_extra",
                LocationDescriptor.withCamera(locationDescriptor, cameraDescriptor));

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void readLocationExtra() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Stays null if the extra is absent; every reader of locationDescriptor checks for that.
        locationDescriptor = intent.getParcelableExtra("com.cytadex.carpool.rideschedule.location_descriptor_extra");
    }

    /**
     * Needs a non-null streetViewPanorama and is only reached through setupLockIndicator, after
     * the panorama is ready. For example, setLocked(true) disables both gestures, clears activated
     * and shows the locked text.
     */
    private void setLocked(boolean isLocked) {
        streetViewPanorama.setPanningGesturesEnabled(!isLocked);
        streetViewPanorama.setZoomGesturesEnabled(!isLocked);

        views.lockIndicatorView.setActivated(!isLocked);
        views.lockIndicatorView.setText(isLocked ? R.string.locked : R.string.unlocked);
    }

    private void setStreetViewPanorama(StreetViewPanorama streetViewPanorama) {
        this.streetViewPanorama = streetViewPanorama;
    }

    private void showDiscardDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setMessageResId(R.string.street_view_discard_changes_message);
        builder.setPositiveButtonResId(R.string.action_discard);
        builder.setNegativeButtonResId(R.string.action_cancel);
        // The tag is what onButtonClick matches to recognise this dialog's answer.
        builder.build().show(getSupportFragmentManager(), "discard_changes_tag");
    }

    private void setContentVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the container's layout in place while it is hidden.
        views.fragmentContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        views.progressBar.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Fields are public so the binding class can assign and clear them directly.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;

        @BindView(R.id.fragment_container)
        public FrameLayout fragmentContainer;

        @BindView(R.id.coordinator_layout)
        public CoordinatorLayout coordinatorLayout;

        @BindView(R.id.toolbar)
        public Toolbar toolbar;

        @BindView(R.id.lock_indicator)
        public Button lockIndicatorView;
    }
}
