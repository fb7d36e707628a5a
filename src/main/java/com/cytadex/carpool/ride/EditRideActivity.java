/*
 * Lets a driver edit or cancel an existing ride, reusing the InitRideActivity editor and filling
 * it from the ride passed in the intent. The ride enters through createIntent. loadFromIntent
 * copies it into the shared editor fields (rideFrom, rideTo, startRideDate, daysOfWeek,
 * selectedPrice), and onSaveInstanceState and restoreState carry it across recreation. Saving
 * compares those fields with the loaded ride; recurrent rides may first pass through a
 * this-ride-or-all-rides dialog before priceService updates one ride or the whole schedule.
 * Deleting goes through a confirmation or choice dialog, then one or two chained cancel requests
 * whose callbacks close the wait dialog and call openHomePage. pendingTask holds the running
 * request so that onPause can drop it.
 */
package com.cytadex.carpool.ride;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.driver.requests.CancelPlanRequest;
import com.cytadex.carpool.driver.requests.CancelPlanResponse;
import com.cytadex.carpool.driver.requests.CancelRideRequest;
import com.cytadex.carpool.driver.requests.CancelRideResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.util.AlertDialogFragment;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.async.Cancellable;

/**
 * Implements both dialog listeners because deleting a recurrent ride uses SingleChoiceDialog,
 * deleting a single ride uses AlertDialogFragment, and updates use SingleChoiceDialog. The dialog
 * tag tells the flows apart.
 */
public class EditRideActivity extends InitRideActivity implements
        SingleChoiceDialog.SingleChoiceListener, AlertDialogFragment.ButtonClickListener {
    //region > Constants
    private static final String EXTRA_EDITABLE_RIDE = "extra_editable_ride";
    /**
     * Bundle key under which the edited ride is saved and restored. It is separate from the intent
     * extra key.
     */
    private static final String EDITABLE_RIDE = "editableRide";
    /**
     * The listener callbacks compare dialog tags against these constants to route a result to the
     * update or the delete flow. Both delete dialogs share DELETE_RIDE_DIALOG_TAG.
     */
    private static final String UPDATE_RIDE_DIALOG_TAG = "update_ride_dialog_fragment_tag";
    private static final String DELETE_RIDE_DIALOG_TAG = "cancel_ride_dialog_fragment_tag";
    //endregion

    //region > Fields
    private Ride editableRide;

    /**
     * Pricing is editable only when the ride has a price range whose minimum and maximum differ.
     * For example, a range of 10 to 10 leaves pricing off, and hasBasicChanges then ignores any
     * price difference.
     */
    @Override
    boolean isPricingEnabled() {
        return editableRide != null && editableRide.getPriceRange() != null && !editableRide.getPriceRange().getMinPrice().equals(editableRide.getPriceRange().getMaxPrice());
    }

    /**
     * Handles the plan cancel started by cancelRecurringRides. On success, if the ride still has
     * approved passengers, time-change approvals or interested riders, the single ride is
     * cancelled too through updateCallback; otherwise the flow ends here.
     */
    private final RequestListener<CancelPlanRequest, CancelPlanResponse> loadCallback = new RequestListenerAdapter<CancelPlanRequest, CancelPlanResponse>() {
        @Override
        public void onError(CancelPlanRequest request, VolleyError error) {
            // Cleared on failure so that onPause finds no request left to cancel.
            pendingTask = null;
            dismissWaitDialog();
            EditRideActivity.this.showCancelFailure();
        }

        @Override
        public void onResponse(CancelPlanRequest request, CancelPlanResponse response) {
            // Reads the ride from the intent, the same source cancelSingleRide uses.
            final Ride ride = getIntent().getParcelableExtra(EXTRA_EDITABLE_RIDE);
            if (ride != null && hasActiveInvitations(ride)) {
                // The wait dialog stays up; the chained request's onFinish dismisses it.
                // pendingTask now refers to the second request, so onPause can still cancel it.
                pendingTask = priceService.requestFutureRide(ride.getRideId(), updateCallback);
            } else {
                // This branch has no CancelRideResponse, so openHomePage gets false instead of a
                // confirmation flag.
                trackCancelEvent();
                dismissWaitDialog();
                openHomePage(false);
            }
        }

        // Left empty because cleanup happens in onError and in each onResponse branch. The
        // invitation path must keep the wait dialog open for the chained request.
        @Override
        public void onFinish(CancelPlanRequest request) {
        }
    };

    /**
     * A null ride is rejected up front, since loadFromIntent and the other overrides dereference
     * editableRide without checks. The cast selects the Parcelable overload of putExtra.
     */
    public static Intent createIntent(Context context, Ride editableRide) {
        Intent intent = new Intent(context, EditRideActivity.class);
        Preconditions.checkNotNull(editableRide, "ride");
        return intent.putExtra(EXTRA_EDITABLE_RIDE, (Parcelable) editableRide);
    }

    /**
     * Handles cancelling a single ride, whether started directly or after a plan cancel.
     * openHomePage receives the server's confirmation flag.
     */
    private final RequestListener<CancelRideRequest, CancelRideResponse> updateCallback = new RequestListenerAdapter<CancelRideRequest, CancelRideResponse>() {
        // Does not reset pendingTask or the wait dialog; this listener does that only in onFinish.
        @Override
        public void onError(CancelRideRequest request, VolleyError error) {
            EditRideActivity.this.showCancelFailure();
        }

        @Override
        public void onResponse(CancelRideRequest request, CancelRideResponse response) {
            EditRideActivity.this.trackCancelEvent();
            EditRideActivity.this.openHomePage(response.isConfirmed());
        }

        // The only place this listener clears pendingTask and dismisses the wait dialog, for both
        // the direct cancel and the one chained from loadCallback.
        @Override
        public void onFinish(CancelRideRequest request) {
            pendingTask = null;
            dismissWaitDialog();
        }
    };

    /**
     * Maps the chosen position to the string resource at that index of delete_ride_options, so the
     * outcome follows the array's order. A position with no resource yields 0 and falls to the
     * default branch. The TypedArray is recycled after the switch.
     */
    private void onDeleteOptionSelected(int position) {
        TypedArray arraySelected = getResources().obtainTypedArray(R.array.delete_ride_options);
        int resourceId = arraySelected.getResourceId(position, 0);
        switch (resourceId) {
            case R.string.delete_single_ride:
                // Delete choices use trackButtonClick3, which adds the driver's auto-confirm and
                // reminder settings to the event.
                trackButtonClick3("this_ride_only_clicked");
                cancelSingleRide();
                break;

            case R.string.delete_recurring_ride:
                trackButtonClick3("all_rides_clicked");
                cancelRecurringRides();
                break;

            default:
                break;
        }
        arraySelected.recycle();
    }

    /**
     * Same lookup against update_ride_options. An unmatched position does nothing, and the editor
     * stays open.
     */
    private void onUpdateOptionSelected(int position) {
        TypedArray arraySelected = getResources().obtainTypedArray(R.array.update_ride_options);
        int resourceId = arraySelected.getResourceId(position, 0);
        switch (resourceId) {
            case R.string.update_recurring_change_single_ride:
                trackButtonClick("this_ride_only_clicked");
                updateSingleRide();
                break;

            case R.string.update_recurring_change_recurring_ride:
                trackButtonClick("all_rides_clicked");
                updateRecurringRide();
                break;

            default:
                break;
        }
        arraySelected.recycle();
    }

    /**
     * Compares the plan's saved days with the picker's current daysOfWeek. It dereferences
     * getRecurrentRideDetails directly, so it only suits recurrent rides.
     */
    private boolean hasRecurrenceChanged() {
        return !ObjectUtils.equalsNullSafe(editableRide.getRecurrentRideDetails().getDaysOfWeek(),daysOfWeek);
    }

    /**
     * Drives canSave. For a recurrent ride, clearing every day disables saving even when something
     * else changed; for example, a new drop-off with no days selected gives false.
     */
    private boolean hasChanges() {
        if (editableRide.isRecurrent()) {
            return (hasBasicChanges() || hasRecurrenceChanged()) && !daysOfWeek.isEmpty();
        }
        return hasBasicChanges();
    }

    /**
     * Checks pickup, drop-off, departure time, then price, and returns true on the first
     * difference. Departure time counts when it differs from startRideDate. Price counts only when
     * isPricingEnabled is true.
     */
    private boolean hasBasicChanges() {
        if (!ObjectUtils.equalsNullSafe(editableRide.getJourneyInfo().getPickupLocation(), rideFrom)) {
            return true;
        }

        if (!ObjectUtils.equalsNullSafe(editableRide.getJourneyInfo().getDropOffLocation(), rideTo)) {
            return true;
        }

        boolean timeChanged = editableRide.getDepartureTime() == startRideDate;
        if (!timeChanged) {
            return true;
        }

        boolean dateChanged = !editableRide.getPriceInfo().equals(selectedPrice) && isPricingEnabled();
        if (dateChanged) {
            return true;
        }
        return false;
    }

    /**
     * The retry action always calls cancelSingleRide, although this snackbar is shown by the
     * onError of both cancel callbacks.
     */
    private void showCancelFailure() {
        Snackbar snackbar = Snackbar.make(views.root, R.string.ride_details_cancel_ride_failure, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditRideActivity.this.cancelSingleRide();
            }
        });
        snackbar.show();
    }

    /**
     * Recurrent rides get a choice between this ride and all rides; others get a yes/no
     * confirmation. Both dialogs use the same tag. The answer returns through onOptionSelected or
     * onButtonClick.
     */
    private void showDeleteDialog() {
        trackButtonClick("delete_ride_clicked");
        if (isRecurringRide()) {
            SingleChoiceDialog.newInstance(R.string.delete_ride_dialog_title,
                    R.array.delete_ride_options, false)
                    .show(getSupportFragmentManager(),
                            DELETE_RIDE_DIALOG_TAG);
        } else {
            AlertDialogFragment.Builder dialog = new AlertDialogFragment.Builder(EditRideActivity.this);
            dialog.setTag(DELETE_RIDE_DIALOG_TAG);
            dialog.setMessageResId(R.string.ride_details_cancel_ride_confirmation);
            dialog.setPositiveButtonResId(R.string.action_yes);
            dialog.setNegativeButtonResId(R.string.action_no);
            dialog.build().show(EditRideActivity.this.getSupportFragmentManager(), DELETE_RIDE_DIALOG_TAG);
        }
    }

    /**
     * Reached only from saveRide, for recurrent rides with basic changes. The answer returns
     * through onOptionSelected.
     */
    private void showUpdateDialog() {
        SingleChoiceDialog.newInstance(R.string.update_recurring_dialog_title,
                R.array.update_ride_options, false)
                .show(getSupportFragmentManager(),
                        UPDATE_RIDE_DIALOG_TAG);
    }

    /**
     * Only variant 1, which FutureRide reports, is inspected; every other variant counts as having
     * no invitations. For example, a future ride with no approvals of either kind but two
     * INTERESTED states returns true.
     */
    private boolean hasActiveInvitations(Ride ride) {
        switch (ride.getRideVariant()) {
            case 1:
                FutureRide futureRide = (FutureRide) ride;
                boolean isInvitedOrPassengers = futureRide.getCapacityOffset() > 0 ||
                        futureRide.getPassengerCount() > 0;
                if (isInvitedOrPassengers) {
                    return true;
                }
                return futureRide.countInterested() > 0;
            default:
                return false;
        }
    }
    //endregion

    //region > Task check
    private Cancellable pendingTask = null;
    //endregion

    //region > Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ride_editor_title_edit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item handled in onOptionsItemSelected comes from this menu.
        getMenuInflater().inflate(R.menu.create_or_update_ride, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any running cancel request when the screen leaves the foreground, so its callbacks
        // are not delivered to a paused activity. Its wait dialog goes with it, so the screen can
        // be used again on return.
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
            dismissWaitDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under EDITABLE_RIDE so that restoreState can read it back.
        outState.putParcelable(EDITABLE_RIDE, editableRide);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected AnalyticsEventBuilder buildOpenActivityEvent() {
        AnalyticsEventBuilder ab = super.buildOpenActivityEvent();
        // Uses the intent extra rather than editableRide, and leaves out the ride id when the
        // extra is absent.
        Ride ride = getIntent().getParcelableExtra(EXTRA_EDITABLE_RIDE);
        if (ride != null) {
            ab.putInt(AnalyticsAttributeKey.RIDE_ID, ride.getRideId().getValue());
        }
        return ab;
    }
    //endregion

    //region > Abstract overrides


    @Override
    protected void notifyPriceChanged(PriceInfo newPrice) {
        // Compares against the editor's current selectedPrice. updateSingleRide and
        // updateRecurringRide send a price only while this flag is true, and null otherwise.
        priceChangedByUser = !newPrice.equals(selectedPrice);
    }

    @Override
    protected boolean canSave() {
        return hasChanges();
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        // Base injection runs first, then the component injects this class's own dependencies.
        component.injectEditRide(this);
    }

    @Override
    protected void loadFromIntent(Intent intent) {
        // Reads the ride from the activity's own intent. A missing extra would make the next lines
        // throw NullPointerException; createIntent guards against that.
        editableRide = getIntent().getParcelableExtra(EXTRA_EDITABLE_RIDE);

        startRideDate = editableRide.getDepartureTime();
        // Keeps calendar in step with startRideDate, so the editor starts at the ride's departure.
        calendar.setTimeInMillis(startRideDate);

        rideFrom = editableRide.getJourneyInfo().getPickupLocation();
        rideTo = editableRide.getJourneyInfo().getDropOffLocation();

        PriceRange priceRange = editableRide.getPriceRange();
        // Without a range, no price is loaded here; loadInitialPrice hides the pricing section in
        // that case.
        if (priceRange != null) {
            onPriceRangeLoaded(editableRide.getPriceInfo(), priceRange);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // editableRide is restored before delegating, so it is already set while
        // super.restoreState runs.
        editableRide = savedInstanceState.getParcelable(EDITABLE_RIDE);
        super.restoreState(savedInstanceState);
    }

    @Override
    protected void saveRide() {
        // Single rides update directly. A recurrent ride whose only change is its days updates all
        // rides without asking.
        if (editableRide.isRecurrent()) {
            // Changes to time, route or price ask whether to apply them to this ride only or to all rides
            if (hasBasicChanges()) {
                showUpdateDialog();
            } else {
                updateRecurringRide();
            }
        } else {
            updateSingleRide();
        }
    }

    @Override
    protected void setupRecurringSection() {
        // For a recurrent ride, the day picker replaces the base recurring control. It starts from
        // a new DaysOfWeek built from the plan's days, which hasRecurrenceChanged later compares
        // against.
        if (editableRide.isRecurrent()) {
            views.recurringContainer.setVisibility(View.VISIBLE);
            views.recurringTitle.setText(R.string.edit_ride_recurring_days);
            views.recurring.setVisibility(View.GONE);
            views.weekDaysPickerView.setVisibility(View.VISIBLE);
            daysOfWeek = new DaysOfWeek(editableRide.getRecurrentRideDetails().getDaysOfWeek().getDaysOfWeek());
            views.weekDaysPickerView.setup(daysOfWeek);
            views.weekDaysPickerView.setDaysPickerCallback(new WeekDaysPickerView.DaysPickerCallback() {
                @Override
                public void toggle() {
                    String test = "daysOfWeek: " + views.weekDaysPickerView.getDaysOfWeek();
                    // Each toggle reads the picker's days back into daysOfWeek, then calls
                    // updateSaveButton so that the button reflects the new selection.
                    daysOfWeek = views.weekDaysPickerView.getDaysOfWeek();
                    updateSaveButton();
                }
            });
        } else {
            views.recurringContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRecurringRide() {
        return editableRide.isRecurrent();
    }
    //endregion

    //region > AlertDialogFragment.ButtonClickListener
    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
        // Only the single-ride delete confirmation arrives here. A positive answer starts the
        // cancel only when no request is pending. Any other answer, including a positive one
        // during a pending request, is tracked as cancel_delete_clicked.
        if (DELETE_RIDE_DIALOG_TAG.equals(dialog.getDialogTag())) {
            if (which == Dialog.BUTTON_POSITIVE && pendingTask == null) {
                trackButtonClick3("delete_ride_final_clicked");
                cancelSingleRide();
            } else {
                trackButtonClick("cancel_delete_clicked");
            }
        }
    }
    //endregion

    //region SingleChoiceDialog.SingleChoiceListener
    @Override
    public void onOptionSelected(SingleChoiceDialog dialog, int which) {
        // Routes by fragment tag; which is a position in that dialog's option array.
        if (UPDATE_RIDE_DIALOG_TAG.equals(dialog.getTag())) {
            onUpdateOptionSelected(which);
        } else if (DELETE_RIDE_DIALOG_TAG.equals(dialog.getTag())) {
            onDeleteOptionSelected(which);
        }
    }

    @Override
    public void onDialogCancelled(SingleChoiceDialog dialog) {
        if (UPDATE_RIDE_DIALOG_TAG.equals(dialog.getTag())) {
            trackButtonClick("cancel_change_clicked");
        } else if (DELETE_RIDE_DIALOG_TAG.equals(dialog.getTag())) {
            trackButtonClick("cancel_delete_clicked");
        }
    }
    //endregion

    //region > Action methods

    private void cancelRecurringRides() {
        // Cancels the whole plan by its server id. loadCallback may chain a single-ride cancel
        // afterwards.
        ServerId recurringRideId = editableRide.getRecurrentRideDetails().getServerId();
        showWaitDialog();
        pendingTask = priceService.requestRideById(recurringRideId, loadCallback);
    }

    private void cancelSingleRide() {
        // If the intent has no ride, nothing is sent and no wait dialog appears, but the options
        // menu is still invalidated.
        final Ride ride = getIntent().getParcelableExtra(EXTRA_EDITABLE_RIDE);
        if (ride != null) {
            showWaitDialog();
            pendingTask = priceService.requestFutureRide(ride.getRideId(), updateCallback);
        }
        invalidateOptionsMenu();
    }

    private void trackCancelEvent() {
        // Sent after each successful cancel, whether the flow ended in loadCallback or in
        // updateCallback.
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "carpool_3", null);
    }

    private void trackButtonClick3(String buttonClickTag) {
        // The reminder setting is looked up by ordinal in DriverConfirmationStatus.values().
        // getConfirmationStatus must therefore return an index inside that enum, or the lookup
        // throws ArrayIndexOutOfBoundsException.
        boolean isAutoConfirmedAllowed = rideManager.getDriverConfirmationInfo().isAutoConfirmAllowed();
        int confirmationStatusIndex = rideManager.getDriverConfirmationInfo().getConfirmationStatus();
        AnalyticsEventBuilder abr = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        abr.putString(AnalyticsAttributeKey.TYPE, buttonClickTag);
        abr.putBoolean(AnalyticsAttributeKey.ALLOW_AUTO_CONFIRMED, isAutoConfirmedAllowed);
        abr.putString(AnalyticsAttributeKey.CURRENT_REMINDER_SETTINGS, DriverConfirmationStatus.values()[confirmationStatusIndex].getAnalytics());
        trackAnalyticsEvent(abr.build());
    }

    private void updateRecurringRide() {
        showWaitDialog();
        // Computed before sending and passed with the request as a flag saying whether the days
        // differ from the plan's.
        boolean recurrenceChanged = hasRecurrenceChanged();
        // An update of all following rides always names the plan it edits.
        ServerId recurringRideId = editableRide.getRecurrentRideDetails().getServerId();
        // Null unless the user changed the price in this editor.
        PriceInfo priceInfo = priceChangedByUser ? selectedPrice : null;
        JourneyInfo journeyInfo = new JourneyInfo(rideFrom, "", rideTo, "");
        priceService.requestDriverScheduleUpdate(journeyInfo, daysOfWeek, startRideDate,
                recurringRideId, recurrenceChanged, priceInfo,
                scheduleRideCallback);
    }

    private void updateSingleRide() {
        showWaitDialog();

        JourneyInfo journeyInfo = new JourneyInfo(rideFrom, "", rideTo, "");
        // This local selectedPrice shadows the field. It holds the field's value only when the
        // user changed the price, otherwise null.
        PriceInfo selectedPrice = priceChangedByUser ? this.selectedPrice : null;
        // The ride id identifies the single occurrence being changed, unlike the plan id used by
        // updateRecurringRide.
        priceService.requestUpdateJourneyPrice(journeyInfo, startRideDate, editableRide.getRideId(), selectedPrice, saveRideCallback);
    }
    //endregion

    @Override
    protected void loadInitialPrice() {
        // Without a range, the pricing section is hidden. With one, the loading state is cleared
        // and the recommended price is recorded before the stored price and range are fed in, as
        // loadFromIntent also does.
        if (editableRide.getPriceRange() == null) {
            views.pricingContainer.setVisibility(View.GONE);
        } else {
            setPriceLoadingState(false);
            recommendedPrice = editableRide.getPriceRange().getRecommendedPrice();
            onPriceRangeLoaded(editableRide.getPriceInfo(), editableRide.getPriceRange());
        }
    }
}
