/*
 * Exercises a driver's ride screens against BackendServer: creating one-off and weekly rides from
 * home, editing one ride or a whole plan, changing a destination, cancelling rides and plans, and
 * the price screen. Each test seeds the backend with a driver and rides, then opens home through
 * openHome. From home it opens the details, the editor, the form and the price screen by capturing
 * each next started intent and building it with Robolectric. Results never flow back on their own,
 * so the tests pass them to the caller with receiveResult. Place picking skips the search screen
 * and returns a LocationDescriptor directly. Waits go through AppTestSupport.idleUntil, polling
 * screen text, activity state or backend state.
 */
package com.cytadex.carpool.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.commons.geo.LatLonE6;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.BackendState;

/** Creating, editing and cancelling rides and weekly plans, from home, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RideEditorTest {
    /**
     * Started once in startBackend and shared by every test in the class; nothing shown here
     * resets it between tests.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void oneOffRideCreatedFromHomeAppearsInHomesList() {
        // The seeded future ride turns pricing on, and home shows it as "To Termini".
        String userKey = registerPricedDriver();
        HomePageActivity home = openHome(userKey, "To Termini").get();

        CreateNewRideActivity create = openPricedNewRide(home).get();
        // Two days from now, carrying the current clock time; the departure time is set
        // separately.
        Calendar day = day(2);
        pickDate(create, day);
        pickTime(create, 7, 45);

        // The bar is moved to position 90 on the price screen, and the saved fare is handed back
        // to the form.
        returnResult(create, chooseFare(create, 90));
        long price = create.selectedPrice.getAmount().longValue();
        // Position 90 gives a fare above the range's recommended price.
        assertTrue(price > create.priceRange.getRecommendedPrice().getAmount().longValue());

        create.views.saveButton.performClick();
        // Home lists the new ride as "To " followed by the destination's name.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains("To EUR Fermi"));
        assertTrue(create.isFinishing());
        // The assertions below expect the backend to list the new ride first, although the seeded
        // Termini ride belongs to the same driver.
        BackendState.Ride ride = backend.getRides(userKey).get(0);
        assertEquals("EUR Fermi", ride.journey.getDestination().getName());
        assertEquals(price, ride.price);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 45);
        // Compared in whole minutes (ms / 60000), so the seconds and milliseconds that day(2) took
        // from the clock drop out; 7:45:12 and 7:45:00 give the same minute.
        assertEquals(day.getTimeInMillis() / 60000, ride.departureTime / 60000);
    }

    @Test
    public void weeklyPlanFromAnEmptyDayCreatesItsRidesOnTheChosenDays() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // The controller is kept, so home can receive the intent the form starts on save.
        ActivityController<HomePageActivity> homeController = openHome(userKey, "Add a ride");
        HomePageActivity home = homeController.get();

        // Tomorrow's empty day, the second one of the coming week.
        rowsWith(home, "Add a ride").get(1).performClick();
        // The tapped empty day's row starts CreateNewRideActivity.
        CreateNewRideActivity create = Robolectric.buildActivity(CreateNewRideActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        pickPlace(create, R.id.ride_from, place("Ostiense", 41.8720, 12.4840));
        pickPlace(create, R.id.ride_to, place("Tiburtina", 41.9100, 12.5300));
        pickTime(create, 8, 30);
        // Switches the form to a weekly plan, whose day picker is set below.
        create.views.recurring.performClick();
        // The Calendar DAY_OF_WEEK values of tomorrow and the day after.
        Set<Integer> days = new HashSet<>();
        days.add(day(1).get(Calendar.DAY_OF_WEEK));
        days.add(day(2).get(Calendar.DAY_OF_WEEK));
        for (View dayView : descendants(create.views.weekDaysPickerView, CheckedTextView.class)) {
            // Each day view's tag is a single bit; its count of trailing zeros plus one gives the
            // Calendar day, so tag 1 gives 1 (SUNDAY) and tag 4 gives 3 (TUESDAY).
            int calendarDay = Integer.numberOfTrailingZeros((int) dayView.getTag()) + 1;
            // Only days whose checked state differs from the wanted set are clicked, so any preset
            // selection is corrected either way.
            if (((CheckedTextView) dayView).isChecked() != days.contains(calendarDay)) {
                dayView.performClick();
            }
        }

        create.views.saveButton.performClick();
        AppTestSupport.idleUntil(create::isFinishing);
        // Save starts home again; delivering that intent to the existing home through newIntent is
        // what refreshes its list.
        homeController.newIntent(shadowOf(create).getNextStartedActivity());
        // The plan shows as two rows in home's list.
        AppTestSupport.idleUntil(() -> rowsWith(home, "To Tiburtina").size() == 2);
        List<BackendState.Ride> rides = backend.getRides(userKey);
        // The backend holds four rides for the plan, each checked to leave at 8:30 on one of the
        // chosen days.
        assertEquals(4, rides.size());
        Set<Integer> rideDays = new HashSet<>();
        for (BackendState.Ride ride : rides) {
            Calendar departure = Calendar.getInstance();
            departure.setTimeInMillis(ride.departureTime);
            rideDays.add(departure.get(Calendar.DAY_OF_WEEK));
            assertEquals(8, departure.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, departure.get(Calendar.MINUTE));
        }
        // The set comparison requires every ride to fall on a chosen day and both chosen days to
        // be used.
        assertEquals(days, rideDays);
    }

    @Test
    public void editingOneRideOfAPlanChangesOnlyThatRide() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // A plan on tomorrow's and the next day's week days at 8:30, created directly on the
        // backend.
        backend.addPlan(userKey, BackendServer.location("Prati", 41.9070, 12.4630), BackendServer.location("Ostia", 41.7320, 12.2780),
                8, 30, day(1).get(Calendar.DAY_OF_WEEK), day(2).get(Calendar.DAY_OF_WEEK));
        HomePageActivity home = openHome(userKey, "To Ostia").get();
        ActivityController<RideDetailActivity> detail = openDetail(home, "To Ostia");
        EditRideActivity edit = openEditor(detail);
        // The first ride the backend lists; the assertions below expect it to be the one the
        // editor changes.
        int first = backend.getRides(userKey).get(0).rideId;
        long departure = backend.getRides(userKey).get(0).departureTime;
        String form = AppTestSupport.screenText(edit);
        // The form opens filled with both places and the departure, formatted by timeText as the
        // app formats it.
        assertTrue(form, form.contains("Prati") && form.contains("Ostia") && form.contains(timeText(home, departure)));

        pickTime(edit, 9, 15);
        edit.views.saveButton.performClick();
        chooseOption(0); // This ride only
        AppTestSupport.idleUntil(edit::isFinishing);
        // Passes the editor's result to the details screen, which reports back so home reloads.
        returnResult(detail.get(), edit);
        // 9:15 is 45 minutes after 8:30, so the changed row shows the original departure plus 45
        // minutes.
        String changed = timeText(home, departure + TimeUnit.MINUTES.toMillis(45));
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains(changed));
        List<BackendState.Ride> rides = backend.getRides(userKey);
        assertEquals(4, rides.size());
        for (BackendState.Ride ride : rides) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(ride.departureTime);
            int minutes = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
            // Only the edited ride moved to 9:15 (555 minutes); the others stay at 8:30 (510
            // minutes).
            assertEquals(ride.rideId == first ? 9 * 60 + 15 : 8 * 60 + 30, minutes);
        }
    }

    @Test
    public void editingAllFollowingRidesOfAPlanMovesThatPlansRides() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        int planId = backend.addPlan(userKey, BackendServer.location("Prati", 41.9070, 12.4630), BackendServer.location("Ostia", 41.7320, 12.2780),
                8, 30, day(1).get(Calendar.DAY_OF_WEEK), day(2).get(Calendar.DAY_OF_WEEK));
        HomePageActivity home = openHome(userKey, "To Ostia").get();
        ActivityController<RideDetailActivity> detail = openDetail(home, "To Ostia");
        EditRideActivity edit = openEditor(detail);

        pickTime(edit, 9, 15);
        edit.views.saveButton.performClick();
        chooseOption(1); // This and all following rides
        AppTestSupport.idleUntil(edit::isFinishing);
        List<BackendState.Ride> rides = backend.getRides(userKey);
        assertEquals(4, rides.size());
        for (BackendState.Ride ride : rides) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(ride.departureTime);
            // Every ride stays in the same plan and now leaves at 9:15.
            assertEquals(Integer.valueOf(planId), ride.planId);
            assertEquals(9 * 60 + 15, time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE));
        }
    }

    @Test
    public void aOneOffRidesNewDestinationKeepsTheFareTheScreenShowed() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // A one-off ride a day ahead, priced by the backend.
        int rideId = backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                BackendServer.location("Colosseo", 41.8902, 12.4922), BackendServer.location("Termini", 41.9010, 12.5018));
        long oldFare = backend.getRide(rideId).price;
        // Opens home, then the ride's details, then the editor, in one chain.
        EditRideActivity edit = openEditor(openDetail(openHome(userKey, "To Termini").get(), "To Termini"));

        pickPlace(edit, R.id.ride_to, place("Fiumicino", 41.7999, 12.2462));
        // The new destination changes the fare on screen; the wait lasts until it differs from the
        // old one.
        AppTestSupport.idleUntil(() -> edit.selectedPrice.getAmount().longValue() != oldFare);
        long shown = edit.selectedPrice.getAmount().longValue();
        edit.views.saveButton.performClick();
        AppTestSupport.idleUntil(edit::isFinishing);
        assertEquals("Fiumicino", backend.getRide(rideId).journey.getDestination().getName());
        // The backend stores the fare the screen showed, not another one.
        assertEquals(shown, backend.getRide(rideId).price);
    }

    @Test
    public void cancellingARideRemovesItFromHome() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                BackendServer.location("Colosseo", 41.8902, 12.4922), BackendServer.location("Termini", 41.9010, 12.5018));
        ActivityController<HomePageActivity> homeController = openHome(userKey, "To Termini");
        EditRideActivity edit = openEditor(openDetail(homeController.get(), "To Termini"));

        // The delete item asks for confirmation first.
        shadowOf(edit).clickMenuItem(R.id.delete);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming cancels the ride on the backend and finishes the editor.
        AppTestSupport.idleUntil(edit::isFinishing);
        assertTrue(backend.getRides(userKey).isEmpty());
        // The editor's started intent goes to the existing home through newIntent.
        homeController.newIntent(shadowOf(edit).getNextStartedActivity());
        // Waits until the cancelled ride's destination is gone from home's text.
        AppTestSupport.idleUntil(() -> !AppTestSupport.screenText(homeController.get()).contains("Termini"));
        // The answer carried the confirmation settings, so home goes on to them.
        assertEquals(RideReminderSettingsActivity.class.getName(),
                shadowOf(homeController.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingAPlanRemovesItsRidesAndTheOneWithAPassenger() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        int planId = backend.addPlan(userKey, BackendServer.location("Prati", 41.9070, 12.4630),
                BackendServer.location("Fiumicino", 41.7999, 12.2462), 8, 30, day(1).get(Calendar.DAY_OF_WEEK), day(2).get(Calendar.DAY_OF_WEEK));
        // The first ride of the plan gets a passenger, so cancelling the plan also covers a ride
        // someone asked to join.
        int asked = backend.getRides(userKey).get(0).rideId;
        backend.addPassenger(asked, "p1", "Giulia", "Bianchi", BackendServer.location("Prati", 41.9070, 12.4630),
                BackendServer.location("Fiumicino", 41.7999, 12.2462), 500);
        ActivityController<HomePageActivity> homeController = openHome(userKey, "To Fiumicino");
        HomePageActivity home = homeController.get();
        EditRideActivity edit = openEditor(openDetail(home, "To Fiumicino"));

        shadowOf(edit).clickMenuItem(R.id.delete);
        // Delete on a plan ride offers the same choice as editing; option 1 covers the whole plan.
        chooseOption(1); // This and all following rides
        AppTestSupport.idleUntil(edit::isFinishing);
        // The plan is gone from the backend, along with all its rides.
        assertNull(backend.getPlan(planId));
        assertTrue(backend.getRides(userKey).isEmpty());
        // Hands the editor's started intent to the existing home, as in
        // cancellingARideRemovesItFromHome.
        homeController.newIntent(shadowOf(edit).getNextStartedActivity());
        // CancelPlan's answer reloads the rides while CancelRide is on its way, and RideManager
        // sends no second reload while one is in flight: once it is answered, refresh as a driver
        // would.
        RideManager rides = CarpoolApplication.getInstance().getAppComponent().getRideManager();
        AppTestSupport.idleUntil(() -> rides.getCachedMask() == 7);
        // The menu's refresh issues the reload that was skipped while the earlier one was in
        // flight.
        shadowOf(home).clickMenuItem(R.id.refresh);
        AppTestSupport.idleUntil(() -> !AppTestSupport.screenText(home).contains("Fiumicino"));
    }

    @Test
    public void setPriceRefusesAPriceOutsideTheRange() {
        // A start price above the range, as an older ride's may be, comes back as the range's max.
        PriceRange range = new PriceRange(euros(600), euros(1600), euros(1000), new SparseArray<>());
        // The start price of 2500 lies above the range's maximum of 1600.
        Intent intent = SetPriceActivity.createIntent(RuntimeEnvironment.getApplication(), euros(2500), range);
        // A registered user is stored before the price screen is built.
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), "1", 61);
        SetPriceActivity setPrice = Robolectric.buildActivity(SetPriceActivity.class, intent).setup().get();
        setPrice.views.title.performClick();
        // Tapping the title opens a dialog; the wait lasts until it is showing.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        setPrice.views.saveButton.performClick();
        // Saving without moving the bar returns 1600, the range's maximum, rather than the 2500
        // the screen was given.
        assertEquals(1600, SetPriceActivity.getPriceInfo(shadowOf(setPrice).getResultIntent()).getAmount().longValue());
    }

    @Test
    public void setPriceKeepsTheChosenFareWhenTheDriverComesBack() {
        PriceRange range = new PriceRange(euros(600), euros(1600), euros(1000), new SparseArray<>());
        Intent intent = SetPriceActivity.createIntent(RuntimeEnvironment.getApplication(), euros(1000), range);
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), "1", 61);
        ActivityController<SetPriceActivity> controller = Robolectric.buildActivity(SetPriceActivity.class, intent).setup();
        SetPriceActivity setPrice = controller.get();
        // Position 90 on the bar; the price text it produces is taken as the chosen fare.
        setPrice.views.priceLevelBar.setProgress(90);
        String chosen = setPrice.views.price.getText().toString();

        // The driver leaves the app for a moment and comes back.
        controller.pause().stop().restart().start().resume();
        // After the background round trip, the screen still shows the chosen fare, not the start
        // price.
        assertEquals(chosen, setPrice.views.price.getText().toString());
    }

    @Test
    public void aFareChosenWhileTheFormWasRecreatedIsShown() {
        ActivityController<CreateNewRideActivity> controller = openPricedNewRide(openHome(registerPricedDriver(), "To Termini").get());
        // chooseFare has already saved, so the price screen holds its result before the form is
        // recreated.
        SetPriceActivity setPrice = chooseFare(controller.get(), 90);

        // The form is recreated, as on rotation, while the price screen is open.
        CreateNewRideActivity recreated = controller.recreate().get();
        // The result goes to the recreated instance, not the one that opened the price screen.
        returnResult(recreated, setPrice);
        // The recreated form shows the fare text the price screen showed.
        assertEquals(setPrice.views.price.getText().toString(), recreated.views.selectedPrice.getText().toString());
    }

    @Test
    public void saveIsRefusedWithoutADestination() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        HomePageActivity home = openHome(userKey, "Add a ride").get();
        // The floating button opens an empty new-ride form.
        home.findViewById(R.id.fab).performClick();
        CreateNewRideActivity create = Robolectric.buildActivity(CreateNewRideActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        pickPlace(create, R.id.ride_from, place("Piazza Navona", 41.8992, 12.4731));
        pickDate(create, day(1));
        pickTime(create, 7, 45);
        // With an origin, date and time but no destination, Save stays disabled.
        assertFalse(create.views.saveButton.isEnabled());

        pickPlace(create, R.id.ride_to, place("EUR Fermi", 41.8300, 12.4660));
        // Picking the destination alone is enough to enable Save.
        assertTrue(create.views.saveButton.isEnabled());
    }

    private static ActivityController<HomePageActivity> openHome(String userKey, String shown) {
        // The user is stored with metro 61 before home is built, so home opens as that driver.
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, 61);
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Waits until the given text appears, which shows that home has loaded the driver's rides.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home.get()).contains(shown));
        return home;
    }

    /** A driver whose future ride has a price range, so the rides they create are priced. */
    private static String registerPricedDriver() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // Pricing is on once the driver has a future ride with a range.
        backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3),
                BackendServer.location("Colosseo", 41.8902, 12.4922), BackendServer.location("Termini", 41.9010, 12.5018));
        return userKey;
    }

    /** Taps home's new-ride button, picks the ride's two places and waits for their price. */
    private static ActivityController<CreateNewRideActivity> openPricedNewRide(HomePageActivity home) {
        home.findViewById(R.id.fab).performClick();
        ActivityController<CreateNewRideActivity> create = Robolectric.buildActivity(CreateNewRideActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        pickPlace(create.get(), R.id.ride_from, place("Piazza Navona", 41.8992, 12.4731));
        pickPlace(create.get(), R.id.ride_to, place("EUR Fermi", 41.8300, 12.4660));
        // The form has its price range once both places are set; callers then read priceRange and
        // selectedPrice.
        AppTestSupport.idleUntil(() -> create.get().priceRange != null);
        return create;
    }

    /** Opens the form's price screen, moves its bar to the position and saves the fare. */
    private static SetPriceActivity chooseFare(InitRideActivity form, int progress) {
        // Tapping the pricing area starts SetPriceActivity, built from its intent on the next
        // line.
        form.views.pricingContainer.performClick();
        SetPriceActivity setPrice = Robolectric.buildActivity(SetPriceActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        setPrice.views.priceLevelBar.setProgress(progress);
        // Save finishes the price screen with the fare as its result; callers hand it back with
        // returnResult.
        setPrice.views.saveButton.performClick();
        return setPrice;
    }

    /** Taps the first row showing the text; the ride's details open. */
    private static ActivityController<RideDetailActivity> openDetail(HomePageActivity home, String rowText) {
        rowsWith(home, rowText).get(0).performClick();
        ActivityController<RideDetailActivity> detail = Robolectric.buildActivity(RideDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // substring(3) drops the first three characters, i.e. "To " in "To Ostia", so the details
        // screen must show the bare name.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(detail.get()).contains(rowText.substring(3)));
        return detail;
    }

    /** The details' edit item; the details stop under the editor, as on a device. */
    private static EditRideActivity openEditor(ActivityController<RideDetailActivity> detail) {
        shadowOf(detail.get()).clickMenuItem(R.id.edit);
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        // Pausing and stopping the details screen matches it being covered by the editor.
        detail.pause().stop();
        return Robolectric.buildActivity(EditRideActivity.class, intent).setup().get();
    }

    private static String timeText(Activity activity, long time) {
        // Gives the text the app shows for a date and time, so it can be searched for in screen
        // text.
        return TimeFormat.formatDateTimeShort(activity, time).toString();
    }

    private static List<View> rowsWith(HomePageActivity home, String text) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        // Only the RecyclerView's laid-out children are searched, so rows it has not laid out are
        // never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View view : descendants(list.getChildAt(i), android.widget.TextView.class)) {
                if (((android.widget.TextView) view).getText().toString().contains(text)) {
                    rows.add(list.getChildAt(i));
                    // The break adds a row once, even when several of its texts match.
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * Depth-first, with the view itself before its children, in child order; an empty list when
     * nothing matches.
     */
    private static List<View> descendants(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(descendants(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static Calendar day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        // add rolls over months and years: January 31 plus 1 gives February 1.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return day;
    }

    private static PriceInfo euros(long hundredths) {
        // The amount is kept as the raw number given, so euros(1600) holds 1600 and compares
        // directly with the longValue() readings in the tests.
        return new PriceInfo(Currency.getInstance("EUR"), BigDecimal.valueOf(hundredths));
    }

    private static LocationDescriptor place(String name, double latitude, double longitude) {
        // The address is the name followed by ", Roma", and the coordinates are converted from
        // degrees by LatLonE6.
        return new LocationDescriptor(name, name + ", Roma", LatLonE6.fromDegrees(latitude, longitude), null, null);
    }

    /** Taps the field and returns the place the way SimpleGoogleSearchActivity returns it. */
    private static void pickPlace(InitRideActivity form, int fieldId, LocationDescriptor place) {
        // The field's click starts the search screen, whose intent is only used as the request for
        // the result.
        form.findViewById(fieldId).performClick();
        Intent search = shadowOf(form).getNextStartedActivity();
        // Returns the place under "locationDescriptionExtra" with RESULT_OK, without building the
        // search screen.
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("locationDescriptionExtra", place));
    }

    private static void pickDate(InitRideActivity form, Calendar day) {
        form.views.startRideDate.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar's zero-based MONTH matches what DatePickerDialog takes, so it passes straight
        // through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickTime(InitRideActivity form, int hour, int minute) {
        form.views.startRideTime.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the hour and minute, then confirms with the positive button.
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks an option of the SingleChoiceDialog shown, then OK. */
    private static void chooseOption(int index) {
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the option at the index, then confirms it with the positive button.
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void returnResult(Activity caller, Activity callee) {
        // The callee's own starting intent serves as the request that its result answers.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
