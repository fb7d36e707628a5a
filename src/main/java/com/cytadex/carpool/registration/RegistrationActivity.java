/*
 * Hosts the registration flow as numbered steps, each shown as a fragment. The current step id and
 * the entered phone number are kept in private shared preferences named registration, so the flow
 * resumes where it stopped. Fragments report back through completeStep, cancelStep, skipStep,
 * skipToAddLocations and finishRegistration, which map the stored step to another step id.
 * showStep saves that id, sets the five progress indicators, swaps the fragment and logs a
 * STEP_LOADED event. While the activity is not resumed, showStep only saves the id and onResume
 * shows the step later.
 */
package com.cytadex.carpool.registration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.FeedbackDialogFragment;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.search.GoogleSearchActivity;
import com.cytadex.carpool.search.SetLocationActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.web.WebViewActivity;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.prefs.PreferenceValue;
import com.cytadex.commons.utils.prefs.PreferenceValue.IntPreference;
import com.cytadex.commons.utils.prefs.PreferenceValue.StringPreference;

import java.util.List;

public class RegistrationActivity extends CarpoolActivity {
    /**
     * Sends the heartbeat when a step advances to 5.
     */
    CarpoolRequestFactory registrationService;

    UserContext userSession;

    /**
     * Persisted step id, 0 until a step is saved; every transition reads it fresh from preferences
     * rather than from a cached value.
     */
    private static final PreferenceValue<Integer> currentStepPref =
            new IntPreference("current_step", 0);

    /**
     * Written by savePhoneNumber and read back through getPhoneNumber, for example by
     * PhoneValidationFragment; null until saved.
     */
    private static final PreferenceValue<String> phoneNumberPref =
            new StringPreference("phone_number", null);

    /**
     * Ignores the index, so every indicator image gets the same level.
     */
    private static final Setter<ImageView, Integer> indicatorLevelSetter =
            (view, value, i) -> view.setImageLevel(value);
    private final Views views = new Views();
    /**
     * Set in onCreate; keeps the pickup and drop-off saved by saveJourney.
     */
    private RegistrationJourneyInfoStore journeyManager;

    /**
     * Static so createIntent can read the step from any Context, before this activity exists.
     */
    private static int getCurrentStep(Context context) {
        return currentStepPref.load(getRegistrationPrefs(context));
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        component.injectRegistration(this);
    }

    private static SharedPreferences getRegistrationPrefs(Context context) {
        return context.getSharedPreferences("registration", MODE_PRIVATE);
    }

    /**
     * Returns null when the journey store has nothing saved.
     */
    public Pair<LocationDescriptor, LocationDescriptor> getJourneyLocations() {
        JourneyInfo journeyInfo = journeyManager.load(this);
        if (journeyInfo != null) {
            return new Pair<>(journeyInfo.getPickupLocation(), journeyInfo.getDropOffLocation());
        }
        return null;
    }

    // Returns null once registration is completed or when already inside the registration flow.
    public static Intent createIntent(Context context) {
        // With the stored step at 6 and a SetLocationActivity context, the type check matches and
        // null is returned; only a step other than 5 together with an unlisted context yields an
        // intent.
        if (getCurrentStep(context) != 5
                && !(RegistrationActivity.class.isInstance(context)
                || SetLocationActivity.class.isInstance(context)
                || GoogleSearchActivity.class.isInstance(context)
                || SelectMetroActivity.class.isInstance(context)
                || SimpleGoogleSearchActivity.class.isInstance(context)
                || WebViewActivity.class.isInstance(context))) {
            return new Intent(context, RegistrationActivity.class);
        }
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumberPref.load(getRegistrationPrefs(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        views.bindToActivity(this);
        this.journeyManager = RegistrationJourneyInfoStore.getInstance();

        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.regisreation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar's up arrow arrives here and goes through onBackPressed, so it follows
            // the same step cancellation.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.contact_us:
                showFeedbackDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFeedbackDialog() {
        trackButtonClick("contact_us_clicked");
        FeedbackDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "feedback_dialog");
    }

    @Override
    public void onBackPressed() {
        trackButtonClick("back_clicked");
        int currentStep = getCurrentStep(this);
        // Steps 2, 4 and 7 go back one step inside the flow; on any other step the default back
        // handling runs.
        if (currentStep == 2
                || currentStep == 7
                || currentStep == 4) {
            cancelStep(currentStep);
            return;
        }

        super.onBackPressed();
    }

    /**
     * The reload extra goes with the home page intent, and finish removes this activity from the
     * back stack.
     */
    public void openHomePage() {
        Intent intent = HomePageActivity.createIntent(this);
        intent.putExtra("reload", true);
        startActivity(intent);
        finish();
    }

    /**
     * Marks registration as complete (step 5) and opens the home page, leaving out the remaining
     * steps.
     */
    public void finishRegistration() {
        saveCurrentStep(this, 5);
        openHomePage();
    }

    /**
     * Jumps to step 6 from any step, without the step check the other transitions make.
     */
    public void skipToAddLocations() {
        showStep(6);
    }

    /**
     * A mismatch throws here, unlike in completeStep. onBackPressed passes the stored step itself,
     * so the check cannot fail from there.
     */
    public void cancelStep(int cancelledStep) {
        int currentStep = getCurrentStep(this);
        if (currentStep != cancelledStep) {
            throw new ApplicationBugException("Step " + stepName(cancelledStep) + " canceled on step " + stepName(currentStep));
        }

        int nextStep = getPreviousStep(currentStep);
        showStep(nextStep);
    }

    /**
     * A call for a step other than the stored one is recorded to Crashlytics and otherwise
     * ignored.
     */
    public void completeStep(int completedStep) {
        int currentStep = getCurrentStep(this);
        if (currentStep != completedStep) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Step " + stepName(completedStep) + " completed on step " + stepName(currentStep)));
            return;
        }

        int nextStep = getNextStep(currentStep);
        showStep(nextStep);
    }

    /**
     * Only step 3 has a skip target, which is 4; getSkipStep throws for any other step.
     */
    public void skipStep(int skippedStep) {
        int currentStep = getCurrentStep(this);
        if (currentStep != skippedStep) {
            throw new ApplicationBugException("Step " + stepName(skippedStep) + " canceled on step " + stepName(currentStep));
        }

        int nextStep = getSkipStep(currentStep);
        if (nextStep != currentStep) {
            showStep(nextStep);
        }
    }

    /**
     * Order of steps: 0→1→2→5, 6→7→8→3, 3 and 4→5, and 5 stays at 5. The heartbeat is sent when
     * reaching 5 from 2, 3 or 4. The AppsFlyer event fires only from 3 and 4.
     */
    private int getNextStep(int stepId) {
        switch (stepId) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 8:
                return 3;
            case 2:
                registrationService.sendHeartbeat();
                return 5;
            case 3:
            case 4:
                registrationService.sendHeartbeat();
                trackAppsFlyerEvent();
                return 5;
            case 7:
                return 8;
            case 6:
                return 7;
            case 5:
                return 5;
        }
        throw new ApplicationBugException("There is no additional step after " + stepName(stepId));
    }

    private void trackAppsFlyerEvent() {
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "carpool_1", null);
    }

    private int getSkipStep(int stepId) {
        if (stepId == 3) {
            return 4;
        }
        throw new ApplicationBugException("There is no skip step for " + stepName(stepId));
    }

    private int getPreviousStep(int stepId) {
        switch (stepId) {
            case 4:
                return 3;
            case 7:
                return 6;
            // Going back from adding locations to the welcome step drops the saved pickup and
            // drop-off.
            case 6:
                journeyManager.clear(this);
                return 0;
            case 2:
                return 1;

        }
        throw new ApplicationBugException("There is no previous step for " + stepName(stepId));
    }

    /**
     * Besides building the fragment, steps 0 and 5 hide the loading bar and the action bar, and
     * steps 1 and 8 show them; other steps leave both as they were. For example, moving from 0 to
     * 1 shows the bar, and step 2 keeps it visible.
     */
    private Fragment createStepFragment(int stepId) {
        switch (stepId) {
            case 0:
                hideLoading();
                return CreateUserFragment.newInstance();
            case 1:
            case 8:
                showLoading();
                return stepId == 8 ? RegistrationCarDetailsFragment.newInstance() : EnterPhoneFragment.newInstance();
            case 2:
                return PhoneValidationFragment.newInstance();
            case 3:
                return SocialLoginFragment.newInstance();
            case 4:
                return RegistrationProfileFragment.newInstance();
            case 7:
                return RegistrationRideScheduleFragment.newInstance();
            case 6:
                return RegistrationAddLocationsFragment.newInstance();
            case 5:
                hideLoading();
                return CompleteRegistrationFragment.create();
        }
        throw new ApplicationBugException("Unknown step fragment for " + stepName(stepId));
    }

    /**
     * Lets onResume tell whether the step's fragment is already attached.
     */
    private static String fragmentTag(int stepId) {
        return "registration_step#" + stepId;
    }

    /**
     * Returns the image level for all indicators: 1 for steps 0 to 2, 2 for 6 to 8 and 3 for 3 to
     * 5.
     */
    private Integer stepToIndicatorLevel(int stepId) {
        switch (stepId) {
            case 0:
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
            case 5:
                return 3;
            case 6:
            case 7:
            case 8:
                return 2;
        }
        throw new ApplicationBugException("unknown step " + stepName(stepId));
    }

    // Step ids of the registration flow and their analytics names.
    private String stepName(int stepId) {
        switch (stepId) {
            case 0:
                return "welcome";
            case 1:
                return "enter_phone";
            case 2:
                return "phone_confirmation";
            case 3:
                return "fb_login_from_start";
            case 6:
                return "add_ride_locations";
            case 7:
                return "add_ride_schedule";
            case 4:
                return "user_profile_info";
            case 5:
                return "congratulations";
            case 8:
                return "car_details";
        }
        // Every other step exception builds its message with this method, so an id outside 0 to 8
        // that reaches any of them throws this exception instead.
        throw new ApplicationBugException("Unknown step id " + stepId);
    }

    public void savePhoneNumber(String phone) {
        phoneNumberPref.save(getRegistrationPrefs(this), phone);
    }

    public void saveJourney(LocationDescriptor pickup, LocationDescriptor dropOff) {
        journeyManager.save(this, new JourneyInfo(pickup, "", dropOff, ""));
    }

    private void showStep(int stepId) {
        // The step is saved before the resumed check, so a transition requested while the activity
        // is paused is kept and onResume shows it.
        saveCurrentStep(this, stepId);
        if (!isActivityResumed()) {
            return;
        }
        ViewCollections.set(views.indicators, indicatorLevelSetter, stepToIndicatorLevel(stepId));

        Fragment fragment = createStepFragment(stepId);
        String tag = fragmentTag(stepId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes the previous step's fragment from the container, and the tag marks the
        // new one for onResume.
        transaction.replace(R.id.fragments_container, fragment, tag);
        transaction.commit();

        trackStepLoaded(stepName(stepId));
    }

    private void trackStepLoaded(String stepName) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.STEP_LOADED);
        builder.putString(AnalyticsAttributeKey.TYPE, stepName);

        trackAnalyticsEvent(builder.build());
    }

    private static void saveCurrentStep(Context context, int stepId) {
        currentStepPref.save(getRegistrationPrefs(context), stepId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the step on every resume. If no fragment with that step's tag exists, as on a
        // first start or after a transition while paused, showStep builds it; otherwise only the
        // indicators are refreshed.
        int stepId = getCurrentStep(this);
        trackStepLoaded(stepName(stepId));
        String tag = fragmentTag(stepId);
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            showStep(stepId);
        } else {
            ViewCollections.set(views.indicators, indicatorLevelSetter, stepToIndicatorLevel(stepId));
        }
    }

    /**
     * Shows both the loading bar and the action bar; hideLoading hides both.
     */
    private void showLoading() {
        views.progressBar.setVisibility(View.VISIBLE);
        getSupportActionBar().show();
    }

    private void hideLoading() {
        views.progressBar.setVisibility(View.GONE);
        getSupportActionBar().hide();
    }

    /**
     * Bound in onCreate through bindToActivity; RegistrationActivity$Views_ViewBinding fills and
     * clears these fields.
     */
    public static class Views extends ButterKnifeBinder {
        @BindViews({R.id.indicators_1, R.id.indicators_2, R.id.indicators_3, R.id.indicators_4, R.id.indicators_5})
        public List<ImageView> indicators;

        @BindView(R.id.progress_bar)
        public LinearLayout progressBar;

        @BindView(R.id.tool_bar)
        public Toolbar toolbar;
    }
}
