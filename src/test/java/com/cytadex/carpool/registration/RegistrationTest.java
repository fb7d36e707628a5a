/*
 * Drives the app's registration flow under Robolectric against a BackendServer started once for
 * the class, then checks what the backend recorded and what the screens show. The test methods
 * build on a chain of static walkers: openRegistration, enterPhone, walkToScheduleStep,
 * walkToSocialStep and registerThroughTheApp, each picking up where the last stopped. Before
 * acting, each walker waits for the registration step stored in the "registration" shared
 * preferences. The click, type and setTime helpers act on whichever fragment currently fills the
 * container, so calls must follow the step order. Each helper ends with idleUntil, so posted work
 * and backend answers are processed before the next action.
 */
package com.cytadex.carpool.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.profile.ProfileActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.view.LabeledEditText;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.FacebookLoginAnswer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.telmezo.cytadex.protocol.carpool.MVCouponType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import backend.BackendServer;
import backend.BackendState;

/** Registration from a new install to home, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RegistrationTest {
    /**
     * Coordinates for the simulated GPS fix and the journey's origin; the destination is offset
     * 0.02 degrees on each axis from them.
     */
    private static final double LATITUDE = 41.9028, LONGITUDE = 12.4964;

    /**
     * Started once in startBackend and shared by every test in the class; nothing shown here
     * resets it between tests, so drivers, coupons and places added by one test remain.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // Runs before any activity is built, which the registerThroughTheApp javadoc requires of
        // the backend.
        backend = AppTestSupport.startBackend();
    }

    /**
     * Registers a new install through the app's own screens, from the launcher to home: the metro
     * from the device's location, the phone and the code the backend sent to it, the usual journey
     * between two places near that location (given to the Places stand-in here), a ride there at
     * 8:00 and back at 18:00 on the preset week days, a blue Fiat Panda with four seats, Skip on
     * Facebook, then the profile. Returns the user key the backend gave the new driver. Runs under
     * Robolectric with the backend started before the app was built; the location must lie in a
     * metro the app knows.
     */
    public static String registerThroughTheApp(BackendServer backend, double latitude, double longitude, String phone,
                                               String firstName, String lastName, String email) {
        // Leaves the activity on step 3, reached after the car details, where the Skip and
        // Facebook login buttons are.
        RegistrationActivity registration = walkToSocialStep(backend, latitude, longitude, phone);
        // Skipping Facebook leads to the fragment holding the name and company email fields typed
        // into next.
        click(registration, R.id.skip_button);
        type(registration, R.id.user_info_first_name, firstName);
        type(registration, R.id.user_info_last_name, lastName);
        type(registration, R.id.company_email, email);
        click(registration, R.id.continue_button);
        // The name step's Continue moves the stored step to 5, and the second Continue below then
        // starts home.
        AppTestSupport.idleUntil(() -> step(registration) == 5);

        click(registration, R.id.continue_button);
        // Robolectric records started intents instead of launching them, so home has to be built
        // from this intent by hand.
        Intent home = shadowOf(registration).getNextStartedActivity();
        // Any destination other than home fails the walk, with the intent in the message.
        if (!HomePageActivity.class.getName().equals(home.getComponent().getClassName())) {
            throw new AssertionError("Registration opened " + home);
        }
        // setup runs home's create, start and resume, after which the app component's user context
        // holds the new user read on the next line.
        Robolectric.buildActivity(HomePageActivity.class, home).setup();
        // This user id is the key that backend.getUser accepts, as the test below uses it.
        return CarpoolApplication.getInstance().getAppComponent().getUserContext().getUserInfo().getUserId();
    }

    @Test
    public void newInstallRegistersThroughEveryStepToHome() {
        // Installed from a driver's referral: AppsFlyer hands the app its code.
        backend.registerCoupon("FRIEND10", MVCouponType.REFERRAL, 1000);
        // The coupon is registered on the backend first; the conversion map's
        // "cytadex_driver_code" value is what the test later expects as user.couponCode.
        CarpoolApplication.getInstance().getAppComponent().getAdsManager()
                .onConversionDataSuccess(Collections.singletonMap("cytadex_driver_code", "FRIEND10"));

        // Each argument reappears in the assertions after registration.
        String userKey = registerThroughTheApp(backend, LATITUDE, LONGITUDE, "+393471112233", "Giulia", "Bianchi", "giulia@example.com");

        BackendState.User user = backend.getUser(userKey);
        // The metro comes from the simulated location, since no metro was picked by hand.
        assertEquals(61, user.metroId);
        assertEquals("+393471112233", user.phoneNumber);
        assertTrue(user.phoneVerified);
        assertEquals("FRIEND10", user.couponCode);
        assertEquals("Giulia", user.firstName);
        assertEquals("Bianchi", user.lastName);
        assertEquals("giulia@example.com", user.companyEmail);
        assertEquals("Leaving at eight sharp", user.selfDescription);
        assertEquals("Fiat Panda", user.carModel);
        assertEquals("Blue", user.carColor);
        assertEquals(4, user.maxNumPassengers);
        // One plan each way, each with its rides.
        assertEquals(2, backend.getRides(userKey).stream().map(ride -> ride.planId).distinct().count());
        // The stored step still reads 5 after registration has opened home.
        assertEquals(5, step(RuntimeEnvironment.getApplication()));

        // The details entered show in the drawer and on the profile screen.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A home built without an intent shows the registered user, and its drawer carries the
        // first and last names.
        assertEquals("Giulia", ((TextView) home.findViewById(R.id.first_name)).getText().toString());
        assertEquals("Bianchi", ((TextView) home.findViewById(R.id.last_name)).getText().toString());
        // Tapping the profile container starts ProfileActivity; its intent is taken from the
        // shadow and built on the next line.
        home.findViewById(R.id.profile_container).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // text casts to LabeledEditText, so each id checked on the profile screen must be a
        // LabeledEditText.
        assertEquals("Giulia", text(profile, R.id.user_info_first_name));
        assertEquals("Bianchi", text(profile, R.id.user_info_last_name));
        assertEquals("giulia@example.com", text(profile, R.id.company_email));
        assertEquals("Fiat Panda", text(profile, R.id.car_info_model));
    }

    @Test
    public void wrongCodeKeepsTheUserOnValidationAndTheRightOneOfAKnownPhoneCompletes() {
        // A driver verified this phone before: the backend answers verified once the code is right.
        backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // With a fix in a known metro, the welcome step's Continue goes straight to the phone
        // step.
        RegistrationActivity registration = openRegistration(LATITUDE, LONGITUDE).get();
        click(registration, R.id.continue_button);
        enterPhone(registration, backend, "+393331234567");
        // Read only after enterPhone has waited for the backend to hold a code for this phone.
        String code = backend.getVerificationCode("+393331234567");

        // Picks a code that always differs from the real one: "1111" when the real code is "0000",
        // "0000" otherwise.
        type(registration, R.id.input_layout, code.equals("0000") ? "1111" : "0000");
        // The error text is searched for in all of the screen's text, and the step must stay at 2
        // so the code can be typed again.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(registration).contains("The code you entered is not correct."));
        assertEquals(2, step(registration));

        // Typing the right code is enough to submit it, with no Continue click. Because this phone
        // is already known as verified, the stored step jumps from 2 straight to 5, skipping the
        // journey, schedule and car steps.
        type(registration, R.id.input_layout, code);
        AppTestSupport.idleUntil(() -> step(registration) == 5);
    }

    @Test
    public void emptyPhoneNumberIsRefused() {
        RegistrationActivity registration = openRegistration(LATITUDE, LONGITUDE).get();
        click(registration, R.id.continue_button);
        // Step 1 is the phone step.
        AppTestSupport.idleUntil(() -> step(registration) == 1);

        // The view of the phone step's fragment, from which its Continue button and input are
        // read.
        View phoneStep = currentStep(registration).getView();
        // With nothing typed, Continue is disabled, so only the keyboard action below can reach
        // the check.
        assertFalse(phoneStep.findViewById(R.id.continue_button).isEnabled());
        // The keyboard's send action still reaches the check.
        ((EditText) phoneStep.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The invalid-number message appears on screen, and the stored step stays at 1.
        assertTrue(AppTestSupport.screenText(registration).contains(registration.getString(R.string.registration_invalid_phone_number)));
        assertEquals(1, step(registration));
    }

    @Test
    public void selectMetroActivityReturnsThePickedMetro() {
        // No location fix: the welcome step opens the metro picker.
        RegistrationActivity registration = openRegistration(null, null).get();
        // Without a fix, the welcome step's Continue starts SelectMetroActivity for a result
        // instead of moving on.
        click(registration, R.id.continue_button);
        // The request intent is kept so that the picker's result can be handed back against it.
        IntentForResult picker = shadowOf(registration).getNextStartedActivityForResult();
        SelectMetroActivity selectMetro = Robolectric.buildActivity(SelectMetroActivity.class, picker.intent).setup().get();
        ListView metros = selectMetro.findViewById(R.id.metros);
        // Picks the third row; performItemClick takes the row's view, its position and its id, all
        // 2 here.
        metros.performItemClick(metros.getChildAt(2), 2, 2);
        selectMetro.findViewById(R.id.save_button).performClick();

        // Save finishes the picker with a result.
        assertTrue(selectMetro.isFinishing());
        Intent result = shadowOf(selectMetro).getResultIntent();
        // getResultMetro reads the picked metro from the result intent; the row at position 2
        // yields 242.
        assertEquals("242", SelectMetroActivity.getResultMetro(result).toString());
        // Hands the picker's result code and intent back to registration, as the system would on
        // finish.
        shadowOf(registration).receiveResult(picker.intent, shadowOf(selectMetro).getResultCode(), result);
        // Once a metro is known, registration moves on to the phone step.
        AppTestSupport.idleUntil(() -> step(registration) == 1);
        String userKey = CarpoolApplication.getInstance().getAppComponent().getUserContext().getUserInfo().getUserId();
        // The backend has already stored the picked metro for the user, before any phone number
        // was given.
        assertEquals(242, backend.getUser(userKey).metroId);
    }

    @Test
    public void scheduleLeftWhileItIsSavedCanBeSentAgainOnReturn() {
        // Stops at step 7, the schedule step, and keeps the controller so that the lifecycle can
        // be driven below.
        ActivityController<RegistrationActivity> controller = walkToScheduleStep(backend, LATITUDE, LONGITUDE, "+393409998877");
        RegistrationActivity registration = controller.get();
        // Only the departure time is set; the end of the test shows that this is enough to reach
        // step 8.
        setTime(registration, R.id.set_time_leaves, 8);
        // Continue, and the app goes to the background before the backend answers.
        View continueButton = currentStep(registration).getView().findViewById(R.id.continue_button);
        // No idle follows the click, so the backend's answer is still pending when the activity
        // goes through the lifecycle below.
        continueButton.performClick();
        // Pause, stop, restart, start and resume, in the order a device follows when the app goes
        // to the background and returns.
        controller.pause().stop().restart().start().resume();

        // After the return, Continue is enabled again, so the schedule can be sent a second time.
        assertTrue(continueButton.isEnabled());
        click(registration, R.id.continue_button);
        AppTestSupport.idleUntil(() -> step(registration) == 8);
    }

    @Test
    public void facebookLoginResultConnectsTheDriver() {
        RegistrationActivity registration = walkToSocialStep(backend, LATITUDE, LONGITUDE, "+393401234567");
        // The login intent is only checked by class name and is never built, because the SDK's
        // screen needs Facebook's service.
        click(registration, R.id.login_button);
        // The SDK's LoginButton opens the SDK's login screen, which needs Facebook's service; its
        // answer for a granted login is handed back as the SDK would.
        IntentForResult login = shadowOf(registration).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // A token as a granted login would carry it: the app id from the app's resources, user id
        // "10001", two permissions, and an expiry 3,600,000 ms (one hour) from now.
        AccessToken token = new AccessToken("fb-token", registration.getString(R.string.facebook_app_id), "10001",
                Arrays.asList("public_profile", "email"), null, null, null, new Date(System.currentTimeMillis() + 3600000), null, null);
        try {
            // FacebookLoginAnswer.success builds the result intent for this request and token.
            shadowOf(registration).receiveResult(login.intent, Activity.RESULT_OK, FacebookLoginAnswer.success(login.intent, token));
            AppTestSupport.idleUntil(() -> step(registration) == 5);
        } finally {
            // The SDK holds the current token globally; clearing it in finally keeps it out of
            // later tests even when the wait above fails.
            AccessToken.setCurrentAccessToken(null);
        }
        String userKey = CarpoolApplication.getInstance().getAppComponent().getUserContext().getUserInfo().getUserId();
        // The backend recorded the token's user id as the driver's fbUserId.
        assertEquals("10001", backend.getUser(userKey).fbUserId);
    }

    // Steps, as a user takes them

    /** Walks from the launcher through the welcome, phone, code and journey steps to the schedule. */
    private static ActivityController<RegistrationActivity> walkToScheduleStep(BackendServer backend, double latitude, double longitude, String phone) {
        ActivityController<RegistrationActivity> controller = openRegistration(latitude, longitude);
        RegistrationActivity registration = controller.get();
        // With a fix in a known metro, the welcome step's Continue opens the phone step.
        click(registration, R.id.continue_button);
        enterPhone(registration, backend, phone);
        // A phone no driver verified before: the journey steps follow.
        type(registration, R.id.input_layout, backend.getVerificationCode(phone));
        // A phone that no driver has verified lands on step 6, the journey, whereas a known phone
        // lands on 5.
        AppTestSupport.idleUntil(() -> step(registration) == 6);

        // Place names include the phone so that each registration's places differ from those other
        // tests register with the same PlacesClient.
        pickPlace(registration, R.id.ride_from, "Home " + phone, latitude, longitude);
        // The work place lies 0.02 degrees north and east of home.
        pickPlace(registration, R.id.ride_to, "Work " + phone, latitude + 0.02, longitude + 0.02);
        click(registration, R.id.continue_button);
        // The journey step's Continue moves to step 7, the schedule.
        AppTestSupport.idleUntil(() -> step(registration) == 7);
        return controller;
    }

    /** Walks on from the schedule step: a ride at 8:00 and back at 18:00, and the car. */
    private static RegistrationActivity walkToSocialStep(BackendServer backend, double latitude, double longitude, String phone) {
        RegistrationActivity registration = walkToScheduleStep(backend, latitude, longitude, phone).get();
        // 8:00 out and 18:00 back; setTime always sets the minutes to 0.
        setTime(registration, R.id.set_time_leaves, 8);
        setTime(registration, R.id.set_time_return, 18);
        click(registration, R.id.continue_button);
        // The schedule's answer moves to step 8, the car and self-description step.
        AppTestSupport.idleUntil(() -> step(registration) == 8);

        type(registration, R.id.user_info_slogan, "Leaving at eight sharp");
        type(registration, R.id.car_model_edit_text, "Fiat Panda");
        type(registration, R.id.car_color_edit_text, "Blue");
        // seats_4 gives four seats, which the first test checks as maxNumPassengers.
        click(registration, R.id.seats_4);
        click(registration, R.id.continue_button);
        // The car step's Continue leads back to step 3, the Facebook or Skip step.
        AppTestSupport.idleUntil(() -> step(registration) == 3);
        return registration;
    }

    /** A new install started from the launcher, with the location permission and this fix (or none). */
    private static ActivityController<RegistrationActivity> openRegistration(Double latitude, Double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the splash screen is built, so the app can read the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (latitude != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            // Robolectric's LocationManager shadow delivers this fix to the app.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        }
        // The splash screen sends a new install on; its started intent is what registration is
        // built from.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The controller is returned rather than the activity, so callers can drive its lifecycle.
        return Robolectric.buildActivity(RegistrationActivity.class, next).setup();
    }

    /** From the welcome step's Continue: waits for the phone step, enters the phone, waits for the code. */
    private static void enterPhone(RegistrationActivity registration, BackendServer backend, String phone) {
        // Waits for the phone step, since the welcome step's Continue may be answered
        // asynchronously.
        AppTestSupport.idleUntil(() -> step(registration) == 1);
        type(registration, R.id.input_layout, phone);
        click(registration, R.id.continue_button);
        // Waits on both conditions: the step reaching 2 and the backend holding a code for this
        // phone, since callers read the code right after.
        AppTestSupport.idleUntil(() -> step(registration) == 2 && backend.getVerificationCode(phone) != null);
    }

    private static void pickPlace(RegistrationActivity registration, int field, String name, double latitude, double longitude) {
        // Registers the place with the PlacesClient, so the search screen can find it by name.
        PlacesClient.register(new Place(name, name, "Roma", new LatLng(latitude, longitude), null));
        click(registration, field);
        // The field's click starts the search screen; its intent is kept for handing the result
        // back.
        Intent search = shadowOf(registration).getNextStartedActivity();
        SimpleGoogleSearchActivity searchActivity = Robolectric.buildActivity(SimpleGoogleSearchActivity.class, search).setup().get();
        ((SearchView) searchActivity.findViewById(R.id.search_view)).setQuery(name, false);
        ListView results = searchActivity.findViewById(R.id.results);
        // Results arrive asynchronously, so the wait lasts until the adapter has at least one row.
        AppTestSupport.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // Takes the first result, which is the place just registered, since the query is its exact
        // name.
        results.performItemClick(results.getChildAt(0), 0, 0);
        // Picking a result finishes the search screen with the place as its result.
        AppTestSupport.idleUntil(searchActivity::isFinishing);
        // Hands the search screen's result back to registration, which fills the field.
        shadowOf(registration).receiveResult(search, shadowOf(searchActivity).getResultCode(), shadowOf(searchActivity).getResultIntent());
    }

    private static void setTime(RegistrationActivity registration, int field, int hour) {
        // The schedule fragment is captured before the click, because its child fragment manager
        // holds the dialog fragment tagged "time_picker".
        Fragment schedule = currentStep(registration);
        click(registration, field);
        TimePickerDialog dialog = (TimePickerDialog) ((DialogFragment) schedule.getChildFragmentManager().findFragmentByTag("time_picker")).getDialog();
        // Minutes are always 0, so only whole hours can be set.
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is always true makes idleUntil drain pending work once.
        AppTestSupport.idleUntil(() -> true);
    }

    private static int step(Context context) {
        // Reads the step that registration stores; 0 when none is stored, as on a fresh install.
        return context.getSharedPreferences("registration", Context.MODE_PRIVATE).getInt("current_step", 0);
    }

    private static Fragment currentStep(RegistrationActivity registration) {
        // The current step is whatever fragment fills fragments_container.
        return registration.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private static void click(RegistrationActivity registration, int id) {
        // The id is looked up in the current fragment's view, so an id used on several steps
        // resolves to the step showing now.
        currentStep(registration).getView().findViewById(id).performClick();
        AppTestSupport.idleUntil(() -> true);
    }

    private static String text(Activity activity, int id) {
        // Reads the LabeledEditText's text, as the profile screen's fields are checked.
        return ((LabeledEditText) activity.findViewById(id)).getText().toString();
    }

    /** Types into the step's LabeledEditText. */
    private static void type(RegistrationActivity registration, int id, String text) {
        ((EditText) currentStep(registration).getView().findViewById(id).findViewById(R.id.edit_text)).setText(text);
        // Lets text watchers and any request they trigger run before the next step.
        AppTestSupport.idleUntil(() -> true);
    }
}
