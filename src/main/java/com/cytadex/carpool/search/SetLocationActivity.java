/*
 * Lets the user pick a place by panning a Google map, by jumping to the device location, or
 * through a search screen, and returns the chosen LocationDescriptor to the caller. onCreate
 * builds a location-services GoogleApiClient and restores saved state or reads the intent extras.
 * onStart connects the client, and onConnected asks for a single high-accuracy fix. onMapReady
 * installs a camera listener: every settled camera center is reverse-geocoded, and the resolved
 * address becomes the selection and enables the save button. Saving accepts only a location in the
 * user's own metro. Fields such as locationDescriptor, lastKnownLocation, currentLocation,
 * allowReverseGeocoding and geocodingTask are shared by these callbacks, and googleMap stays null
 * until onMapReady, so each map step checks it first.
 */
package com.cytadex.carpool.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.map.MapFragmentWrapper;
import com.cytadex.carpool.metro.Metro;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.AddressUtils;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.GeoConverters;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.async.Cancellable;

import javax.inject.Inject;

/**
 * Screen for picking a location by panning the map or by searching. The result is returned under
 * "locationDescriptionExtra", read by SimpleGoogleSearchActivity.getLocationFromResult.
 */
public class SetLocationActivity extends CarpoolActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Supplies the user's metro id, which is used for the initial map bounds and for the metro
     * check on save. It is filled through injectSetLocation.
     */
    @Inject
    UserContext session;

    private MapFragmentWrapper mapFragment;
    private GoogleApiClient apiClient;
    /**
     * The last camera center or device fix. It is the second choice for the initial camera
     * position and is kept across recreation.
     */
    private LatLng lastKnownLocation;
    /**
     * Set only from a device fix in onLocationChanged. useCurrentLocation prefers it over the
     * fused last location.
     */
    private LatLng currentLocation;
    private GoogleMap googleMap;
    /**
     * Gates reverse geocoding in the camera listener. Every shown path that changes it sets it to
     * true, and it is saved across recreation.
     */
    private boolean allowReverseGeocoding = true;

    private final Views views = new Views();
    /**
     * The pending reverse geocode. It is cancelled when a newer one starts or in onStop, and it is
     * set to null when its result arrives.
     */
    private Cancellable geocodingTask;
    /**
     * The current selection. Null means nothing is chosen yet, and in that state saving does
     * nothing and the save button stays disabled.
     */
    private LocationDescriptor locationDescriptor;
    private int searchRequestCode = 1;

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, SetLocationActivity.class);
    }

    /**
     * With a null descriptor this returns the same plain intent as the one-argument overload.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable LocationDescriptor locationDescriptor) {
        Intent intent = createIntent(context);
        if (locationDescriptor != null) {
            putLocationDescriptorExtra(intent, locationDescriptor);
        }
        return intent;
    }

    /**
     * On a fresh start, this extra makes onCreate call useCurrentLocation.
     */
    public static Intent createCurrentLocationIntent(@NonNull Context context) {
        Intent intent = createIntent(context);
        putCurrentLocationExtra(intent);
        return intent;
    }

    @Override
    protected void injectActivityComponent(@NonNull CarpoolComponent carpoolComponent) {
        super.injectActivityComponent(carpoolComponent);
        carpoolComponent.injectSetLocation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches and other request codes are ignored. If the search result carries
        // both extras, the current-location flag wins.
        if (requestCode == searchRequestCode && resultCode == Activity.RESULT_OK) {
            allowReverseGeocoding = true;
            if (data.hasExtra("currentLocationExtra")) {
                useCurrentLocation();
            } else if (data.hasExtra("locationDescriptorExtra")) {
                setSelectedLocation(data.getParcelableExtra("locationDescriptorExtra"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set_location_activity);
        views.bindToActivity(this);

        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mapFragment = (MapFragmentWrapper) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady arrives later, so googleMap is null for the rest of onCreate.
        mapFragment.getMapAsync(this);

        if (apiClient == null) {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
            apiClientBuilder.addConnectionCallbacks(this);
            apiClientBuilder.addOnConnectionFailedListener(this);
            apiClientBuilder.addApi(LocationServices.API);
            // The client is only built here. It is connected in onStart and disconnected in
            // onStop.
            apiClient = apiClientBuilder.build();
        }

        // Saved state takes precedence over the intent extras, so a recreated screen keeps the
        // user's selection instead of reapplying the original extra.
        if (savedInstanceState != null) {
            locationDescriptor = savedInstanceState.getParcelable("theSelectedLocation");
            lastKnownLocation = savedInstanceState.getParcelable("lastKnownLocation");
            currentLocation = savedInstanceState.getParcelable("currentLocation");
            allowReverseGeocoding = savedInstanceState.getBoolean("allowReversGeocoding");
        } else {
            if (getIntent().hasExtra("locationDescriptorExtra")) {
                locationDescriptor = getIntent().getParcelableExtra("locationDescriptorExtra");
                allowReverseGeocoding = true;
                // The stored address is shown at once. The camera moves to it later, in onMapReady
                // through moveCameraToInitialPosition.
                views.locationName.setText(locationDescriptor.getAddress());
            } else if (getIntent().hasExtra("currentLocationExtra")) {
                allowReverseGeocoding = true;
                // Here the client is not connected yet and currentLocation is null, so with
                // permissions granted the camera does not move. Instead, the single fix requested
                // from onConnected moves it in onLocationChanged, because no descriptor is set.
                useCurrentLocation();
            }
        }

        views.saveLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackButtonClick("save_clicked");
                saveSelectedLocation();
            }
        });

        views.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.set_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Toolbar up is treated as back, so no result is set by this screen.
                onBackPressed();
                return true;
            case R.id.search:
                trackButtonClick("search_clicked");
                openSearch();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read in onCreate.
        outState.putParcelable("theSelectedLocation", locationDescriptor);
        outState.putParcelable("lastKnownLocation", lastKnownLocation);
        outState.putBoolean("allowReversGeocoding", allowReverseGeocoding);
        outState.putParcelable("currentLocation", currentLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        apiClient.disconnect();
        // The task is cancelled and forgotten; the next camera change starts a fresh one.
        if (geocodingTask != null) {
            geocodingTask.cancel(true);
            geocodingTask = null;
        }
        super.onStop();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Same request code as in useCurrentLocation. Only the first grant result is checked,
        // which is fine location in the requested order.
        if (requestCode == 5412) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                useCurrentLocation();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
    }

    /**
     * Both location permissions are needed to request updates and to show the user's location.
     */
    private boolean hasBothLocationPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationUpdates() {
        // Both permissions are required. Without them no update is requested and currentLocation
        // stays null.
        if (!hasBothLocationPermissions()) {
            return;
        }

        // The map may not be ready yet; onMapReady enables the location layer on its own in that
        // case.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Only one fix is wanted, and onLocationChanged also removes the listener after the first
        // one.
        locationRequest.setNumUpdates(1);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        if (hasBothLocationPermissions()) {
            this.googleMap.setMyLocationEnabled(true);
        }
        this.googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Camera moves while mapFragment reports an active touch are skipped. A settled
                // gesture or a programmatic move records the new center and geocodes it.
                if (!mapFragment.isTouchActive()) {
                    lastKnownLocation = cameraPosition.target;
                    if (allowReverseGeocoding) {
                        reverseGeocode(lastKnownLocation);
                    }
                }
            }
        });

        this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The callback only unregisters itself on the first load.
                SetLocationActivity.this.googleMap.setOnMapLoadedCallback(null);
            }
        });

        // Runs here because it needs googleMap. Before this point only the descriptor and
        // lastKnownLocation were set.
        moveCameraToInitialPosition();
    }

    private void applyResolvedAddress(@Nullable Address address, @NonNull LatLng location) {
        // getMaxAddressLineIndex() > 0 means at least two address lines, with indexes 0 and 1. A
        // null address or one with a single line falls back to updateLocationName.
        if (address != null && address.getMaxAddressLineIndex() > 0) {
            locationDescriptor = LocationDescriptor.fromAddress(address, location);
            views.locationName.setText(AddressUtils.formatAddress(address));
            views.saveLocationButton.setEnabled(true);
        } else {
            updateLocationName(LatLonE6.fromDegrees(location.latitude, location.longitude));
        }
    }

    private void reverseGeocode(final LatLng latLng) {
        // "Locating" stays visible until applyResolvedAddress runs. The previous task is cancelled
        // before one starts for the new center.
        views.locationName.setText(R.string.locating);
        if (geocodingTask != null) {
            geocodingTask.cancel(true);
        }

        geocodingTask = AddressUtils.startReverseGeocode(this,
                LatLonE6.fromDegrees(latLng.latitude, latLng.longitude),
                new AddressUtils.AddressListener() {
                    @Override
                    public void onAddressResult(@Nullable Address address) {
                        // Cleared first, so the task is no longer tracked once its result is being
                        // applied.
                        geocodingTask = null;
                        applyResolvedAddress(address, latLng);
                    }
                }, 3000L);
    }

    @MainThread
    public void useCurrentLocation() {
        int fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The request goes out only when fine and coarse are both denied. If either one is
        // granted, the camera step below runs.
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED
                && (coarseLocationPermission != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 5412);

        } else {
            allowReverseGeocoding = true;
            // Falls back to the fused API's last location when no fix has arrived yet and the
            // client is connected. moveCamera ignores a null position.
            if (currentLocation != null) {
                // The device fix comes first, then the fused API's last location. If neither is
                // available, nothing happens.
                moveCamera(currentLocation);
            } else if (apiClient.isConnected()) {
                LatLng myLatLng = GeoConverters.fromAndroidLocation(LocationServices.FusedLocationApi.getLastLocation(apiClient));
                moveCamera(myLatLng);
            }
        }
    }

    @MainThread
    public void setSelectedLocation(@Nullable LocationDescriptor location) {
        // The camera move triggers the camera listener, which reverse-geocodes the point and may
        // replace this descriptor with the resolved address.
        allowReverseGeocoding = true;
        if (location != null) {
            locationDescriptor = location;
            moveCamera(GeoConverters.toLatLng(locationDescriptor.getCoordinates()));
        } else {
            // A null argument keeps an existing selection. Only with no selection does the camera
            // go back to its initial position.
            if (locationDescriptor == null) {
                moveCameraToInitialPosition();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        lastKnownLocation = latLng;
        currentLocation = latLng;

        // A fix re-centers the map only while nothing is selected, so a chosen or restored place
        // is never overridden. The fix is still recorded in both fields.
        if (googleMap != null && locationDescriptor == null) {
            moveCamera(latLng);
        }

        // Unregisters after the first non-null fix, which matches the one-update request.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
    }

    private void moveCameraToInitialPosition() {
        // Priority order is the selection, then lastKnownLocation, then the bounds of the user's
        // metro.
        if (locationDescriptor != null) {
            moveCamera(GeoConverters.toLatLng(locationDescriptor.getCoordinates()));
        } else if (lastKnownLocation != null) {
            moveCamera(lastKnownLocation);
        } else {
            if (googleMap == null) {
                return;
            }
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // The height leaves out the toolbar and bottom bar so the bounds fit the visible map
            // area. For example, a 1920 display with a 168 toolbar and a 200 bar gives 1552.
            int height = size.y - views.toolbar.getHeight() - views.bottomView.getHeight();

            LatLngBounds latLngBounds = MetroConfigRegistry.getInstance().findMetroById(session.getUserInfo().getMetroId()).getBoundingBox();
            // A padding of 0 fits the metro bounding box edge to edge in that width and height.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, 0));
        }
    }

    /**
     * Moves the map camera to the given location at street-level zoom.
     */
    private void moveCamera(LatLng latLng) {
        // A null target or a map that is not ready makes this a silent no-op.
        if (latLng == null || googleMap == null) {
            return;
        }

        // Zoom 17 is used for every targeted move; only the metro bounds fallback uses a different
        // camera update.
        CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(latLng, 17f);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Start GoogleSearchActivity to select a location by searching its name.
     */
    private void openSearch() {
        startActivityForResult(GoogleSearchActivity.createIntent(this), this.searchRequestCode);
    }

    public static void putCurrentLocationExtra(Intent intent) {
        intent.putExtra("currentLocationExtra", true);
    }

    public static void putLocationDescriptorExtra(Intent intent, LocationDescriptor locationDescriptor) {
        intent.putExtra("locationDescriptorExtra", locationDescriptor);
    }

    /**
     * Calls the setResult() to pass the selected location object back to the parent component and finish().
     */
    private void saveSelectedLocation() {
        // With no selection, the save click does nothing.
        if (locationDescriptor == null) {
            return;
        }

        // A location outside the user's metro shows a snackbar and the screen stays open.
        if (isUnsupportedMetro()) {
            Snackbar.make(views.root, R.string.unsupported_metro_title, Snackbar.LENGTH_LONG).show();
            return;
        }

        Intent data = new Intent();
        // This extra key differs from "locationDescriptorExtra", which is used for the input
        // intents.
        data.putExtra("locationDescriptionExtra", locationDescriptor);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void updateLocationName(LatLonE6 location) {
        // The old descriptor is still shown only if the failed geocode point lies within 1 of its
        // coordinates. Otherwise the prompt is shown and saving is disabled.
        if (locationDescriptor == null || !isWithinArea(location)) {
            views.locationName.setText(getString(R.string.tap_to_search));
            views.saveLocationButton.setEnabled(false);
        } else {
            views.locationName.setText(locationDescriptor.getAddress());
            views.saveLocationButton.setEnabled(true);
        }
    }

    private boolean isWithinArea(@NonNull LatLonE6 location) {
        // The distance must fall in 0..1 inclusive. Any farther point counts as a different spot.
        float distance = locationDescriptor.getCoordinates().distanceTo(location.toLocation());
        return distance >= 0 && distance <= 1;
    }

    private boolean isUnsupportedMetro() {
        ServerId userMetroId = session.getUserInfo().getMetroId();
        Metro locationMetro = MetroConfigRegistry.getInstance().findMetroByLocation(locationDescriptor.getCoordinates());
        // No metro at the location, or a metro whose id value differs from the user's, counts as
        // unsupported.
        return locationMetro == null || locationMetro.getMetroId().getValue() != userMetroId.getValue();
    }

    /**
     * The ids on these fields are bound by the generated SetLocationActivity$Views_ViewBinding.
     */
    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.root)
        public View root;

        @BindView(R.id.toolbar)
        public Toolbar toolbar;

        @BindView(R.id.navigate_button_container)
        public LinearLayout bottomView;

        @BindView(R.id.location_name)
        public TextView locationName;

        @BindView(R.id.save_location_button)
        public Button saveLocationButton;
    }
}
