/*
 * Base screen for creating or editing a carpool ride. It collects the start and end locations, the
 * start date and time, an optional recurrence and a price, then lets subclasses save through
 * abstract hooks. Location search and price editing run as child activities that report back
 * through onActivityResult with request codes 1111, 2222 and 3333. Once both locations are known,
 * a price request starts, and its callback fills the recommended price, the selected price and the
 * price range. Screen state is persisted in onSaveInstanceState and read back by restoreState in
 * onCreate. onResume then rebinds every field from that state.
 */
package com.cytadex.carpool.ride;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.pricing.PriceRangeType;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.driver.requests.CalculatePriceRequest;
import com.cytadex.carpool.driver.requests.CalculatePriceResponse;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideRequest;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideResponse;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideScheduleRequest;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideScheduleResponse;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.WaitDialogFragment;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.carpool.view.LabeledTextView;
import com.cytadex.carpool.view.pickers.DatePickerFragment;
import com.cytadex.carpool.view.pickers.TimePickerFragment;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.Calendar;

/**
 * Implements the behaviour of creating the basic parts of carpool rides.
 */
public abstract class InitRideActivity extends CarpoolActivity implements DatePickerDialog.OnDateSetListener, TimePickerFragment.TimePickerListener {

    /**
     * Issues the ride price request in requestPrice. This class never assigns it, so it must be
     * set before a price request can run.
     */
    DriverRequestFactory priceService;
    UserContext rideManager;

    /**
     * Start of the ride in epoch milliseconds, covering both the date and the time of day. Zero
     * means not chosen yet; the bind helpers then show a hint and the pickers open at the current
     * calendar value.
     */
    protected long startRideDate;

    /**
     * Shared by onDateSet, which writes the year, month and day, and onTimeSet, which writes the
     * hour and minute. Because both write to this one instance, picking a date and then a time
     * adds up to one timestamp.
     */
    protected final Calendar calendar = Calendar.getInstance();

    protected LocationDescriptor rideFrom;
    protected LocationDescriptor rideTo;

    protected DaysOfWeek daysOfWeek;

    /**
     * Handle of the price request in flight. onStop cancels it, so a response cannot arrive while
     * the screen is stopped.
     */
    private Cancellable priceRequest = null;

    /**
     * Recommended price from the last price response. updatePriceViews reads it, so it must be
     * non-null by then.
     */
    protected PriceInfo recommendedPrice;
    /**
     * Price currently chosen, either the recommended one from a price response or one returned
     * from SetPriceActivity.
     */
    protected PriceInfo selectedPrice;
    /**
     * Range returned with the price. It drives the price-rank analytics and the color of the
     * selected price.
     */
    protected PriceRange priceRange;

    /**
     * Attached to the pricing container only once loading ends. The null guard covers the case
     * where loading ended with an error before any price arrived.
     */
    private View.OnClickListener pricingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedPrice == null || priceRange == null) {
                return;
            }

            trackButtonClick("set_price_clicked");
            // Request code 3333 is matched in onActivityResult, which hands the result to
            // onPriceSelected.
            startActivityForResult(SetPriceActivity.createIntent(InitRideActivity.this, selectedPrice, priceRange), 3333);
        }
    };

    /**
     * Compares the selected amount with the range's recommended amount. For example, with a
     * recommended 20 and a selected 18, compareTo is negative and the result is "below". Equal
     * amounts, or no data loaded, give "recommended".
     */
    private String getPriceRank() {
        if (selectedPrice == null || priceRange == null) {
            return "recommended";
        }
        if (selectedPrice.getAmount().compareTo(priceRange.getRecommendedPrice().getAmount()) < 0) {
            return "below";
        }
        if (selectedPrice.getAmount().compareTo(priceRange.getRecommendedPrice().getAmount()) > 0) {
            return "above";
        }

        return "recommended";
    }

    /**
     * This class only carries the flag across onSaveInstanceState and restoreState; it never sets
     * or reads it otherwise.
     */
    protected boolean priceChangedByUser = false;

    /**
     * Puts the pricing area into a loading state before sending the request. It also removes the
     * click listener, so the price editor cannot open on stale data; priceCallback or
     * hidePriceProgress restores it.
     */
    private void requestPrice() {
        if (!isPricingEnabled()) {
            return;
        }
        views.editIndicator.setVisibility(View.GONE);
        views.priceProgressIndicator.setVisibility(View.VISIBLE);
        views.pricingContainer.setOnClickListener(null);
        priceRequest = priceService.requestRidePlan(rideFrom, rideTo, startRideDate, priceCallback);
    }

    /**
     * Request code 1111 fills the start location and 2222 the destination, and a price is
     * requested only once both are set. Any other code changes no location, but still recomputes
     * the save button.
     */
    private void onLocationSelected(LocationDescriptor location, int requestCode) {
        if (requestCode == 1111) {
            rideFrom = location;
            views.rideFrom.setText(location.getAddress());
            if (rideTo != null) {
                requestPrice();
            }
        } else if (requestCode == 2222) {
            rideTo = location;
            views.rideTo.setText(location.getAddress());
            if (rideFrom != null) {
                requestPrice();
            }
        }
        // This enables the button from the locations alone, not from canSave, until the next
        // updateSaveButton call.
        views.saveButton.setEnabled(rideFrom != null && rideTo != null);
    }

    /**
     * notifyPriceChanged runs while selectedPrice still holds the previous value, so the hook can
     * compare the old and new prices.
     */
    private void onPriceSelected(PriceInfo priceInfo) {
        notifyPriceChanged(priceInfo);
        selectedPrice = priceInfo;
        updatePriceViews();
    }

    /**
     * Result of saving a single ride. Success ends the screen with RESULT_OK, so the caller
     * receives the outcome through onActivityResult.
     */
    protected final RequestListener<CreateOrUpdateRideRequest, CreateOrUpdateRideResponse> saveRideCallback = new RequestListenerAdapter<CreateOrUpdateRideRequest, CreateOrUpdateRideResponse>() {
        @Override
        public void onError(CreateOrUpdateRideRequest request, VolleyError error) {
            trackSaveSuccess(false);
            handleSaveError(error);
        }

        @Override
        public void onResponse(CreateOrUpdateRideRequest request, CreateOrUpdateRideResponse response) {
            trackSaveSuccess(true);
            finishWithResult();
        }
    };

    /**
     * Result of saving a recurring schedule. Success goes to the home page with false, so the
     * confirmation extra is not added.
     */
    protected final RequestListener<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse> scheduleRideCallback = new RequestListenerAdapter<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse>() {
        @Override
        public void onError(CreateOrUpdateRideScheduleRequest request, VolleyError error) {
            trackSaveSuccess(false);
            handleScheduleSaveError(error);
        }

        @Override
        public void onResponse(CreateOrUpdateRideScheduleRequest request, CreateOrUpdateRideScheduleResponse response) {
            trackSaveSuccess(true);
            openHomePage(false);
        }
    };

    /**
     * A failed price request only restores the idle UI, so any previous price stays shown. A
     * success seeds the selected price with the recommended one.
     */
    protected final RequestListener<CalculatePriceRequest, CalculatePriceResponse> priceCallback = new RequestListenerAdapter<CalculatePriceRequest, CalculatePriceResponse>() {

        @Override
        public void onError(CalculatePriceRequest request, VolleyError error) {
            hidePriceProgress();
        }

        @Override
        public void onResponse(CalculatePriceRequest request, CalculatePriceResponse response) {
            onPriceRangeLoaded(response.getPriceRange().getRecommendedPrice(), response.getPriceRange());
        }
    };

    /**
     * Errors caused by the user's input appear as a dialog, committed with state loss allowed so
     * it can be added even after the state is saved. Other errors show a snackbar that stays until
     * dismissed, whose retry runs saveRide again.
     */
    private void handleSaveError(VolleyError error) {
        dismissWaitDialog();
        if (RequestErrorHelper.isUserRequestError(error)) {
            DialogFragment dialogFragment = RequestErrorHelper.buildErrorDialog(this, error);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, "user_error_alert_dialog");
            transaction.commitAllowingStateLoss();
        } else {
            Snackbar snackbar = Snackbar.make(views.root, R.string.ride_editor_create_or_update_failure, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveRide();
                }
            });
            snackbar.show();
        }
    }

    /**
     * Same split as handleSaveError for schedule saves, but the dialog is shown with a normal
     * DialogFragment.show.
     */
    private void handleScheduleSaveError(VolleyError error) {
        dismissWaitDialog();
        if (RequestErrorHelper.isUserRequestError(error)) {
            RequestErrorHelper.buildErrorDialog(this, error).show(getSupportFragmentManager(), "user_error_alert_dialog");
        } else {
            Snackbar snackbar = Snackbar.make(views.root, R.string.ride_schedule_editor_create_or_update_failure, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveRide();
                }
            });
            snackbar.show();
        }
    }

    /**
     * A date of zero clears the text and shows the hint; any other value is formatted as a date
     * only.
     */
    private void bindDateField(LabeledTextView view, long date, int dateHintResId) {
        if (date == 0) {
            view.setText(null);
            view.setHint(dateHintResId);
        } else {
            view.setText(TimeFormat.formatDate(this, date).toString());
        }
    }

    /**
     * A zero time shows the hint; any other value is formatted as a short date and time.
     */
    private void bindTimeField(LabeledTextView view, long time, int dateHintResId) {
        if (time == 0) {
            view.setText(null);
            view.setHint(dateHintResId);
        } else {
            view.setText(TimeFormat.formatDateTimeShort(this, time).toString());
        }
    }

    /**
     * Called on every resume, so the shown address follows rideFrom after restoration or a new
     * intent. The search result comes back with code 1111.
     */
    private void bindRideFromField() {
        if (rideFrom != null) {
            views.rideFrom.setText(rideFrom.getAddress());
        }
        views.rideFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = SimpleGoogleSearchActivity.createIntent(InitRideActivity.this);
                startActivityForResult(intent, 1111);
            }
        });
    }

    /**
     * When no date is set, the picker opens at whatever the shared calendar holds: the time of
     * creation, or earlier picks.
     */
    private void setupStartDateField() {
        bindDateField(views.startRideDate, startRideDate, R.string.ride_schedule_date_hint);

        views.startRideDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startRideDate != 0) {
                    // Syncs the shared calendar with the stored date, so the later onDateSet and
                    // onTimeSet writes start from it.
                    calendar.setTimeInMillis(startRideDate);
                }
                DatePickerFragment.newInstanceFromCalendar(calendar)
                        .show(getSupportFragmentManager(), "date_picker");
            }
        });
    }

    /**
     * The picker here is seeded from a fresh local Calendar. onTimeSet still writes to the shared
     * calendar field, so the date already in that field is kept.
     */
    private void setupStartTimeField() {
        bindTimeField(views.startRideTime, startRideDate, R.string.registration_ride_schedule_leave_hint);
        views.startRideTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                if (startRideDate != 0) {
                    calendar.setTimeInMillis(startRideDate);
                }
                TimePickerFragment.newInstanceFromCalendarWithTag(calendar, "leave")
                        .show(getSupportFragmentManager(), "time_picker");
            }
        });
    }

    /**
     * Counterpart of bindRideFromField for the destination, using request code 2222.
     */
    private void setupRideToField() {
        if (rideTo != null) {
            views.rideTo.setText(rideTo.getAddress());
        }

        views.rideTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = SimpleGoogleSearchActivity.createIntent(InitRideActivity.this);
                startActivityForResult(intent, 2222);
            }
        });
    }

    protected void trackSaveSuccess(boolean success) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.SAVE_SUCCESS);
        builder.putBoolean(AnalyticsAttributeKey.SUCCESS, success);
        trackAnalyticsEvent(builder.build());
    }

    /**
     * Records the save tap with the recurrence flag and the price rank from getPriceRank, read at
     * the moment of the tap.
     */
    private void trackSaveClicked() {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked");
        builder.putBoolean(AnalyticsAttributeKey.IS_RECURRING_RIDE, isRecurringRide());
        builder.putString(AnalyticsAttributeKey.PRICE_RANK, getPriceRank());
        trackAnalyticsEvent(builder.build());
    }

    /**
     * Requires selectedPrice, recommendedPrice and priceRange to be non-null. The color comes from
     * the PriceRangeType that the selected amount falls into within the range.
     */
    private void updatePriceViews() {
        views.selectedPrice.setText(selectedPrice.formatAmount());
        views.recommendedPrice.setText(recommendedPrice.formatAmount());

        PriceRangeType rangeType = PriceRangeType.findRangeByPercentage(priceRange, selectedPrice.getAmount().longValue());
        views.selectedPrice.setTextColor(getResources().getColor(rangeType.getRangeColor()));
    }

    /**
     * Ends loading without new data. The edit indicator shows only if a price already exists, but
     * the click listener is always reattached.
     */
    private void hidePriceProgress() {
        if (selectedPrice != null) {
            views.editIndicator.setVisibility(View.VISIBLE);
        }
        views.priceProgressIndicator.setVisibility(View.GONE);
        views.pricingContainer.setOnClickListener(pricingClickListener);
    }

    /**
     * CLEAR_TOP reuses an existing home page in the back stack and removes the activities above
     * it. This screen then finishes itself as well.
     */
    protected void openHomePage(boolean isSuccess) {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isSuccess) {
            intent.putExtra("show_ride_confirmation_settings_extra", true);
        }
        startActivity(intent);

        finish();
    }

    /**
     * Looks up the dialog by the same tag that showWaitDialog uses, and does nothing if none is
     * showing.
     */
    protected void dismissWaitDialog() {
        WaitDialogFragment dialog = (WaitDialogFragment) getSupportFragmentManager().findFragmentByTag("wait_dialog");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    // region abstract functions
    abstract boolean isPricingEnabled();

    /**
     * Sent as an analytics attribute when save is tapped.
     */
    protected abstract boolean isRecurringRide();

    /**
     * Decides whether the save button is enabled each time updateSaveButton runs.
     */
    protected abstract boolean canSave();

    /**
     * Called on a fresh onCreate and from onNewIntent to fill the screen state from the intent.
     */
    protected abstract void loadFromIntent(Intent intent);

    /**
     * Runs when save is tapped, and from the retry action of the error snackbars.
     */
    protected abstract void saveRide();

    /**
     * Called with the new price before selectedPrice is replaced.
     */
    protected abstract void notifyPriceChanged(PriceInfo priceInfo);

    /**
     * Called from onCreate only when pricing is enabled, after the state is loaded.
     */
    protected abstract void loadInitialPrice();

    /**
     * Called in onCreate after the state has been loaded from the intent or restored.
     */
    protected abstract void setupRecurringSection();
    // endregion

    protected void restoreState(Bundle savedInstanceState) {
        // Reads the same keys that onSaveInstanceState writes. It seeds the shared calendar so
        // that later picker callbacks keep the restored date.
        startRideDate = savedInstanceState.getLong("startRideDate");
        if (startRideDate != 0) {
            calendar.setTimeInMillis(startRideDate);
        }
        rideFrom = savedInstanceState.getParcelable("rideFromLocationDescriptor");
        rideTo = savedInstanceState.getParcelable("rideToLocationDescriptor");
        daysOfWeek = savedInstanceState.getParcelable("daysOfWeek");

        recommendedPrice = savedInstanceState.getParcelable("recommendedPrice");
        selectedPrice = savedInstanceState.getParcelable("selectedPrice");
        priceRange = savedInstanceState.getParcelable("priceRange");
        priceChangedByUser = savedInstanceState.getBoolean("priceChangedByUser");
    }

    /**
     * The tag is ignored. The new hour and minute are merged into the shared calendar, so a date
     * picked earlier is kept; for example, a date of the 5th with 08:30 gives the 5th at 08:30.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute, String tag) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        views.startRideTime.setText(TimeFormat.formatDateTimeShort(this, calendar.getTimeInMillis()));
        startRideDate = calendar.getTimeInMillis();

        updateSaveButton();
    }

    /**
     * Delegates the enabled state to the subclass rule in canSave.
     */
    protected void updateSaveButton() {
        views.saveButton.setEnabled(canSave());
    }

    protected void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * While loading, both prices show "--" in gray and the edit indicator is hidden but keeps its
     * space. When loading ends, the normal styles return and the indicator shows, but the price
     * text is not reset.
     */
    protected void setPriceLoadingState(boolean isLoading) {
        if (isLoading) {
            views.selectedPriceLabel.setTextAppearance(this, R.style.TextAppearance_FontRegular_14_Gray52);
            views.selectedPrice.setTextAppearance(this, R.style.TextAppearance_FontBold_16_Gray52);
            views.selectedPrice.setText("--");
            views.recommendedPrice.setText("--");
            views.editIndicator.setVisibility(View.INVISIBLE);
        } else {
            views.selectedPriceLabel.setTextAppearance(this, R.style.TextAppearance_FontRegular_14_Gray93);

            views.selectedPrice.setTextAppearance(this, R.style.TextAppearance_FontBold_16);
            views.editIndicator.setVisibility(View.VISIBLE);
        }
    }

    // region Activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child activities are ignored, and the previous values stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3333:
                    onPriceSelected(SetPriceActivity.getPriceInfo(data));
                    break;
                // Every code other than 3333 is treated as a location search result, and
                // onLocationSelected then filters by code.
                default:
                    onLocationSelected(SimpleGoogleSearchActivity.getLocationFromResult(data), requestCode);
                    break;
            }
        } // else - ignore
    }

    /**
     * The layout must be set before the views are bound, and the views must be bound before the
     * state is loaded. Recurrence and pricing setup run only after the state comes from the intent
     * or the saved bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_or_update_ride);
        views.bindToActivity(this);
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);

        if (savedInstanceState == null) {
            loadFromIntent(getIntent());
        } else {
            restoreState(savedInstanceState);
        }

        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSaveClicked();
                saveRide();
            }
        });

        setupRecurringSection();

        if (isPricingEnabled()) {
            views.pricingContainer.setVisibility(View.VISIBLE);
            loadInitialPrice();
        }
    }

    /**
     * DatePicker gives the month zero-based, the same as Calendar.MONTH, so it is stored without
     * adjusting.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        views.startRideDate.setText(TimeFormat.formatDate(this, calendar.getTimeInMillis()));
        startRideDate = calendar.getTimeInMillis();

        updateSaveButton();
    }

    /**
     * setIntent makes getIntent return the new intent. The fields show the reloaded state in the
     * onResume that follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadFromIntent(intent);
    }

    /**
     * Rebinds the texts and click listeners on each resume, so values returned from child
     * activities and pickers are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindRideFromField();
        setupRideToField();
        setupStartTimeField();
        setupStartDateField();

        updateSaveButton();
    }

    /**
     * These keys must match the ones that restoreState reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("rideFromLocationDescriptor", rideFrom);
        outState.putParcelable("rideToLocationDescriptor", rideTo);
        outState.putParcelable("daysOfWeek", daysOfWeek);
        outState.putParcelable("recommendedPrice", recommendedPrice);
        outState.putParcelable("selectedPrice", selectedPrice);
        outState.putParcelable("priceRange", priceRange);
        outState.putLong("startRideDate", startRideDate);
        outState.putBoolean("priceChangedByUser", priceChangedByUser);

        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels a price request in flight and returns the pricing area to idle, so it is not left
     * showing a spinner when the user comes back.
     */
    @Override
    protected void onStop() {
        if (priceRequest != null) {
            priceRequest.cancel(true);
            priceRequest = null;
            hidePriceProgress();
        }
        super.onStop();
    }

    /**
     * The tag lookup keeps repeated calls from stacking more than one wait dialog.
     */
    protected void showWaitDialog() {
        FragmentManager fm = getSupportFragmentManager();
        if (null == fm.findFragmentByTag("wait_dialog")) {
            WaitDialogFragment.create().show(fm, "wait_dialog");
        }
    }

    /**
     * The selected price is reset to the value passed in, which replaces any price the user had
     * chosen. The stored recommended price comes from the range itself.
     */
    protected void onPriceRangeLoaded(PriceInfo recommendedPrice, PriceRange range) {
        views.editIndicator.setVisibility(View.VISIBLE);
        views.priceProgressIndicator.setVisibility(View.GONE);

        setPriceLoadingState(false);

        this.selectedPrice = recommendedPrice;
        this.recommendedPrice = range.getRecommendedPrice();
        this.priceRange = range;
        views.pricingContainer.setOnClickListener(pricingClickListener);

        updatePriceViews();
    }
    // endregion

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.root) public LinearLayout root;
        @BindView(R.id.tool_bar) public Toolbar toolbar;
        @BindView(R.id.save_button) public Button saveButton;
        @BindView(R.id.ride_from) public LabeledTextView rideFrom;
        @BindView(R.id.ride_to) public LabeledTextView rideTo;
        @BindView(R.id.start_ride_date) public LabeledTextView startRideDate;
        @BindView(R.id.start_ride_time) public LabeledTextView startRideTime;
        @BindView(R.id.recurring_checkbox) public SwitchCompat recurring;
        @BindView(R.id.week_days_picker) public WeekDaysPickerView weekDaysPickerView;
        @BindView(R.id.pricing_container) public LinearLayout pricingContainer;
        @BindView(R.id.selected_price_label) public TextView selectedPriceLabel;
        @BindView(R.id.selected_price) public TextView selectedPrice;
        @BindView(R.id.recommended_price_label) public TextView recommendedPriceLabel;
        @BindView(R.id.recommended_price) public TextView recommendedPrice;
        @BindView(R.id.recurring_container) public LinearLayout recurringContainer;
        @BindView(R.id.recurring_title) public TextView recurringTitle;
        @BindView(R.id.edit_indicator) public ImageView editIndicator;
        @BindView(R.id.progress_indicator) public ProgressBar priceProgressIndicator;
        @BindView(R.id.indicators_container) public View indicatorsContainer;
        @BindView(R.id.spacer) public Space spacer;
    }

    /**
     * Its fields stay null until bindToActivity runs in onCreate, so no view may be touched before
     * that.
     */
    protected final Views views = new Views();
}
