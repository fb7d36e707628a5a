/*
 * Drives the app's location search screens under Robolectric against one backend shared by the
 * whole class. Each test opens screens from a fresh splash or home screen. startedBy follows the
 * intent the current screen started, and returnTo hands the finished screen's result back to its
 * caller. PlacesClient keeps registered places and an optional failure as static state, and
 * SearchHistory keeps a static per-metro map. Before every test, setup clears both and then stores
 * a registered driver with metro 61, so each search is scoped to that metro from the first screen
 * on.
 */
package com.cytadex.carpool.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.rideschedule.LocationPickerFragment;
import com.cytadex.carpool.rideschedule.StreetViewActivity;
import com.cytadex.carpool.util.LocationDescriptor;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Location search from the screens that open it: Places in the user's metro, the backend's
 * FullSearch when Places fails, recents per metro, the map pick and street view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocationSearchTest {
    /**
     * Started once in startBackend and used by every test; tests register the driver and add
     * places to it.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void clearPlaces() {
        // PlacesClient's state is static, so it is cleared here too, or places and failures set by
        // this class would remain after it.
        PlacesClient.clear();
    }

    @Before
    public void newProcessWithADriverInRome() throws Exception {
        // Clears places and any failure left by the previous test, then the in-memory histories,
        // so no test sees another's results or recents.
        PlacesClient.clear();
        restartProcess();
        // Registers driver 61 with the backend and stores the returned registration in the app
        // under metro 61, which later tests expect every search screen to use.
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(),
                backend.registerDriver(61, "Marco", "Rossi", "+393331234567"), 61);
    }

    @Test
    public void placesQueryFromCreateRideFindsMetroPlacesAndReturnsThePick() {
        // Both addresses contain "piazza", so a count of one below shows the Milano place was
        // filtered out by metro.
        PlacesClient.register(place("Colosseo", "Piazza del Colosseo, Roma", 41.8902, 12.4922));
        PlacesClient.register(place("Duomo", "Piazza del Duomo, Milano", 45.4642, 9.1900));
        HomePageActivity home = openHome();
        home.findViewById(R.id.fab).performClick();
        CreateNewRideActivity ride = startedBy(home, CreateNewRideActivity.class);
        ride.findViewById(R.id.ride_from).performClick();
        SimpleGoogleSearchActivity search = startedBy(ride, SimpleGoogleSearchActivity.class);

        // Only the place inside Rome's bounds is offered.
        ListView results = type(search, "piazza");
        assertEquals(1, results.getCount());
        pickFirst(results);
        // The pick finishes the screen asynchronously, so the test waits for it before handing the
        // result back.
        AppTestSupport.idleUntil(search::isFinishing);
        returnTo(ride, search);
        // The ride screen shows the pick as the name, then ", ", then the address.
        assertTrue(AppTestSupport.screenText(ride).contains("Colosseo, Piazza del Colosseo, Roma"));
    }

    @Test
    public void pickOutsideTheMetroIsRefusedAndNotRemembered() {
        // Orvieto lies inside Rome's bounding box but outside the metro's polygon.
        PlacesClient.register(place("Duomo di Orvieto", "Piazza del Duomo, Orvieto", 42.7172, 12.1137));
        // Opens the search from the ride screen's destination field rather than its origin.
        SimpleGoogleSearchActivity search = openSearchFromCreateRide();
        pickFirst(type(search, "orvieto"));
        // Lets the refusal dialog post before the screen text is read.
        ShadowLooper.idleMainLooper();

        // Three checks together: the refusal title is shown, the search screen stays open, and the
        // metro's history gains no item.
        assertTrue(AppTestSupport.screenText(search).contains(search.getString(R.string.unsupported_metro_title)));
        assertFalse(search.isFinishing());
        assertTrue(SearchHistory.forMetro(userContext(), search).getWindow().getItems().isEmpty());
    }

    @Test
    public void placesFailureIsAnsweredByFullSearchFromThenOn() {
        // Only the backend knows this place, so a hit can come only from FullSearch.
        backend.addPlace("Colosseo", "Piazza del Colosseo, Roma", 41.8902, 12.4922);
        // From here every Places query fails.
        PlacesClient.setFailure(new ApiException(7, "NETWORK_ERROR"));
        SimpleGoogleSearchActivity search = openSearchFromCreateRide();
        ListView results = type(search, "colos");
        String screen = AppTestSupport.screenText(search);
        // The screen must show the backend's hit and not the empty-results text.
        assertTrue(screen, screen.contains("Colosseo") && !screen.contains("No places found"));

        // Places is back, but the screen stays on FullSearch, which knows no Pantheon.
        PlacesClient.setFailure(null);
        PlacesClient.register(place("Pantheon", "Piazza della Rotonda, Roma", 41.8986, 12.4769));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("panth", false);
        // The empty view appearing for a place that only Places knows shows the screen kept using
        // FullSearch.
        AppTestSupport.idleUntil(() -> search.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        pickFirst(type(search, "colos"));
        LocationDescriptor picked = SimpleGoogleSearchActivity.getLocationFromResult(shadowOf(search).getResultIntent());
        assertEquals("Colosseo", picked.getName());
        // The coordinates come from the backend entry added at the start of this test.
        assertEquals(41.8902, picked.getCoordinates().getLatitude(), 1e-6);
    }

    @Test
    public void recentPickIsListedFirstAfterARestart() throws Exception {
        PlacesClient.register(place("Termini", "Piazza dei Cinquecento, Roma", 41.9010, 12.5018));
        PlacesClient.register(place("Colosseo", "Piazza del Colosseo, Roma", 41.8902, 12.4922));
        // A driver at registration's add-locations step.
        RuntimeEnvironment.getApplication().getSharedPreferences("registration", 0).edit().putInt("current_step", 6).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        RegistrationActivity registration = startedBy(splash, RegistrationActivity.class);
        // Two picks in order, Termini then Colosseo, each from the origin field and each returned
        // to registration.
        for (String query : new String[] {"termini", "colos"}) {
            registration.findViewById(R.id.ride_from).performClick();
            SimpleGoogleSearchActivity search = startedBy(registration, SimpleGoogleSearchActivity.class);
            pickFirst(type(search, query));
            AppTestSupport.idleUntil(search::isFinishing);
            returnTo(registration, search);
        }

        // Empties the in-memory histories, so the recents shown below must come from what was
        // stored.
        restartProcess();
        registration.findViewById(R.id.ride_to).performClick();
        SimpleGoogleSearchActivity search = startedBy(registration, SimpleGoogleSearchActivity.class);
        String screen = AppTestSupport.screenText(search);
        // Colosseo, the later pick, must come before Termini: the most recent pick is listed
        // first.
        assertTrue(screen, screen.indexOf("Colosseo") >= 0 && screen.indexOf("Colosseo") < screen.indexOf("Termini"));
        // Picks from the recents list, not from search results, since no query is typed.
        pickFirst(search.findViewById(R.id.recent_search_list));
        returnTo(registration, search);
        // The destination field now holds the recent pick as name and address.
        assertTrue(AppTestSupport.screenText(registration).endsWith("To\nColosseo, Piazza del Colosseo, Roma\nContinue\n"));
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void mapPickReturnsTheChosenPointAndStreetViewAddsItsCamera() {
        HomePageActivity home = openHome();
        LocationPickerFragment picker = addPicker(home);
        picker.getView().findViewById(R.id.location_container).performClick();
        SetLocationActivity map = startedBy(home, SetLocationActivity.class);

        // The user drags the map until the chosen point is under its centre.
        LatLng point = new LatLng(41.8925, 12.4853);
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(point, 17f))));
        TextView name = map.findViewById(R.id.location_name);
        // Waits for the reverse-geocoded text of the new centre; StreetGeocoder formats it to four
        // decimals, e.g. 41.8925 12.4853.
        AppTestSupport.idleUntil(() -> name.getText().toString().endsWith("41.8925 12.4853"));
        map.findViewById(R.id.save_location_button).performClick();
        // The map screen's result is read with the same helper that reads search results.
        LocationDescriptor picked = SimpleGoogleSearchActivity.getLocationFromResult(shadowOf(map).getResultIntent());
        assertEquals(point.latitude, picked.getCoordinates().getLatitude(), 1e-6);
        assertEquals(point.longitude, picked.getCoordinates().getLongitude(), 1e-6);
        returnTo(home, map);
        TextView location = picker.getView().findViewById(R.id.location);
        // The picker joins the two address lines from StreetGeocoder with ", ".
        assertEquals("Via dei Fori Imperiali, 41.8925 12.4853", location.getText().toString());

        picker.getView().findViewById(R.id.street_view_action).performClick();
        StreetViewActivity streetView = startedBy(home, StreetViewActivity.class);
        // Lets street view finish setting up before its save item is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(streetView).clickMenuItem(R.id.action_save);
        LocationDescriptor viewed = shadowOf(streetView).getResultIntent()
                .getParcelableExtra("com.cytadex.carpool.rideschedule.location_descriptor_extra");
        // The saved descriptor must equal the map pick and also carry a street view camera.
        assertEquals(picked, viewed);
        assertNotNull(viewed.getCamera());
        returnTo(home, streetView);
    }

    @Test
    public void searchFromTheMapPickCentresTheMapOnThePlaceAndReturnsIt() {
        PlacesClient.register(place("Pantheon", "Piazza della Rotonda, Roma", 41.8986, 12.4769));
        HomePageActivity home = openHome();
        LocationPickerFragment picker = addPicker(home);
        picker.getView().findViewById(R.id.location_container).performClick();
        SetLocationActivity map = startedBy(home, SetLocationActivity.class);
        // The map's search menu item opens GoogleSearchActivity, not SimpleGoogleSearchActivity.
        shadowOf(map).clickMenuItem(R.id.search);
        GoogleSearchActivity search = startedBy(map, GoogleSearchActivity.class);
        // Robolectric.buildActivity sets no calling activity, so the map screen is set by hand, as
        // a start for a result would have set it.
        shadowOf(search).setCallingActivity(map.getComponentName());

        ((EditText) search.findViewById(R.id.edit_text)).setText("panth");
        ListView results = search.findViewById(R.id.results);
        AppTestSupport.idleUntil(() -> results.getCount() > 0);
        pickFirst(results);
        AppTestSupport.idleUntil(search::isFinishing);
        returnTo(map, search);
        // Save is enabled only once the map has taken the picked place, so the test waits for it
        // before clicking.
        AppTestSupport.idleUntil(() -> map.findViewById(R.id.save_location_button).isEnabled());
        map.findViewById(R.id.save_location_button).performClick();
        returnTo(home, map);
        // The picker shows the Places address of the chosen place.
        assertEquals("Piazza della Rotonda, Roma",
                ((TextView) picker.getView().findViewById(R.id.location)).getText().toString());
    }

    /** The device's geocoder: every point is on one street, with its coordinates as line two. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app calls getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ITALY);
            address.setAddressLine(0, "Via dei Fori Imperiali");
            // Locale.ROOT keeps a decimal point whatever the default locale is, e.g. 41.8925 and
            // not 41,8925.
            address.setAddressLine(1, String.format(Locale.ROOT, "%.4f %.4f", latitude, longitude));
            return Collections.singletonList(address);
        }
    }

    /** A new process: the per-metro search histories the app keeps in memory are gone. */
    private static void restartProcess() throws Exception {
        // Reads SearchHistory's private static map of instances by metro through reflection.
        Field instances = SearchHistory.class.getDeclaredField("instancesByMetro");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    private static UserContext userContext() {
        return CarpoolApplication.getInstance().getAppComponent().getUserContext();
    }

    private static Place place(String name, String address, double latitude, double longitude) {
        // The name fills the first two arguments and the last is null.
        return new Place(name, name, address, new LatLng(latitude, longitude), null);
    }

    private static HomePageActivity openHome() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Runs the main looper two seconds ahead, so work the splash screen posts with a delay
        // runs and home is started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return startedBy(splash, HomePageActivity.class);
    }

    private static SimpleGoogleSearchActivity openSearchFromCreateRide() {
        HomePageActivity home = openHome();
        home.findViewById(R.id.fab).performClick();
        CreateNewRideActivity ride = startedBy(home, CreateNewRideActivity.class);
        // Uses the destination field, while the first test uses the origin field.
        ride.findViewById(R.id.ride_to).performClick();
        return startedBy(ride, SimpleGoogleSearchActivity.class);
    }

    /** No screen of the app hosts the picker yet; home, a CarpoolActivity, hosts it here. */
    private static LocationPickerFragment addPicker(HomePageActivity home) {
        LocationPickerFragment picker = new LocationPickerFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        return picker;
    }

    private static <T extends Activity> T startedBy(Activity caller, Class<T> type) {
        // Takes the caller's next started intent and consumes it; if the caller started nothing,
        // the null intent fails the next line.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it, as Android does. */
    private static void returnTo(Activity caller, Activity finished) {
        // The original intent is passed back as the request, so the caller can match the result to
        // the screen it started.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Types the query into the search screen and waits for its results. */
    private static ListView type(SimpleGoogleSearchActivity search, String query) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, false);
        ListView results = search.findViewById(R.id.results);
        View container = search.findViewById(R.id.results_container);
        // Waits for hits, a visible container and a hidden progress bar together, so the count
        // read afterwards is final and not from a query still running.
        AppTestSupport.idleUntil(() -> results.getCount() > 0 && container.getVisibility() == View.VISIBLE
                && search.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return results;
    }

    private static void pickFirst(ListView list) {
        // Clicks position 0 through the list's shadow, which fires the list's item click listener.
        shadowOf(list).performItemClick(0);
    }
}
