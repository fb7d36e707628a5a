/*
 * Drives the app's ride-detail screens under Robolectric against a BackendServer started
 * in-process, then checks both what the screens show and what the backend recorded. Each test
 * first seeds the backend through rideWithPassenger with a driver, a ride from Colosseo to Termini
 * and passenger p1, and usually taps from home into the ride and then into the passenger. Moving
 * between screens is done by hand: start takes the next intent the shadow recorded and builds that
 * activity, and returnResult passes a finished screen's result back to its starter. Tests must
 * therefore call these in the same order the app opens and closes screens. Outcomes are read back
 * by rideId and "p1", from screen text, from fragments found by tag, and from Kinesis records.
 */
package com.cytadex.carpool.ridedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.R;
import com.cytadex.carpool.aws.kinesis.KinesisStream;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.profile.ProfilePopupActivity;
import com.cytadex.carpool.ridedetail.cancelpassenger.CancelPassengerSurveyActivity;
import com.cytadex.carpool.ridedetail.map.RideDetailMapActivity;
import com.cytadex.carpool.ridedetail.rejectsurvey.BlockLocationTypeSurveyActivity;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyActivity;
import com.cytadex.carpool.view.PassengerInfoView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.telmezo.cytadex.protocol.carpool.MVDriverRejectDetails;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVRejectReason;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVRemoveLocationsType;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;
import com.telmezo.cytadex.protocol.kinesis.MVKinesisRecord;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.BackendState;

/** Ride details and the passengers: each job from home on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RideDetailTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * Shared as the ride's origin and, in one test, as p1's pickup, so that the pickup and the
     * ride's start are the same place.
     */
    private static final MVRideLocationDescriptor COLOSSEO = BackendServer.location("Colosseo", 41.8902, 12.4922);
    /**
     * Started once for the whole class, so every test adds its own driver and ride to the same
     * backend and finds its data only through rideId.
     */
    private static BackendServer backend;

    /**
     * Set by rideWithPassenger and read afterwards by every backend lookup and by the deep link,
     * so a test must seed the ride before it uses this.
     */
    private int rideId;

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test, because every helper and assertion here calls backend.
        backend = AppTestSupport.startBackend();
    }

    /** A ride from Colosseo to Termini leaving in departureIn (negative: started), and passenger p1 asking to join. */
    private void rideWithPassenger(long departureIn, MVInvitationState state) {
        // Cavour is the default pickup; the map and approval tests expect its name and coordinates
        // to appear.
        rideWithPassenger(departureIn, state, BackendServer.location("Cavour", 41.8940, 12.4930));
    }

    /** The same, with p1 picked up at the place given. */
    private void rideWithPassenger(long departureIn, MVInvitationState state, MVRideLocationDescriptor pickup) {
        // The driver number 61 must match the one passed to storeRegisteredUser below, so that the
        // app signs in as the owner of this ride.
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // departureIn is added to the current time; one minute in the past makes the ride already
        // started, which the drop-off and missing-passenger tests need.
        rideId = backend.addRide(userKey, System.currentTimeMillis() + departureIn,
                COLOSSEO, BackendServer.location("Termini", 41.9010, 12.5018));
        backend.addPassenger(rideId, "p1", "Giulia", "Bianchi", pickup,
                BackendServer.location("Repubblica", 41.9025, 12.4960), 250);
        // The state is set after p1 is added, so each test chooses whether p1 is still asking
        // (INTERESTED) or already accepted (APPROVED).
        backend.setInvitationState(rideId, "p1", state);
        // Storing the user last lets the home screen, built later by openRideFromHome, load this
        // driver's rides from the backend.
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, 61);
    }

    /** Home, then a tap on the ride's row: the ride's details with its passenger. */
    private RideDetailActivity openRideFromHome() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Waits until the backend's ride appears on home before tapping; otherwise there would be
        // no ride row to click.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains("Termini"));
        AppTestSupport.tapRideRows(home);
        RideDetailActivity detail = start(home, RideDetailActivity.class);
        // The ride screen counts as ready only once the passenger's name has loaded, so tests can
        // rely on its passengers list.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(detail).contains("Giulia"));
        return detail;
    }

    /** The passenger's row on the ride opens the passenger's screen with its buttons. */
    private PassengerRideDetailsActivity openPassenger(RideDetailActivity detail) {
        ((ViewGroup) detail.findViewById(R.id.passengers)).getChildAt(0).performClick();
        // Waits for the button bar, because tests go on to click buttons inside it.
        PassengerRideDetailsActivity passenger = start(detail, PassengerRideDetailsActivity.class);
        AppTestSupport.idleUntil(() -> passenger.findViewById(R.id.buttons_bar_container).getVisibility() == View.VISIBLE);
        return passenger;
    }

    /**
     * Each call consumes one recorded intent, so two calls in a row return the screens started
     * first and second. Checking the class name before building fails early when the app opened
     * some other screen. The activity is built with that same intent, so its extras reach it.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands the finished activity's result back to the one that started it, as Android does. */
    private static void returnResult(Activity from, Activity finished) {
        // Checked first because a result is only final once the screen has finished.
        assertTrue(finished.isFinishing());
        // Hands over the finished screen's starting intent together with its result code and data,
        // so the shadow can match the result to the request that started it.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void pick(Activity survey, int position) {
        ListView list = survey.findViewById(R.id.survey_list);
        // No view is passed and the id equals the position, so this works only while the survey's
        // click handler reads just the position or the id.
        list.performItemClick(null, position, position);
    }

    /** The passenger's screen closes with its result and the ride shows the passenger anew. */
    private static void backOnTheRide(RideDetailActivity detail, PassengerRideDetailsActivity passenger, String shown) {
        // Closing depends on the backend's reply arriving first, so this waits rather than
        // checking at once.
        AppTestSupport.idleUntil(passenger::isFinishing);
        returnResult(detail, passenger);
        // shown must be text that appears only after the ride reloads, so the assertions after
        // this see the new state.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(detail).contains(shown));
    }

    @Test
    public void approvingAPassengerFromTheRideApprovesItAndGetsTheParkingSpot() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        // The screen text below expects 15 and 20 for this lot, so changing these arguments
        // changes what the assertions expect.
        backend.addParkingLot(rideId, "Termini", 20, 1, 5);
        RideDetailActivity detail = openRideFromHome();
        String screen = AppTestSupport.screenText(detail);
        assertTrue(screen, screen.contains(detail.getString(R.string.pending_approval_label)));
        // The lot's type is the passengers it asks for.
        assertTrue(screen, screen.contains(detail.getString(R.string.carpool_parking_passenger_needed)));
        assertTrue(screen, screen.contains(detail.getString(R.string.carpool_parking_spots_available, 15, 20)));
        PassengerRideDetailsActivity passenger = openPassenger(detail);

        passenger.findViewById(R.id.passenger_approve_button).performClick();
        // "pickup at Cavour" appears only once p1 is approved, so it shows that the ride has
        // reloaded.
        backOnTheRide(detail, passenger, "pickup at Cavour");
        assertEquals(MVInvitationState.APPROVED, backend.getPassenger(rideId, "p1").invitationState);
        // The parking-spot popup is looked up by its fragment tag in the ride screen; if it is
        // missing, popup is null and the next line fails.
        DialogFragment popup = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("parking_spot_dialog");
        assertEquals(detail.getString(R.string.carpool_parking_reserved_popup_title),
                ((TextView) popup.getDialog().findViewById(R.id.title)).getText().toString());
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(detail).contains(detail.getString(R.string.carpool_parking_reserved)));
    }

    @Test
    public void confirmingTheRideConfirmsItOnTheBackend() {
        rideWithPassenger(TimeUnit.HOURS.toMillis(3), MVInvitationState.INTERESTED);
        RideDetailActivity detail = openRideFromHome();

        detail.findViewById(R.id.confirm_ride_button).performClick();
        // The button hides only after the backend accepts the confirmation, so waiting here also
        // waits for the request to finish.
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.confirm_ride_button).getVisibility() == View.GONE);
        assertTrue(backend.getRide(rideId).confirmed);
    }

    @Test
    public void rejectingForAWrongPickupSendsThatReason() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        RideDetailActivity detail = openRideFromHome();
        PassengerRideDetailsActivity passenger = openPassenger(detail);

        passenger.findViewById(R.id.passenger_reject_button).performClick();
        PassengerRejectSurveyActivity survey = start(passenger, PassengerRejectSurveyActivity.class);
        pick(survey, 2); // wrong pickup or drop-off
        BlockLocationTypeSurveyActivity blockSurvey = start(survey, BlockLocationTypeSurveyActivity.class);
        pick(blockSurvey, 0); // the pickup
        // Results are returned innermost first: the block survey to the reject survey, then that
        // survey to the passenger screen.
        returnResult(survey, blockSurvey);
        returnResult(passenger, survey);

        // The name is shown both before and after the reload, so this only waits for the passenger
        // screen to close and send its result.
        backOnTheRide(detail, passenger, "Giulia");
        MVDriverRejectDetails details = backend.getPassenger(rideId, "p1").rejectDetails;
        assertEquals(MVInvitationState.REJECTED, backend.getPassenger(rideId, "p1").invitationState);
        assertEquals(MVRejectReason.ROUTE_CHANGE, details.reason);
        // Choosing wrong pickup or drop-off, then the pickup, is expected to map to reason
        // ROUTE_CHANGE with PICKUP as the place to remove.
        assertEquals(MVRemoveLocationsType.PICKUP, details.removeLocationsType);
    }

    @Test
    public void blockingThePickupOfAPassengerPickedUpAtTheRidesStartIsRefused() {
        // The pickup is COLOSSEO, the same place as the ride's origin, which is the case this test
        // is about.
        rideWithPassenger(DAY, MVInvitationState.INTERESTED, COLOSSEO);
        PassengerRideDetailsActivity passenger = openPassenger(openRideFromHome());

        passenger.findViewById(R.id.passenger_reject_button).performClick();
        PassengerRejectSurveyActivity survey = start(passenger, PassengerRejectSurveyActivity.class);
        pick(survey, 2); // wrong pickup or drop-off
        BlockLocationTypeSurveyActivity blockSurvey = start(survey, BlockLocationTypeSurveyActivity.class);
        pick(blockSurvey, 0); // the pickup
        // Runs the pending tasks on the main looper so that the refusal shows before the
        // assertions below.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(blockSurvey.isFinishing());
        String screen = AppTestSupport.screenText(blockSurvey);
        assertTrue(screen, screen.contains(blockSurvey.getString(R.string.carpool_block_location_not_blocked)));
        // Nothing reached the backend: p1 is still INTERESTED and has no reject details.
        assertEquals(MVInvitationState.INTERESTED, backend.getPassenger(rideId, "p1").invitationState);
        assertNull(backend.getPassenger(rideId, "p1").rejectDetails);
    }

    @Test
    public void rejectingBecauseTheDriverIsNotDrivingCancelsTheRideAndGoesHome() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        PassengerRideDetailsActivity passenger = openPassenger(openRideFromHome());

        passenger.findViewById(R.id.passenger_reject_button).performClick();
        PassengerRejectSurveyActivity survey = start(passenger, PassengerRejectSurveyActivity.class);
        pick(survey, 1); // not driving this ride
        // Picking "not driving" asks for confirmation first instead of closing the survey.
        AppTestSupport.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("cancelRideDialogTag") != null);
        DialogFragment confirm = (DialogFragment) survey.getSupportFragmentManager().findFragmentByTag("cancelRideDialogTag");
        ((android.app.AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(survey::isFinishing);
        returnResult(passenger, survey);

        // Confirming removes the whole ride from the backend, so the lookup returns null.
        AppTestSupport.idleUntil(() -> backend.getRide(rideId) == null);
        List<String> started = new ArrayList<>();
        // Each pass records the class of the next started screen, or null if none was started, and
        // stops once home has been started, so screens the app opens first do not fail the test.
        AppTestSupport.idleUntil(() -> {
            Intent next = shadowOf(passenger).getNextStartedActivity();
            started.add(next == null ? null : next.getComponent().getClassName());
            return started.contains(HomePageActivity.class.getName());
        });
    }

    @Test
    public void droppingOffAPassengerSendsTheRatingAndWhereTheDriverIs() {
        Context app = RuntimeEnvironment.getApplication();
        // Permission is granted and a location is set before the screens open, so the drop-off can
        // read where the driver is.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // These are Repubblica's coordinates, p1's drop-off point.
        here.setLatitude(41.9025);
        here.setLongitude(12.4960);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The ride started a minute ago and p1 is already approved, which this test needs in order
        // to drop p1 off.
        rideWithPassenger(-TimeUnit.MINUTES.toMillis(1), MVInvitationState.APPROVED);
        RideDetailActivity detail = openRideFromHome();
        PassengerRideDetailsActivity passenger = openPassenger(detail);

        passenger.findViewById(R.id.passenger_drop_off_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirmation = passenger.getSupportFragmentManager().findFragmentByTag("passenger_confirm_tag");
        // The rating dialog is a child of the confirmation fragment, so it is found through that
        // fragment's child manager.
        DialogFragment rating = (DialogFragment) confirmation.getChildFragmentManager().findFragmentByTag("passenger_rating_dialog");
        RatingBar stars = rating.getDialog().findViewById(R.id.rating_bar);
        // The four right-arrow presses are expected to set four stars, which the backend check for
        // rating 4 below confirms.
        for (int i = 0; i < 4; i++) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        ((android.app.AlertDialog) rating.getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();

        // Formatting the label with an empty amount and trimming it leaves only the label's own
        // words, so the match works whatever amount was earned.
        backOnTheRide(detail, passenger, detail.getString(R.string.passenger_ride_earned_label, "").trim());
        assertEquals(MVRiderState.DROP_OFF, backend.getPassenger(rideId, "p1").riderState);
        assertEquals(Integer.valueOf(4), backend.getPassenger(rideId, "p1").driverRating);
        // The latitude is stored as an integer equal to degrees times a million: 41.9025 ×
        // 1,000,000 = 41,902,500.
        assertEquals(41902500, backend.getPassenger(rideId, "p1").driverLocation.getLatitude());
    }

    @Test
    public void aMissingPassengerIsReportedMissingWithTheSurveyAnswer() {
        // Like the drop-off test, the ride has started and p1 is approved.
        rideWithPassenger(-TimeUnit.MINUTES.toMillis(1), MVInvitationState.APPROVED);
        RideDetailActivity detail = openRideFromHome();
        PassengerRideDetailsActivity passenger = openPassenger(detail);

        passenger.findViewById(R.id.passenger_missing_button).performClick();
        CancelPassengerSurveyActivity survey = start(passenger, CancelPassengerSurveyActivity.class);
        // Position 2 is the third option, which later shows up as the answer "option_3".
        pick(survey, 2); // was late
        returnResult(passenger, survey);

        backOnTheRide(detail, passenger, detail.getString(R.string.passenger_did_not_show));
        assertEquals(MVRiderState.MISSING, backend.getPassenger(rideId, "p1").riderState);
        List<String> answers = new ArrayList<>();
        AppTestSupport.idleUntil(() -> {
            // Each record is decoded twice: first as the MVKinesisRecord wrapper, then its payload
            // as the MVServerMessage.
            for (BackendState.KinesisRecord sent : backend.getKinesisRecords(KinesisStream.MESSAGE.getName())) {
                MVServerMessage message = new MVServerMessage();
                try {
                    MVKinesisRecord record = new MVKinesisRecord();
                    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(record, sent.data);
                    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(message, record.getPayload());
                } catch (TException e) {
                    // The lambda cannot throw a checked TException, so it is wrapped in an error
                    // to fail the test.
                    throw new AssertionError(e);
                }
                if (message.isSetSurveyAnswers()) {
                    answers.add(message.getSurveyAnswers().getAnswers().get("cancel_pickup_driver"));
                }
            }
            // The loop stops on the first pass that finds any survey answer. The assertion below
            // then needs exactly one, with the key cancel_pickup_driver.
            return !answers.isEmpty();
        });
        assertEquals("[option_3]", answers.toString());
    }

    @Test
    public void theDeepLinkOpensThePassenger() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        // The link carries the ride and the passenger as query parameters of the app's own scheme.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cytadex_carpool://ride?ride_id=" + rideId + "&passenger_id=p1"));
        // Checks that the manifest sends this link to the passenger screen, and not only that the
        // screen can handle it.
        assertEquals(PassengerRideDetailsActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        PassengerRideDetailsActivity passenger = Robolectric.buildActivity(PassengerRideDetailsActivity.class, link).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(passenger).contains("Giulia Bianchi"));
        // Because p1 is still INTERESTED, the passenger screen opened from the link shows its
        // approval fragment.
        assertNotNull(passenger.getSupportFragmentManager().findFragmentByTag("passenger_approval_tag"));
        // No Facebook friends: the friends line shows no unformatted text.
        assertFalse(AppTestSupport.screenText(passenger), AppTestSupport.screenText(passenger).contains("%d"));
    }

    @Test
    public void theMapShowsTheRouteThroughThePassengersStops() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        PassengerRideDetailsActivity passenger = openPassenger(openRideFromHome());

        passenger.findViewById(R.id.view_on_map).performClick();
        RideDetailMapActivity mapScreen = start(passenger, RideDetailMapActivity.class);
        // One-slot array, so the callback lambda can hand the map back to the test.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The test waits until the map has drawn three polylines, the number it expects.
        AppTestSupport.idleUntil(() -> map[0] != null && map[0].getPolylines().size() == 3);
        List<String> points = new ArrayList<>();
        for (PolylineOptions line : map[0].getPolylines()) {
            for (LatLng point : line.getPoints()) {
                // Four decimals match how the stops were given, so tiny floating-point differences
                // do not break the comparison.
                points.add(String.format("%.4f,%.4f", point.latitude, point.longitude));
            }
        }
        // The route must pass through the ride's origin, p1's pickup, p1's drop-off and the ride's
        // end.
        for (String stop : new String[] {"41.8902,12.4922", "41.8940,12.4930", "41.9025,12.4960", "41.9010,12.5018"}) {
            assertTrue(points.toString(), points.contains(stop));
        }
    }

    /** A phone app on the device handles calls and texts. */
    private static void installPhoneApp(Activity activity) {
        ComponentName phoneApp = new ComponentName("com.example.phone", "com.example.phone.PhoneActivity");
        // Adds a placeholder activity to the shadow package manager, so implicit dial and SMS
        // intents have somewhere to go.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(phoneApp);
        for (String[] handled : new String[][] {{Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "smsto"}}) {
            IntentFilter filter = new IntentFilter(handled[0]);
            // Android matches implicit intents passed to startActivity only against filters that
            // include CATEGORY_DEFAULT, so without it neither intent would resolve.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(handled[1]);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(phoneApp, filter);
        }
    }

    @Test
    public void thePassengerCanBeCalledOrTexted() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        PassengerRideDetailsActivity passenger = openPassenger(openRideFromHome());
        // Installed after the passenger screen is open but before the buttons are clicked.
        installPhoneApp(passenger);
        String phone = backend.getPassenger(rideId, "p1").phoneNumber;

        passenger.findViewById(R.id.phone).performClick();
        // The dial URI may carry the plus sign percent-encoded as %2B, so it is decoded before
        // comparing; the smsto URI is compared as it is.
        assertEquals("tel:" + phone, shadowOf(passenger).getNextStartedActivity().getData().toString().replace("%2B", "+"));
        passenger.findViewById(R.id.message).performClick();
        assertEquals("smsto:" + phone, shadowOf(passenger).getNextStartedActivity().getData().toString());
    }

    @Test
    public void thePassengersPhotoOpensTheProfilePopupWhoseCallDialsThePassenger() {
        rideWithPassenger(DAY, MVInvitationState.INTERESTED);
        RideDetailActivity detail = openRideFromHome();
        installPhoneApp(detail);
        String phone = backend.getPassenger(rideId, "p1").phoneNumber;

        ((PassengerInfoView) ((ViewGroup) detail.findViewById(R.id.passengers)).getChildAt(0)).getImageView().performClick();
        ProfilePopupActivity popup = start(detail, ProfilePopupActivity.class);
        assertEquals("Giulia Bianchi", ((TextView) popup.findViewById(R.id.profile_name)).getText().toString());

        ((Toolbar) popup.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_call, 0);
        // As with the phone button, a percent-encoded plus sign is decoded before comparing.
        assertEquals("tel:" + phone, shadowOf(popup).getNextStartedActivity().getData().toString().replace("%2B", "+"));
    }
}
