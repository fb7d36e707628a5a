/*
 * Shows a carpool ride on a Google map, with its route lines, markers and optional navigation
 * buttons. Callers build the intent with createIntent or createConfirmedRideIntent. onCreate binds
 * the views, asks for the map asynchronously, and either wires the pickup and drop-off navigation
 * buttons or hides them. Drawing starts only once onMapReady has stored the map. drawRideRoute
 * then draws stored encoded driver routes, or asks the directions web service through Volley for
 * legs, parses the replies with Gson into DirectionsResponse and draws them. The latest request is
 * kept in directionsRequest so that onPause can cancel it.
 */
package com.cytadex.carpool.ridedetail.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ride.DriverRouteDetails;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.PassengerRideDetails;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.GeoConverters;
import com.cytadex.carpool.util.NavigationHelper;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RideDetailMapActivity extends CarpoolActivity implements OnMapReadyCallback {

    /**
     * Intent extra keys: createIntent sets the ride, and the confirmed variant adds the other two.
     */
    private static final String RIDE_EXTRA = "rideExtra";
    private static final String IS_CONFIRMED_RIDE_EXTRA = "confirmedRideExtra";
    private static final String PASSENGER_RIDE_DETAILS_EXTRA = "passengerRideDetailsExtra";

    @NonNull
    private final Views views = new Views();

    /**
     * Set in onMapReady; the marker, polyline and camera helpers dereference it, so they must run
     * only after that callback.
     */
    @Nullable
    private GoogleMap map;
    /**
     * Each requestDirectionsFromApi call overwrites this, so with several requests in flight it
     * refers only to the last one queued.
     */
    @Nullable
    private JsonObjectRequest directionsRequest;


    /**
     * Places the ride's own start and end icons centred on their points; drawRideRoute adds them
     * after every polyline it draws synchronously.
     */
    private void addStartEndMarkers(LatLng start, LatLng end) {

        map.addMarker(new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_point))
                .anchor(0.5f, 0.5f));


        map.addMarker(new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_point))
                .anchor(0.5f, 0.5f));


    }

    /**
     * Requires the ride extra, which is dereferenced without a null check. Every point to show is
     * gathered into the bounds, the route is drawn, and then the camera moves and the start and
     * end markers are added.
     */
    private void drawRideRoute() {

        PassengerRideDetails passengerRideDetails = getIntent().getParcelableExtra(PASSENGER_RIDE_DETAILS_EXTRA);
        // Only createConfirmedRideIntent sets the passenger extra; without it journeyInfo is null
        // and the whole-ride path below is taken.
        JourneyInfo journeyInfo = passengerRideDetails != null ? passengerRideDetails.getJourneyInfo() : null;
        Ride ride = getIntent().getParcelableExtra(RIDE_EXTRA);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        LatLng start = GeoConverters.toLatLng(ride.getJourneyInfo().getPickupLocation().getCoordinates());
        LatLng end = GeoConverters.toLatLng(ride.getJourneyInfo().getDropOffLocation().getCoordinates());

        // Both ride ends always go into the bounds, so the camera covers the full ride even when
        // the focus is on one passenger.
        boundsBuilder.include(start);
        boundsBuilder.include(end);

        // Passenger path: show this passenger's pickup and drop-off and the route between them.
        if (journeyInfo != null) {

            LatLng journeyStart = GeoConverters.toLatLng(journeyInfo.getPickupLocation().getCoordinates());
            LatLng journeyEnd = GeoConverters.toLatLng(journeyInfo.getDropOffLocation().getCoordinates());

            boundsBuilder.include(journeyStart);
            boundsBuilder.include(journeyEnd);

            addPickupDropoffMarkers(journeyStart, journeyEnd);

            // The stored driver route whose type matches the passenger's origin stop, or null.
            String encodedRoute = findEncodedRoute(ride, passengerRideDetails);

            if (encodedRoute != null) {

                drawBluePolyline(encodedRoute);
            }
            else {

                // With no stored route, up to three legs are fetched: pickup to drop-off, ride
                // start to pickup and drop-off to ride end. All of them use the blue style.
                requestDirections(journeyStart, journeyEnd);

                // LatLng equality compares exact coordinates, so a pickup placed exactly at the
                // ride start skips that zero-length leg.
                if (!journeyStart.equals(start)) {
                    requestDirections(start, journeyStart);
                }
                if (!journeyEnd.equals(end)) {
                    requestDirections(journeyEnd, end);
                }
            }
        }

        else {

            // With no passenger in focus, draw either the driver's routes or every shown
            // passenger's route.
            drawRoute(ride,
                    start,
                    end);

        }

        // Bounds hold only the known points, not the shapes of fetched routes, since replies
        // arrive after this camera move.
        zoomToBounds(boundsBuilder.build());

        addStartEndMarkers(start, end);
    }

    /**
     * Uses Java's default double-to-text form, e.g. 52.1 and 4.3 give "52.1,4.3".
     */
    private static String formatLatLng(double lat, double lng) {
        return lat + "," + lng;
    }

    /**
     * Intent for a plain ride view; without the confirmed flag, onCreate hides the navigation
     * buttons.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Ride ride) {
        Intent intent = new Intent(context, RideDetailMapActivity.class);
        intent.putExtra(RIDE_EXTRA, ride);
        return intent;
    }

    /**
     * Passenger details make drawRideRoute focus on that journey; the flag itself is read only in
     * onCreate to wire the navigation buttons.
     */
    public static Intent createConfirmedRideIntent(@NonNull Context context, @NonNull Ride ride,
                                                   @NonNull PassengerRideDetails passengerRideDetails,
                                                   boolean isConfirmedRide) {
        Intent intent = createIntent(context, ride);
        intent.putExtra(IS_CONFIRMED_RIDE_EXTRA, isConfirmedRide);
        intent.putExtra(PASSENGER_RIDE_DETAILS_EXTRA, passengerRideDetails);

        return intent;
    }

    /**
     * Takes the driver path when the details list is null or empty or the passenger count is zero,
     * and the passenger path otherwise.
     */
    private void drawRoute(@NonNull Ride ride, LatLng start, LatLng end) {

        if (CollectionUtils.isNullOrEmpty(ride.getPassengerRideDetailsList()) || ride.getPassengerCount() == 0) {
            drawDriverRoutes(ride, start, end);
        }
        else {

            drawPassengerRoutes(ride, start, end);
        }
    }

    /**
     * Draws each stored driver route that has a description, with the first list entry blue and
     * the rest gray, and fetches one start-to-end route if none has a description.
     */
    private void drawDriverRoutes(Ride ride, LatLng start, LatLng end) {
        List<DriverRouteDetails> driverRouteDetailsList = ride.getDriverRouteDetailsList();

        boolean hasRoute = false;

        if (CollectionUtils.isNullOrEmpty(driverRouteDetailsList)) {
            requestDirections(start, end);
        }
        else {

            int routesSize = driverRouteDetailsList.size();

            // Runs from the end, so index 0, the blue route, is the last one added.
            for (int i = routesSize - 1; i >= 0; i--) {
                DriverRouteDetails driverRouteDetails = driverRouteDetailsList.get(i);

                if (driverRouteDetails.getRouteDescription() != null) {

                    if (i == 0) {
                        drawBluePolyline(driverRouteDetails.getRouteDescription());
                    }
                    else {
                        // Gray and 3 dp wide, against 5 dp for the blue line.
                        drawPolyline(driverRouteDetails.getRouteDescription(), R.color.gray_68, 3);
                    }

                    hasRoute = true;
                }
            }

            if (!hasRoute) {
                requestDirections(start, end);
            }

        }
    }

    /**
     * Pickup and drop-off icons, with the drop-off icon anchored at 0.4 horizontally instead of
     * centred.
     */
    private void addPickupDropoffMarkers(LatLng start, LatLng end) {
        map.addMarker(new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_ride_details))
                .anchor(0.5f, 0.5f));


        map.addMarker(new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dropoff_ride_details))
                .anchor(0.4f, 0.5f));

    }

    /**
     * Converts a journey's pickup and drop-off coordinates and marks them.
     */
    private void addJourneyMarkers(JourneyInfo journeyInfo) {
        LatLng start = GeoConverters.toLatLng(journeyInfo.getPickupLocation().getCoordinates());
        LatLng end = GeoConverters.toLatLng(journeyInfo.getDropOffLocation().getCoordinates());
        addPickupDropoffMarkers(start, end);
    }

    /**
     * First collects the details of each listed passenger; for a variant-1 ride it keeps only
     * approved passengers. Then it draws each kept passenger's matching driver route together with
     * their markers. If nothing matched, it falls back to one fetched start-to-end route.
     */
    private void drawPassengerRoutes(Ride ride, LatLng start, LatLng end) {
        boolean hasRoute = false;

        final List<PassengerRideDetails> passengerRideDetailsList = new ArrayList<>();

        for (Passenger passenger : ride.getPassengers()) {
            PassengerRideDetails passengerRideDetails = ride.getPassengerRideDetailsById(passenger.getPassengerId());

            // A passenger with no details entry is left off the map.
            if (passengerRideDetails == null) {
                continue;
            }

            // Variant 1 is a future ride: only approved passengers are shown
            if (ride.getRideVariant() == 1) {
                // The cast requires variant-1 rides to be FutureRide instances; any other class
                // throws ClassCastException here.
                PassengerInvitationState passengerInvitationState =
                        ((FutureRide) ride).getInvitationState(passenger.getPassengerId());

                // Calling equals on the constant makes a null state simply not match instead of
                // throwing.
                if (PassengerInvitationState.APPROVED.equals(passengerInvitationState)) {
                    passengerRideDetailsList.add(passengerRideDetails);
                }
            }

            else {
                passengerRideDetailsList.add(passengerRideDetails);
            }
        }

        // Reverse order, as in drawDriverRoutes: the first kept passenger's route is blue and
        // added last. Markers appear only for passengers whose route was found.
        for (int i = passengerRideDetailsList.size() - 1; i >= 0; i--) {
            PassengerRideDetails passengerRideDetails = passengerRideDetailsList.get(i);

            String encodedRoute = findEncodedRoute(ride, passengerRideDetails);

            if (encodedRoute != null) {

                if (i == 0) {
                    drawBluePolyline(encodedRoute);
                }
                else {
                    drawPolyline(encodedRoute, R.color.gray_68, 3);
                }
                addJourneyMarkers(passengerRideDetails.getJourneyInfo());
                hasRoute = true;
            }
        }

        if (!hasRoute) {
            requestDirections(start, end);
        }
    }

    /**
     * Main-route style: blue_light, 5 dp wide.
     */
    private void drawBluePolyline(@NonNull String encodedPoints) {
        drawPolyline(encodedPoints, R.color.blue_light, 5);
    }

    /**
     * Decodes the string into LatLonE6 points, converts each to LatLng and adds them as one
     * polyline. The width is converted from dp to pixels by display density, e.g. 5 dp at density
     * 2.0 gives 10 px.
     */
    private void drawPolyline(@NonNull String encodedPoints, int colorId, float widthDp) {
        final float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());

        List<LatLng> routePoints = new ArrayList<>();
        for (LatLonE6 point : Polylon.decode(encodedPoints).getPoints()) {
            routePoints.add(GeoConverters.toLatLng(point));
        }
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(routePoints)
                .color(getResources().getColor(colorId))
                .width(strokeWidth);

        map.addPolyline(polylineOptions);
    }

    /**
     * Returns the description of the first driver route whose type equals the passenger's origin
     * stop value. It returns null when there are no details, no driver routes or no match.
     */
    private String findEncodedRoute(Ride ride, PassengerRideDetails passengerRideDetails) {

        if (passengerRideDetails == null) {
            return null;
        }


        // Passenger route stops are dereferenced without a check, so non-null details must carry
        // them.
        short passengerRouteType = passengerRideDetails.getPassengerRouteStops().getOriginStop();
        List<DriverRouteDetails> driverRouteDetailsList = ride.getDriverRouteDetailsList();

        if (CollectionUtils.isNullOrEmpty(driverRouteDetailsList)) {
            return null;
        }

        for (DriverRouteDetails driverRouteDetails : driverRouteDetailsList) {
            if (passengerRouteType == driverRouteDetails.getRouteType()
                    && driverRouteDetails.getRouteDescription() != null) {
                return driverRouteDetails.getRouteDescription();
            }
        }

        return null;
    }

    /**
     * Every fetched leg is drawn in the main-route style.
     */
    private void requestDirections(@NonNull LatLng start, @NonNull LatLng end) {
        requestDirectionsFromApi(start, end, R.color.blue_light, 5);
    }

    /**
     * Builds a GET URL with origin, destination and key query parameters and queues a Volley
     * request whose success callback draws the reply. The error listener is null, so a failed
     * request draws nothing.
     */
    private void requestDirectionsFromApi(@NonNull LatLng start, @NonNull LatLng end, int colorId, float widthInDp) {

        // The "carpool.directions" system property, when set, replaces the configured base URL.
        String urlString = System.getProperty("carpool.directions", getString(R.string.google_direction_api));
        Uri uri = Uri.parse(urlString).buildUpon()
                .appendQueryParameter("origin", formatLatLng(start.latitude, start.longitude))
                .appendQueryParameter("destination", formatLatLng(end.latitude, end.longitude))
                .appendQueryParameter("key", getString(R.string.server_key))
                .build();


        // The callback runs asynchronously, after drawRideRoute has already moved the camera and
        // returned.
        directionsRequest = new JsonObjectRequest(Request.Method.GET, uri.toString(), null,
                response -> onDirectionsResponse(colorId, widthInDp, response), null);

        // The request runs on the app-wide queue; the field keeps it so that onPause can cancel
        // it.
        getAppComponent().getRequestQueue().add(directionsRequest);
    }

    private void onDirectionsResponse(int colorId, float widthInDp, JSONObject response) {
        parseDirectionsResponse(response, colorId, widthInDp);
    }

    /**
     * Re-serialises the JSONObject and maps it with Gson. Only the first route's overview polyline
     * is drawn. A missing level (no routes, a null route, polyline or points) leaves the map
     * unchanged.
     */
    private void parseDirectionsResponse(JSONObject response, int colorId, float widthInDp) {

        try {
            Gson gson = new Gson();
            DirectionsResponse directionsResponse = gson.fromJson(response.toString(), DirectionsResponse.class);

            if (directionsResponse != null && directionsResponse.routes != null && directionsResponse.routes.size() > 0) {

                if (directionsResponse.routes.get(0) != null
                        && directionsResponse.routes.get(0).overviewPolyline != null
                        && directionsResponse.routes.get(0).overviewPolyline.encodedPoints != null) {

                    drawPolyline(directionsResponse.routes.get(0).overviewPolyline.encodedPoints, colorId, widthInDp);
                }
            }
        } catch (JsonParseException e) {
            String s = "parse error: " + e.toString();
        }
    }

    /**
     * Fits the bounds into the screen area left for the map: full display width, and display
     * height minus the toolbar and, when visible, the 90 dp button strip. Padding is 90 dp. E.g. a
     * 1920 px display, a 168 px toolbar and a 270 px strip leave 1482 px of height. Passing a
     * width and height lets the camera move without relying on the map view's measured size.
     */
    private void zoomToBounds(LatLngBounds bounds) {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        int navButtonContainerHeight = views.navigateButtonContainer.getVisibility() == View.VISIBLE ? UiUtils.dpToPx(this, 90) : 0;
        int mapWidth = point.x;
        int mapHeight = point.y - views.toolbar.getHeight() - navButtonContainerHeight;

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapWidth, mapHeight, UiUtils.dpToPx(this, 90)));
    }

    /**
     * Stores the map before drawRideRoute, which needs it for every draw; the map toolbar is
     * turned off and the zoom buttons on.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);

        drawRideRoute();
    }

    /**
     * Views are bound before anything reads them; drawing waits for the asynchronous map callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ride_map_layout);

        views.bindToActivity(this);

        setSupportActionBar(findViewById(R.id.tool_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Calls onMapReady on this activity once the map is available.
        mapFragment.getMapAsync(this);

        final boolean isConfirmedRide = getIntent().getBooleanExtra(IS_CONFIRMED_RIDE_EXTRA, false);
        // A confirmed ride requires the passenger details extra, which is dereferenced here
        // without a check; each button navigates to one fixed point.
        if (isConfirmedRide) {
            final PassengerRideDetails passengerRideDetails = getIntent().getParcelableExtra(PASSENGER_RIDE_DETAILS_EXTRA);
            final JourneyInfo journeyInfo = passengerRideDetails.getJourneyInfo();
            LatLonE6 pickupLocation = journeyInfo.getPickupLocation().getCoordinates();
            views.navToPickupButton.setOnClickListener(new NavigateClickListener(this, pickupLocation));
            LatLonE6 dropoffLocation = journeyInfo.getDropOffLocation().getCoordinates();
            views.navToDropoffButton.setOnClickListener(new NavigateClickListener(this, dropoffLocation));
        }
        else {
            // Hiding the container also makes zoomToBounds stop subtracting the strip's height.
            views.navigateButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelling keeps the last queued request's callback from drawing; the field is cleared so a
     * later pause finds nothing to cancel.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (directionsRequest != null) {
            directionsRequest.cancel();
            directionsRequest = null;
        }
    }

    /**
     * Holder for the layout's views; the matching generated binding class assigns each annotated
     * field by id.
     */
    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.root)
        public ViewGroup root;

        @BindView(R.id.tool_bar)
        public Toolbar toolbar;

        @BindView(R.id.navigate_to_pickup_button)
        public Button navToPickupButton;

        @BindView(R.id.navigate_to_dropoff_button)
        public Button navToDropoffButton;

        @BindView(R.id.navigate_button_container)
        public LinearLayout navigateButtonContainer;

    }

    /**
     * Click handler fixed to one destination; the constructor checks both arguments for null, and
     * each click passes them to NavigationHelper.startNavigation.
     */
    public static class NavigateClickListener implements View.OnClickListener {

        @NonNull
        private final Context context;

        @NonNull
        private final LatLonE6 destination;

        public NavigateClickListener(@NonNull Context context, @NonNull LatLonE6 destination) {
            super();
            Preconditions.checkNotNull(context, "context");
            this.context = context;
            Preconditions.checkNotNull(destination, "destination");
            this.destination = destination;
        }

        @Override
        public void onClick(View v) {
            NavigationHelper.startNavigation(context, destination);
        }
    }
}
