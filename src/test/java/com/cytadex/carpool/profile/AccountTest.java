/*
 * Tests the drawer's account screens against the shared BackendServer. Each test registers a
 * driver and may seed rides, passengers or coupons, then opens home through the splash with
 * openHome. It taps a drawer entry, acts on the screen the tap starts, and checks both what the
 * backend stored and what the app shows when the screen is reopened. The helpers read the current
 * home and its controller from instance fields, so openHome must run before tap on home,
 * openCouponDialog or dialog. finishedRide seeds past paid rides, which feed the bank bar and the
 * balance months.
 */
package com.cytadex.carpool.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.balance.MonthlyBalanceActivity;
import com.cytadex.carpool.balance.TotalBalanceActivity;
import com.cytadex.carpool.bank.CreateBankAccountActivity;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.pricing.PricingOneTimePopupActivity;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.view.LabeledEditText;
import com.telmezo.cytadex.protocol.carpool.MVCouponType;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.carpool.MVRideConfirmationStatus;
import com.telmezo.cytadex.protocol.carpool.MVRideLocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVRiderState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The drawer's account screens, each opened from home on the backend stand-in: profile, bank
 * account, balance, reminder settings, coupon code, and the pricing popup of a passenger request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * The same pickup and drop-off are reused for every seeded ride.
     */
    private static final MVRideLocationDescriptor COLOSSEO = BackendServer.location("Colosseo", 41.8902, 12.4922);
    private static final MVRideLocationDescriptor TERMINI = BackendServer.location("Termini", 41.9010, 12.5018);

    private static BackendServer backend;

    /**
     * Set by openHome; kept so a test can pause home under another screen and resume it
     * afterwards.
     */
    private ActivityController<HomePageActivity> homeController;
    private HomePageActivity home;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void profileChangeReachesTheBackendAndShowsOnReopening() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // editUser changes the backend's stored user before the app first loads it.
        backend.editUser(userKey, user -> user.companyEmail = "marco@example.com");
        openHome(userKey, 61);
        // The drawer shows the first name only once the profile has loaded.
        AppTestSupport.idleUntil(() -> "Marco".equals(text(home, R.id.first_name)));

        ProfileActivity profile = tap(home, R.id.profile_container, ProfileActivity.class);
        ((LabeledEditText) profile.findViewById(R.id.user_info_first_name)).setText("Mario");
        ((LabeledEditText) profile.findViewById(R.id.car_info_model)).setText("Fiat Panda");
        // Save is a menu action, so it is clicked through the activity's shadow.
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // The profile screen finishes once the backend has accepted the change.
        AppTestSupport.idleUntil(profile::isFinishing);
        assertEquals("Mario", backend.getUser(userKey).firstName);
        assertEquals("Fiat Panda", backend.getUser(userKey).carModel);
        // Only the changed fields were sent.
        assertEquals("Rossi", backend.getUser(userKey).lastName);

        // The reopened screen is filled from what the app stored, not from the values typed
        // earlier.
        ProfileActivity reopened = tap(home, R.id.profile_container, ProfileActivity.class);
        assertEquals("Mario", ((LabeledEditText) reopened.findViewById(R.id.user_info_first_name)).getText().toString());
        assertEquals("Fiat Panda", ((LabeledEditText) reopened.findViewById(R.id.car_info_model)).getText().toString());
    }

    @Test
    public void bankAccountFromTheBanksListReachesTheBackendAndTheChecklistBarGoes() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        // Fills the profile and car details on the backend before the app loads them.
        backend.editUser(userKey, user -> {
            user.selfDescription = "To work every day";
            user.carNumber = "AB123CD";
            user.carModel = "Fiat Panda";
            user.carColor = "Red";
        });
        // The bank bar asks once a passenger has been dropped off.
        finishedRide(userKey, System.currentTimeMillis() - 3 * DAY, 450);
        openHome(userKey, 61);
        // The bar's text is read from resources, so the check follows the current locale.
        String bar = home.getString(R.string.carpool_driver_complete_bank_details_gmb);
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains(bar));

        CreateBankAccountActivity bank = tap(home, R.id.payment_info, CreateBankAccountActivity.class);
        // Home is paused and stopped, as it would be under the bank screen, and is restarted after
        // saving.
        homeController.pause().stop();
        Spinner banks = bank.findViewById(R.id.bank_spinner);
        // The bank list loads in the background, so the selection is made only once the spinner
        // has an adapter.
        AppTestSupport.idleUntil(() -> banks.getAdapter() != null);
        // The third entry in the list; the backend later stores bank code "002" for it.
        banks.setSelection(2);
        type(bank, R.id.branch_number, "0042");
        type(bank, R.id.account_number, "1234567");
        type(bank, R.id.full_name, "Marco Rossi");
        // Metro 61 takes an IBAN (no CPF), and Save waits for it.
        assertEquals(View.GONE, bank.findViewById(R.id.cpf).getVisibility());
        assertFalse(bank.findViewById(R.id.save_button).isEnabled());
        // The IBAN is typed last, after Save has been checked to be disabled without it.
        type(bank, R.id.iban, "IT60X0542811101000000123456");
        bank.findViewById(R.id.save_button).performClick();
        AppTestSupport.idleUntil(bank::isFinishing);
        // "002" is the code of the bank selected at position 2.
        assertEquals("002", backend.getUser(userKey).bankAccount.bankCode);
        assertEquals("1234567", backend.getUser(userKey).bankAccount.accountNumber);

        // Back on home once the app has reloaded the driver's details.
        UserContext userContext = CarpoolApplication.getInstance().getAppComponent().getUserContext();
        // Waits until the app's stored bank info has been reloaded with an account.
        AppTestSupport.idleUntil(() -> userContext.getBankAccountInfo().hasBankAccount());
        // restart, start and resume bring home back so it redraws from the updated bank info; the
        // idle then runs the redraw.
        homeController.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppTestSupport.screenText(home).contains(bar));
    }

    @Test
    public void cpfIsFormattedWhileTyped() {
        // Metro 242 takes a CPF and hides the IBAN, the opposite of metro 61.
        String userKey = backend.registerDriver(242, "Joao", "Silva", "+5511999999999");
        openHome(userKey, 242);
        CreateBankAccountActivity bank = tap(home, R.id.payment_info, CreateBankAccountActivity.class);
        LabeledEditText cpf = bank.findViewById(R.id.cpf);
        assertEquals(View.GONE, bank.findViewById(R.id.iban).getVisibility());
        // Digits are appended one at a time to the Editable, so text watchers run after each
        // keystroke as they would while typing.
        for (char digit : "12345678901".toCharArray()) {
            cpf.getText().append(digit);
        }
        // Eleven digits grouped three, three, three, then two: "12345678901" becomes
        // "123.456.789-01".
        assertEquals("123.456.789-01", cpf.getText().toString());
    }

    @Test
    public void balanceListsTheMonthsTheBackendComputes() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        long now = System.currentTimeMillis();
        // Rides 2 and 40 days back pay 450 and 700 hundredths. Being 38 days apart, they always
        // fall in different months.
        finishedRide(userKey, now - 2 * DAY, 450);
        finishedRide(userKey, now - 40 * DAY, 700);
        openHome(userKey, 61);

        TotalBalanceActivity balance = tap(home, R.id.balance_info, TotalBalanceActivity.class);
        // The header becomes visible once the balance has loaded.
        AppTestSupport.idleUntil(() -> balance.findViewById(R.id.header_container).getVisibility() == View.VISIBLE);
        RecyclerView months = balance.findViewById(R.id.months);
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.getDefault());
        // Newest month first: row 0 is the recent month at 4.50, row 1 the older month at 7.00.
        assertEquals(month.format(now - 2 * DAY), text(months.getChildAt(0), R.id.month_name));
        assertTrue(text(months.getChildAt(0), R.id.balance).contains("4.50"));
        assertEquals(month.format(now - 40 * DAY), text(months.getChildAt(1), R.id.month_name));
        assertTrue(text(months.getChildAt(1), R.id.balance).contains("7.00"));
        assertTrue(text(balance, R.id.current_balance).contains("4.50"));

        // Tapping the older month opens its monthly breakdown.
        months.getChildAt(1).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        Activity monthly = Robolectric.buildActivity(MonthlyBalanceActivity.class, next).setup().get();
        String rides = AppTestSupport.screenText(monthly);
        // The ride's day is formatted "dd MMM" in the default locale, as the breakdown shows it.
        assertTrue(rides, rides.contains(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(now - 40 * DAY)));
        assertTrue(rides, rides.contains("7.00"));
    }

    @Test
    public void reminderSettingReachesTheBackendAndIsKept() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        openHome(userKey, 61);
        AppTestSupport.idleUntil(() -> "Marco".equals(text(home, R.id.first_name)));

        RideReminderSettingsActivity settings = tap(home, R.id.ride_confirmation_settings, RideReminderSettingsActivity.class);
        RecyclerView options = settings.findViewById(R.id.survey_list);
        // The second option is saved on the backend as PER_DAY.
        options.getChildAt(1).performClick();
        settings.findViewById(R.id.save_settings_button).performClick();
        AppTestSupport.idleUntil(settings::isFinishing);
        assertEquals(MVRideConfirmationStatus.PER_DAY, backend.getUser(userKey).confirmationStatus);

        RideReminderSettingsActivity reopened = tap(home, R.id.ride_confirmation_settings, RideReminderSettingsActivity.class);
        RecyclerView kept = reopened.findViewById(R.id.survey_list);
        // On reopening, the second option is checked and the first is not, so the app kept the
        // choice.
        assertTrue(((RadioButton) kept.getChildAt(1).findViewById(R.id.button)).isChecked());
        assertFalse(((RadioButton) kept.getChildAt(0).findViewById(R.id.button)).isChecked());
    }

    @Test
    public void validCouponIsAcceptedAndAWrongOneShowsTheError() {
        // A referral coupon worth 1000 hundredths, shown as 10.00 in the confirmation.
        backend.registerCoupon("WELCOME10", MVCouponType.REFERRAL, 1000);
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        openHome(userKey, 61);
        AlertDialog dialog = openCouponDialog();
        EditText code = dialog.findViewById(R.id.coupon_code_input);

        code.setText("WRONG");
        // The dialog stays open after an invalid code, so the same dialog and input are reused for
        // the valid one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> code.getError() != null);
        assertEquals("This coupon code is not valid.", code.getError().toString());
        // A rejected code is not stored on the backend.
        assertNull(backend.getUser(userKey).couponCode);

        code.setText("WELCOME10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // On success, a confirmation dialog fragment appears under its tag.
        AppTestSupport.idleUntil(() -> dialog("referral_code_confirmation_tag") != null);
        assertEquals("WELCOME10", backend.getUser(userKey).couponCode);
        TextView bonus = dialog("referral_code_confirmation_tag").getDialog().findViewById(R.id.result_description);
        // 1000 hundredths shown as "10.00".
        assertTrue(bonus.getText().toString(), bonus.getText().toString().contains("10.00"));
    }

    @Test
    public void validCouponWithoutAReferralBonusSaysItIsApplied() {
        // A social coupon's confirmation shows the generic applied text instead of a bonus amount.
        backend.registerCoupon("SOCIAL5", MVCouponType.SOCIAL, 500);
        openHome(backend.registerDriver(61, "Marco", "Rossi", "+393331234567"), 61);
        AlertDialog dialog = openCouponDialog();
        ((EditText) dialog.findViewById(R.id.coupon_code_input)).setText("SOCIAL5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> dialog("referral_code_confirmation_tag") != null);
        TextView description = dialog("referral_code_confirmation_tag").getDialog().findViewById(R.id.result_description);
        assertEquals(home.getString(R.string.carpool_promo_code_confirmed_description), description.getText().toString());
    }

    @Test
    public void pricingPopupShowsOnceOnly() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        int rideId = backend.addRide(userKey, System.currentTimeMillis() + DAY, COLOSSEO, TERMINI);
        backend.addPassenger(rideId, "p1", "Giulia", "Bianchi", BackendServer.location("Cavour", 41.8940, 12.4930),
                BackendServer.location("Repubblica", 41.9025, 12.4960), 250);
        openHome(userKey, 61);
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains("Termini"));
        // Opens the detail of the driver's only ride.
        AppTestSupport.tapRideRows(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        RideDetailActivity detail = Robolectric.buildActivity(RideDetailActivity.class, next).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(detail).contains("Giulia"));

        // The first passenger opened from the detail starts the pricing popup on top of it.
        Intent popup = shadowOf(openPassenger(detail)).getNextStartedActivity();
        assertEquals(PricingOneTimePopupActivity.class.getName(), popup.getComponent().getClassName());
        // The popup is built and set up before the passenger is opened again.
        Robolectric.buildActivity(PricingOneTimePopupActivity.class, popup).setup();
        // The second opening starts nothing further, so the popup shows only once.
        assertNull(shadowOf(openPassenger(detail)).getNextStartedActivity());
    }

    private PassengerRideDetailsActivity openPassenger(RideDetailActivity detail) {
        ((ViewGroup) detail.findViewById(R.id.passengers)).getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        PassengerRideDetailsActivity passenger = Robolectric.buildActivity(PassengerRideDetailsActivity.class, next).setup().get();
        // The buttons bar becomes visible once the passenger's details have loaded.
        AppTestSupport.idleUntil(() -> passenger.findViewById(R.id.buttons_bar_container).getVisibility() == View.VISIBLE);
        return passenger;
    }

    /** A past ride whose one passenger was approved and dropped off, paying price (hundredths). */
    private static void finishedRide(String userKey, long departureTime, long price) {
        // Each call adds its own ride; passenger id "p1" repeats across rides, but each id belongs
        // to its own ride.
        int rideId = backend.addRide(userKey, departureTime, COLOSSEO, TERMINI);
        backend.addPassenger(rideId, "p1", "Anna", "Bianchi", COLOSSEO, TERMINI, price);
        // The invitation is approved first, then the rider is marked dropped off.
        backend.setInvitationState(rideId, "p1", MVInvitationState.APPROVED);
        backend.setRiderState(rideId, "p1", MVRiderState.DROP_OFF);
    }

    /** The launcher, then home for the registered driver. */
    private void openHome(String userKey, int metroId) {
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, metroId);
        // The driver's details arrive before home opens, as on any start after the first.
        UserContext userContext = CarpoolApplication.getInstance().getAppComponent().getUserContext();
        // Storing the user starts a background fetch of the profile; home is opened only once the
        // first name has arrived.
        AppTestSupport.idleUntil(() -> userContext.getProfileInfo().getFirstName() != null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Two seconds on the main looper's clock let the splash start home.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The controller is kept for lifecycle changes and the activity for view lookups.
        homeController = Robolectric.buildActivity(HomePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        home = homeController.get();
    }

    /** Taps the view and opens the activity it starts. */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started class is checked before building, so a tap that opens the wrong screen fails
        // with a clear message.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((LabeledEditText) activity.findViewById(id)).setText(text);
    }

    /** The drawer's coupon item: the dialog that takes the code. */
    private AlertDialog openCouponDialog() {
        home.findViewById(R.id.coupon_code).performClick();
        // The dialog is shown through a fragment transaction, which runs only once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog("send_coupon_dialog").getDialog();
    }

    private DialogFragment dialog(String tag) {
        // Idles first so pending fragment transactions have committed; returns null when no
        // fragment has the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The overload for list rows looks the view up inside the row instead of the activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
