/*
 * Provides the add-ride screen on top of InitRideActivity. An optional start time comes in through
 * the "dateExtra" intent extra. The user picks a start and end point and, for a recurring ride,
 * the weekdays. Saving sends either a recurring schedule update or a single journey price update
 * through priceService, and includes a price only when the user moved it away from the recommended
 * one.
 */
package com.cytadex.carpool.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;

import java.util.List;

public class CreateNewRideActivity extends InitRideActivity {
    /**
     * Injected through injectCreateNewRide and read only by isPricingEnabled.
     */
    RideManager rideRepository;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateNewRideActivity.class);
    }

    /**
     * A start time of 0 means no date was given, so the extra is left out and loadFromIntent falls
     * back to its default of 0.
     */
    public static Intent createIntentWithDate(Context context, long startTime) {
        Intent intent = createIntent(context);
        if (startTime != 0) {
            intent.putExtra("dateExtra", startTime);
        }
        return intent;
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        component.injectCreateNewRide(this);
    }

    @Override
    protected void notifyPriceChanged(PriceInfo priceInfo) {
        // Any selection other than the recommended price counts as a user change, and saveRide
        // sends the price only in that case.
        priceChangedByUser = !priceRange.getRecommendedPrice().equals(priceInfo);
    }

    @Override
    protected void loadFromIntent(Intent intent) {
        setTitle(R.string.ride_editor_title_add);
        // A value of 0 means no date was supplied, and the calendar is left at its current time.
        startRideDate = intent.getLongExtra("dateExtra", 0);
        if (startRideDate != 0) {
            calendar.setTimeInMillis(startRideDate);
        }
    }

    @Override
    boolean isPricingEnabled() {
        // Pricing is offered only when the first future ride's predicted range is a real range.
        // For example, a minimum of 5 and a maximum of 5 disables it, and having no future rides
        // (null or empty) disables it too.
        List<FutureRide> futureRides = rideRepository.getFutureRides();
        if (futureRides != null && !futureRides.isEmpty()) {
            PriceRange predictedPriceRange = futureRides.get(0).getPriceRange();
            return !predictedPriceRange.getMinPrice().equals(predictedPriceRange.getMaxPrice());
        }
        return false;
    }

    @Override
    protected boolean isRecurringRide() {
        return views.recurring.isChecked();
    }

    @Override
    protected void saveRide() {
        showWaitDialog();

        final JourneyInfo journeyInfo = new JourneyInfo(rideFrom, "", rideTo, "");

        // The price is null unless the user changed it, so an untouched recommended price is never
        // sent.
        final PriceInfo priceInfo = priceChangedByUser ? selectedPrice : null;

        // A recurring ride sends the chosen weekdays with scheduleRideCallback; a single ride is
        // sent with saveRideCallback.
        if (views.recurring.isChecked()) {
            priceService.requestDriverScheduleUpdate(journeyInfo, views.weekDaysPickerView.getDaysOfWeek(), startRideDate, null, false, priceInfo, scheduleRideCallback);
        } else {
            priceService.requestUpdateJourneyPrice(journeyInfo, startRideDate, null, priceInfo, saveRideCallback);
        }
    }

    @Override
    protected void loadInitialPrice() {
        // Only switches the UI into the loading state; no price request is made here.
        setPriceLoadingState(true);
    }

    @Override
    protected void setupRecurringSection() {
        views.recurringContainer.setVisibility(View.VISIBLE);
        views.recurringTitle.setText(R.string.add_ride_recurring_label);
        views.weekDaysPickerView.setDaysPickerCallback(new WeekDaysPickerView.DaysPickerCallback() {
            @Override
            public void toggle() {
                String daysOfWeek = "daysOfWeek: " + views.weekDaysPickerView.getDaysOfWeek();
                updateSaveButton();
            }
        });

        // The checkbox shows or hides the weekday picker and then re-evaluates the save button,
        // because canSave depends on the checked state.
        views.recurring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    views.weekDaysPickerView.setVisibility(View.VISIBLE);
                } else {
                    views.weekDaysPickerView.setVisibility(View.GONE);
                }
                updateSaveButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean canSave() {
        // Saving needs a date and both endpoints. A recurring ride also needs at least one
        // weekday, so checking the box with no days selected disables saving.
        final boolean fieldsComplete = startRideDate != 0 && rideFrom != null && rideTo != null;
        final boolean validDaysSelected = !views.recurring.isChecked() || !views.weekDaysPickerView.getDaysOfWeek().isEmpty();

        return fieldsComplete && validDaysSelected;
    }
}
