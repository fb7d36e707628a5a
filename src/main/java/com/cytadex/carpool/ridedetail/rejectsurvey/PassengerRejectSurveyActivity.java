/*
 * Shows a survey asking a passenger why they reject a ride, and hands the chosen reason back to
 * the caller as an activity result. A caller builds the launch intent with createIntent and reads
 * the answer with getRejectReason. onCreate binds the views and fills the list with four options.
 * Tapping a row opens a time picker, a cancel confirmation, a separate block-location survey
 * activity or a free-text dialog. Each branch that the user completes ends in finishWithReason,
 * which returns RESULT_OK with a PassengerRejectReason and closes the screen.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import static com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption.CANCEL_RIDE;
import static com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption.OTHER;
import static com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption.RIDE_TIME_IS_WRONG;
import static com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption.WRONG_PICKUP_OR_DROPOFF;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ride.RouteStops;
import com.cytadex.carpool.util.AlertDialogFragment;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.view.pickers.TimePickerFragment;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.UiUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PassengerRejectSurveyActivity extends CarpoolActivity implements TimePickerFragment.TimePickerListener, AlertDialogFragment.ButtonClickListener {

    /**
     * The same tag is used to show the confirmation and to recognise its clicks in onButtonClick,
     * so both uses must stay in step.
     */
    private static final String CANCEL_RIDE_DIALOG_TAG = "cancelRideDialogTag";
    private static final String TIME_PICKER_FRAGMENT_TAG = "time_picker";

    private static final String RIDE_EXTRA = "rideExtra";
    private static final String ROUTE_STOPS_EXTRA = "passengerRouteStopsExtra";

    /**
     * Result extra holding the PassengerRejectReason; finishWithReason writes it and
     * getRejectReason reads it.
     */
    private static final String REJECT_EXTRA = "rejectReasonExtra";

    /**
     * Lets onActivityResult tell the block-location survey's result apart from any other result.
     */
    private static final int BLOCK_LOCATIONS_REQUEST_CODE = 4444;

    /**
     * The view fields stay null until bindToActivity runs in onCreate.
     */
    private final Views views = new Views();
    private RejectOptionAdapter optionAdapter;

    /**
     * The ride extra gives the time picker and onTimeSet their departure time. The route stops
     * extra is read by startBlockLocationSurvey without a null check, so callers must supply both.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Ride ride, @NonNull RouteStops routeStops) {
        Intent intent = new Intent(context, PassengerRejectSurveyActivity.class);
        intent.putExtra(RIDE_EXTRA, ride);
        intent.putExtra(ROUTE_STOPS_EXTRA, routeStops);

        return intent;
    }

    /**
     * Returns null when the result intent carries no reason.
     */
    public static PassengerRejectReason getRejectReason(@NonNull Intent intent) {
        return intent.getParcelableExtra(REJECT_EXTRA);
    }

    private void initSurveyList() {
        // The order of this list fixes which option each row position maps to in
        // onSurveyOptionSelected.
        optionAdapter = new RejectOptionAdapter(this, Arrays.asList(RIDE_TIME_IS_WRONG, CANCEL_RIDE, WRONG_PICKUP_OR_DROPOFF, OTHER));
        views.surveyOptionListView.setAdapter(optionAdapter);
        views.surveyOptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSurveyOptionSelected(position);
            }
        });
    }

    private void onSurveyOptionSelected(int position) {
        // The null guard covers a position with no option, so the click is ignored rather than
        // switched on.
        PassengerRejectSurveyOption option = optionAdapter.getItem(position);
        if (option == null) {
            return;
        }
        switch (option) {
            case RIDE_TIME_IS_WRONG:
                showTimePicker();
                break;
            case CANCEL_RIDE:
                showCancelConfirmation();
                break;
            case WRONG_PICKUP_OR_DROPOFF:
                startBlockLocationSurvey();
                break;
            case OTHER:
                showOtherReasonDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The picker starts at the ride's departure time, or at the current time when the ride extra
     * is absent.
     */
    private void showTimePicker() {
        Ride ride = getIntent().getParcelableExtra(RIDE_EXTRA);
        Calendar calendar = Calendar.getInstance();
        if (ride != null) {
            calendar.setTimeInMillis(ride.getDepartureTime());
        }
        TimePickerFragment.newInstanceFromCalendarWithTag(calendar, "leave").show(getSupportFragmentManager(), TIME_PICKER_FRAGMENT_TAG);

    }

    /**
     * Runs only after the block-location survey returns RESULT_OK with data, and turns the chosen
     * location type into a WRONG_PICKUP_OR_DROPOFF reason.
     */
    private void onBlockLocationPicked(@NonNull BlockLocationsType blockLocationsType) {
        PassengerRejectReason rejectReason = new PassengerRejectReason(WRONG_PICKUP_OR_DROPOFF);
        rejectReason.setLocationType(blockLocationsType);
        finishWithReason(rejectReason);
    }

    private void finishWithReason(@NonNull PassengerRejectReason reason) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(REJECT_EXTRA, reason);
        // The result is set before finish() so that the caller receives it.
        setResult(RESULT_OK, resultIntent);

        finish();
    }

    private void startBlockLocationSurvey() {
        RouteStops passengerRouteStops = getIntent().getParcelableExtra(ROUTE_STOPS_EXTRA);

        // When the pickup is at the start and the destination is unset, only a snackbar is shown
        // and no survey opens. Otherwise the survey's answer comes back through onActivityResult.
        if (passengerRouteStops.isPickupAtStart() && passengerRouteStops.isDestinationUnset()) {
            Snackbar.make(views.root, R.string.carpool_block_location_both_not_blocked, Snackbar.LENGTH_LONG).show();
        } else {
            startActivityForResult(BlockLocationTypeSurveyActivity.createIntent(this, passengerRouteStops), BLOCK_LOCATIONS_REQUEST_CODE);
        }
    }

    private void showCancelConfirmation() {
        // The Yes/No answer is not handled here; it arrives in onButtonClick, which matches this
        // tag.
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setTag(CANCEL_RIDE_DIALOG_TAG);
        builder.setMessageResId(R.string.ride_details_cancel_ride_confirmation);
        builder.setPositiveButtonResId(R.string.action_yes);
        builder.setNegativeButtonResId(R.string.action_no);
        AlertDialogFragment cancelRideDialog = builder.build();
        cancelRideDialog.show(getSupportFragmentManager(), CANCEL_RIDE_DIALOG_TAG);
    }

    private void showOtherReasonDialog() {
        AlertDialog otherReasonDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.survey_other_popup_title)
                .setView(R.layout.reject_survey_free_text_layout)
                .setPositiveButton(R.string.survey_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The edit text lives in the layout that the dialog inflated from setView,
                        // so it is looked up through the dialog.
                        EditText freeTextEdit = (EditText) UiUtils.findViewById((Dialog) dialog, R.id.free_text);
                        // With empty text the method returns without a result, and the dialog
                        // still closes because AlertDialog buttons dismiss it.
                        if (StringUtils.isEmpty(freeTextEdit.getText().toString())) {
                            return;
                        } else {
                            finishWithReason(new PassengerRejectReason(OTHER, freeTextEdit.getText().toString()));
                        }
                    }
                }).create();

        // Keeps the soft keyboard open while the dialog is shown, ready for typing.
        otherReasonDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        otherReasonDialog.show();
    }

    //******* TimePickerFragment.TimePickerListener Code ********//
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute, String tag) {
        Ride ride = getIntent().getParcelableExtra(RIDE_EXTRA);
        // Starts from the ride's departure instant and replaces only the hour and minute. For
        // example, a departure at 08:15 and a pick of 09:30 give 09:30 on the same day, with
        // seconds and milliseconds kept from the departure. Without a ride extra, the current date
        // is used.
        Calendar calendar = Calendar.getInstance();
        if (ride != null) {
            calendar.setTimeInMillis(ride.getDepartureTime());
        }

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        PassengerRejectReason rejectReason = new PassengerRejectReason(RIDE_TIME_IS_WRONG);
        rejectReason.setTime(calendar.getTimeInMillis());

        finishWithReason(rejectReason);
    }
    //******* TimePickerFragment.TimePickerListener Code end ********//

    //************* AlertDialogFragment.ButtonClickListener Code***********//
    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
        // Only the cancel dialog is handled: the positive button finishes with CANCEL_RIDE, and
        // any other button leaves the screen open.
        if (CANCEL_RIDE_DIALOG_TAG.equals(dialog.getTag())) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finishWithReason(new PassengerRejectReason(CANCEL_RIDE));
            }
        }
    }
    //************* AlertDialogFragment.ButtonClickListener Code end ***********//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled survey or a missing data intent yields no reason, and this screen stays
        // open.
        if (requestCode == BLOCK_LOCATIONS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            onBlockLocationPicked(BlockLocationTypeSurveyActivity.getSelectedLocationType(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the views looked up by id would not exist.
        setContentView(R.layout.reject_survey_layout);
        views.bindToActivity(this);
        setSupportActionBar(views.toolbar);
        if (getSupportActionBar() != null) {
            // The up button is shown with a clear icon in place of the usual arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_dark_24dp);
        }
        setTitle(R.string.reject_passenger_survey_activity_title);
        initSurveyList();
    }

    /**
     * View holder filled and cleared by PassengerRejectSurveyActivity$Views_ViewBinding.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.root)
        View root;

        @BindView(R.id.tool_bar)
        Toolbar toolbar;

        @BindView(R.id.survey_list)
        ListView surveyOptionListView;
    }

    /**
     * getView inflates reject_passenger_survey_row_layout itself rather than the layout given to
     * the super constructor. It recycles convertView when one is passed in.
     */
    private class RejectOptionAdapter extends ArrayAdapter<PassengerRejectSurveyOption> {

        private List<PassengerRejectSurveyOption> options;

        RejectOptionAdapter(@NonNull Context context, @NonNull List<PassengerRejectSurveyOption> options) {
            super(context, R.layout.metro_row_layout, options);
            this.options = options;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The cast requires the row layout's root view to be a TextView.
            TextView viewItem = (TextView) convertView;
            if (convertView == null) {
                viewItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.reject_passenger_survey_row_layout,
                        parent, false);
            }
            // The row text is the option's string resource id.
            viewItem.setText(options.get(position).getSurveyText());
            return viewItem;
        }
    }
}
