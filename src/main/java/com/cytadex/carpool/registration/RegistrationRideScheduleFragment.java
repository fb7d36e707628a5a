/*
 * Lets a new driver pick weekdays plus a leave time and/or a return time, then sends one schedule
 * request per chosen time. onCreateView binds the views, restores saved days and times, and wires
 * the listeners. The time picker reports back through onTimeSet, tagged "leave" or "return", and
 * the clear buttons reset a time to 0, meaning unset. submitRideRequests counts its requests in
 * pendingRequestCount and completes the activity step once every response has arrived. A failure
 * cancels both requests and offers a retry snackbar, and onStop cancels anything still in flight.
 */
package com.cytadex.carpool.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideScheduleRequest;
import com.cytadex.carpool.driver.requests.CreateOrUpdateRideScheduleResponse;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.net.request.errors.UserRequestError;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.carpool.view.pickers.TimePickerFragment;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.Calendar;

/**
 * A {@link Fragment} responsible for setting schedule for new registered driver.
 */
public class RegistrationRideScheduleFragment extends CarpoolFragment<RegistrationActivity> implements
    TimePickerFragment.TimePickerListener {
    private final Views views = new Views();

    /**
     * Outbound trip time in epoch millis, from the first journey location to the second; 0 means
     * unset, and every check in this class treats 0 that way.
     */
    private long leaveMillis;

    /**
     * Return trip time in epoch millis, from the second location back to the first; 0 means unset.
     */
    private long returnMillis;

    /**
     * Requests sent but not yet answered. The step completes and the progress bar hides only when
     * this reaches 0.
     */
    private int pendingRequestCount = 0;

    /**
     * Package-visible so RegistrationRideScheduleFragmentInjector can assign it; it must be set
     * before submitRideRequests runs.
     */
    DriverRequestFactory rideService;

    @Nullable
    private Cancellable leaveRequest;

    @Nullable
    private Cancellable returnRequest;

    @Nullable
    private Snackbar snackbar;

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.set_time_leaves)
        public TextView scheduleRideLeave;
        @BindView(R.id.set_time_return)
        public TextView scheduleRideReturn;
        @BindView(R.id.return_ride_info)
        public ImageView scheduleReturnInfo;
        @BindView(R.id.continue_button)
        public TextView continueButton;
        @BindView(R.id.clear_leave_schedule)
        public ImageView clearLeaveScheduleTextView;
        @BindView(R.id.clear_return_schedule)
        public ImageView clearReturnScheduleTextView;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.week_days_picker)
        public WeekDaysPickerView weekDaysPickerView;
    }

    public RegistrationRideScheduleFragment() {
        super(RegistrationActivity.class);
    }

    private void cancelPendingRequests() {
        // Both handles are cancelled and dropped, and the count is forced to 0. Cancelled requests
        // may never respond, so without the reset the count could stay above 0.
        if (leaveRequest != null) {
            leaveRequest.cancel(true);
            leaveRequest = null;
        }

        if (returnRequest != null) {
            returnRequest.cancel(true);
            returnRequest = null;
        }

        pendingRequestCount = 0;
    }

    private DaysOfWeek getSelectedDays() {
        return views.weekDaysPickerView.getDaysOfWeek();
    }

    private void advanceToNextStep() {
        // This is reached from a response callback, so the activity is checked for null before the
        // step is completed.
        if (getCarpoolActivity() != null) {
            getCarpoolActivity().completeStep(7);
        }
    }

    private void setupReturnSchedule() {
        setScheduleText(views.scheduleRideReturn, returnMillis, R.string.registration_ride_schedule_return_hint);
        // The picker opens at the current return time, or at the present moment when the time is
        // 0. The "return" tag routes the picked value into returnMillis in onTimeSet.
        views.scheduleRideReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenView("set_return_clicked");
                Calendar calendar = Calendar.getInstance();
                if (returnMillis != 0) {
                    calendar.setTimeInMillis(returnMillis);
                }
                TimePickerFragment.newInstanceFromCalendarWithTag(calendar, "return")
                                  .show(getChildFragmentManager(), "time_picker");
            }
        });

        // The clear button is only made visible here; with no time set it keeps the visibility it
        // has in the layout.
        if (returnMillis != 0) {
            views.clearReturnScheduleTextView.setVisibility(View.VISIBLE);
        }

        views.clearReturnScheduleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the time to 0 and restores the hint. Continue is re-evaluated
                // because clearing the only set time must disable it.
                returnMillis = 0;
                setScheduleText(views.scheduleRideReturn, returnMillis, R.string.registration_ride_schedule_return_hint);
                views.clearReturnScheduleTextView.setVisibility(View.INVISIBLE);
                views.continueButton.setEnabled(isContinueEnabled());
            }
        });
    }

    public static RegistrationRideScheduleFragment newInstance() {
        return new RegistrationRideScheduleFragment();
    }

    private void onRequestFailed(String errorMessage) {
        // Cancelling the other trip's request and zeroing the count stops a half-finished
        // submission from completing the step. Retry then resends both trips.
        cancelPendingRequests();
        views.progressBar.setVisibility(View.GONE);
        // Continue is re-enabled unconditionally so the user can resubmit after an error.
        views.continueButton.setEnabled(true);
        showError(errorMessage);
    }

    private Cancellable createRideRequest(JourneyInfo journeyInfo, long millis) {
        // Both trips use the days selected at the moment of submission.
        DaysOfWeek daysOfWeek = getSelectedDays();
        return rideService.requestDriverScheduleUpdate(
            journeyInfo,
            daysOfWeek,
            millis,
            null,
            false,
                null,
            new RequestListenerAdapter<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse>() {
                @Override
                public void onError(CreateOrUpdateRideScheduleRequest request, VolleyError error) {
                    String longDescription = null;
                    // Only a UserRequestError carries a long description; any other error passes
                    // null, which makes showError fall back to the generic message.
                    if (error instanceof UserRequestError) {
                        longDescription = ((UserRequestError) error).getLongDescription();
                    }
                    onRequestFailed(longDescription);
                }

                @Override
                public void onFinish(CreateOrUpdateRideScheduleRequest request) {
                    super.onFinish(request);
                    // The bar hides and Continue re-enables only at a count of 0, so with two
                    // trips the first one to finish leaves them unchanged.
                    if (pendingRequestCount == 0) {
                        views.progressBar.setVisibility(View.GONE);
                        views.continueButton.setEnabled(true);
                    }
                }

                @Override
                public void onResponse(CreateOrUpdateRideScheduleRequest request, CreateOrUpdateRideScheduleResponse response) {
                    super.onResponse(request, response);
                    // Example: with both times set the count starts at 2. The first response
                    // lowers it to 1 and nothing else happens; the second lowers it to 0 and
                    // advances to the next step.
                    pendingRequestCount -= 1;
                    if (pendingRequestCount == 0) {
                        advanceToNextStep();
                    }
                }
            }
        );
    }

    private void submitRideRequests() {
        // Continue is disabled before sending so it cannot be pressed again while the requests are
        // in flight.
        views.continueButton.setEnabled(false);
        views.progressBar.setVisibility(View.VISIBLE);

        Pair<LocationDescriptor, LocationDescriptor> stops = getCarpoolActivity().getJourneyLocations();
        // The count is reset before counting, so a retry after a failure starts from 0.
        pendingRequestCount = 0;

        if (leaveMillis != 0) {
            pendingRequestCount += 1;
            // Leave goes from the first location to the second. The return trip below swaps them.
            JourneyInfo journeyInfo = new JourneyInfo(stops.first, "", stops.second, "");
            leaveRequest = createRideRequest(journeyInfo, leaveMillis);
        }
        if (returnMillis != 0) {
            pendingRequestCount += 1;
            JourneyInfo journeyInfo = new JourneyInfo(stops.second, "", stops.first, "");
            returnRequest = createRideRequest(journeyInfo, returnMillis);
        }
    }

    private void setScheduleText(TextView scheduleView, long millis, @StringRes int hintId) {
        // An unset time clears the text so the hint becomes visible.
        if (millis == 0) {
            scheduleView.setText(null);
            scheduleView.setHint(hintId);
        } else {
            String time = TimeFormat.formatDateTimeShort(getContext(), millis).toString();
            scheduleView.setText(time);
        }
    }

    private void setupLeaveSchedule() {
        setScheduleText(views.scheduleRideLeave, leaveMillis, R.string.registration_ride_schedule_leave_hint);
        views.scheduleRideLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenView("set_departure_clicked");
                Calendar calendar = Calendar.getInstance();
                if (leaveMillis != 0) {
                    calendar.setTimeInMillis(leaveMillis);
                }
                TimePickerFragment.newInstanceFromCalendarWithTag(calendar, "leave").show(getChildFragmentManager(), "time_picker");
            }
        });
        if (leaveMillis != 0) {
            views.clearLeaveScheduleTextView.setVisibility(View.VISIBLE);
        }
        views.clearLeaveScheduleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveMillis = 0;
                setScheduleText(views.scheduleRideLeave, leaveMillis, R.string.registration_ride_schedule_leave_hint);
                views.clearLeaveScheduleTextView.setVisibility(View.INVISIBLE);
                views.continueButton.setEnabled(isContinueEnabled());
            }
        });
    }

    private void restoreState(Bundle savedInstanceState) {
        // The keys match those written in onSaveInstanceState. A missing long reads as 0, meaning
        // unset. This runs before the setup methods so they draw the restored times.
        DaysOfWeek daysOfWeek;
        daysOfWeek = savedInstanceState.getParcelable("daysOfWeek");
        views.weekDaysPickerView.setup(daysOfWeek);
        leaveMillis = savedInstanceState.getLong("scheduleRideLeave");
        returnMillis = savedInstanceState.getLong("scheduleRideReturn");
    }

    private void showError(String errorText) {
        View fragmentView = getView();

        // The method returns silently when the fragment has no view to attach the snackbar to.
        if (fragmentView == null) {
            return;
        }

        if (errorText == null) {
            errorText = getString(R.string.registration_ride_details_error);
        }

        // An indefinite snackbar stays up until Retry is pressed or onStop dismisses it through
        // the stored reference.
        snackbar = Snackbar.make(fragmentView, errorText, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.action_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRideRequests();
            }
        });
        snackbar.show();
    }

    private void showReturnExplanation() {
        new AlertDialog.Builder(getContext())
            .setMessage(R.string.registration_return_trip_explanation)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .create()
            .show();
    }

    private boolean isContinueEnabled() {
        // Continue needs at least one day and at least one trip time. For example, Monday with
        // only a return time set gives true, while no days gives false whatever the times are.
        return !getSelectedDays().isEmpty()
            && (leaveMillis != 0L || returnMillis != 0L);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute, String tag) {
        // The Calendar starts at the present moment and only its hour and minute change, so the
        // date and seconds are kept. Picking 08:30 at 14:05:12 stores today at 08:30:12.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Any other tag, including null, updates the return time.
        if (tag != null && tag.equals("leave")) {
            leaveMillis = calendar.getTimeInMillis();
            views.scheduleRideLeave.setText(TimeFormat.formatDateTimeShort(getContext(), leaveMillis));
            views.clearLeaveScheduleTextView.setVisibility(View.VISIBLE);
        } else {
            returnMillis = calendar.getTimeInMillis();
            views.scheduleRideReturn.setText(TimeFormat.formatDateTimeShort(getContext(), returnMillis));
            views.clearReturnScheduleTextView.setVisibility(View.VISIBLE);
        }
        views.continueButton.setEnabled(isContinueEnabled());
    }

    @Override
    protected void inject(CarpoolComponent parentComponent) {
        super.inject(parentComponent);

        parentComponent.injectRegistrationRideSchedule(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
            R.layout.registration_ride_schedule_layout,
            container,
            false
        );

        // Views are bound first because restoreState and both setup methods read them.
        views.bindToView(view);

        getCarpoolActivity().setTitle(R.string.ride_details_activity_title);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        setupLeaveSchedule();
        setupReturnSchedule();

        views.weekDaysPickerView.setDaysPickerCallback(new WeekDaysPickerView.DaysPickerCallback() {
            @Override
            public void toggle() {
                views.continueButton.setEnabled(isContinueEnabled());
            }
        });


        views.scheduleReturnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenView("question_mark_clicked");
                showReturnExplanation();
            }
        });

        // The initial enabled state is computed after the restore, so restored days and times
        // count.
        views.continueButton.setEnabled(isContinueEnabled());
        views.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenView("continue_clicked");
                submitRideRequests();
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("daysOfWeek", getSelectedDays());
        outState.putLong("scheduleRideLeave", leaveMillis);
        outState.putLong("scheduleRideReturn", returnMillis);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // The flag is read before cancelPendingRequests zeroes the count. The UI is reset only if
        // a submission was running, and Continue is re-evaluated rather than simply enabled.
        boolean hadPendingRequests = pendingRequestCount > 0;
        cancelPendingRequests();
        if (hadPendingRequests) {
            views.progressBar.setVisibility(View.GONE);
            views.continueButton.setEnabled(isContinueEnabled());
        }
        // The indefinite error snackbar is dismissed so its Retry cannot fire while the fragment
        // is stopped.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        super.onStop();
    }
}
