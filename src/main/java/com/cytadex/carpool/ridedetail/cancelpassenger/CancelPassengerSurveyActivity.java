/*
 * Shows the driver a list of reasons for cancelling a passenger and records the chosen one.
 * onCreate sets the layout, binds the views, sets up the toolbar and fills the list. A tap sends
 * the matching option code through KinesisRecorder, then closes with RESULT_OK. OptionsAdapter
 * draws each reason's text.
 */
package com.cytadex.carpool.ridedetail.cancelpassenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.aws.kinesis.KinesisRecorder;
import com.cytadex.carpool.survey.SurveyAnswersRequest;
import com.cytadex.carpool.util.ButterKnifeBinder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CancelPassengerSurveyActivity extends CarpoolActivity {

    private final Views views;

    private OptionsAdapter optionsAdapter;

    public CancelPassengerSurveyActivity() {
        views = new Views();
    }

    private void setupSurveyList() {
        // This order sets both the display order and which option each tapped position maps to.
        List<CancelPassengerOption> options = Arrays.asList(
                CancelPassengerOption.PASSENGER_DID_NOT_SHOW_UP,
                CancelPassengerOption.RIDE_DID_NOT_WORK_FOR_BOTH,
                CancelPassengerOption.WAS_LATE,
                CancelPassengerOption.DID_NOT_FIND_PICKUP_LOCATION,
                CancelPassengerOption.PROBLEMATIC_PICKUP_LOCATION);
        optionsAdapter = new OptionsAdapter(this, options);
        views.surveyOptionListView.setAdapter(optionsAdapter);
        views.surveyOptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSurveyOptionSelected(position);
            }
        });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CancelPassengerSurveyActivity.class);
    }


    /**
     * Called with the tapped row's index, which indexes the same list the adapter was built from.
     */
    private void onSurveyOptionSelected(int position) {
        CancelPassengerOption selectedOption = optionsAdapter.getItem(position);
        // If no option comes back, the activity closes without calling setResult, so the caller
        // gets the default cancelled result.
        if (selectedOption == null) {
            finish();
            return;
        }
        // The answer is a single-entry map keyed "cancel_pickup_driver". Picking
        // PASSENGER_DID_NOT_SHOW_UP, for example, sends "option_1".
        SurveyAnswersRequest answersRequest = new SurveyAnswersRequest(this, 4,
                Collections.singletonMap("cancel_pickup_driver", selectedOption.getServerOption()));
        KinesisRecorder.getInstance().saveRecord(answersRequest, true);
        // RESULT_OK is set only after the record has been handed to the recorder, so the caller
        // sees success only when an option was chosen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cancel_passenger_survey_layout);

        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        views.bindToActivity(this);

        setSupportActionBar(views.toolbar);
        // The action bar is checked for null before its up indicator is changed to a close icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        }
        setTitle(R.string.passenger_ride_annulled_survey_activity_title);

        setupSurveyList();
    }

    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.tool_bar)
        Toolbar toolbar;

        @BindView(R.id.survey_list)
        ListView surveyOptionListView;
    }

    private class OptionsAdapter extends ArrayAdapter<CancelPassengerOption> {

        private List<CancelPassengerOption> options;

        OptionsAdapter(Context context, List<CancelPassengerOption> options) {
            // Rows come from getView, which inflates survey_row_layout.
            super(context, R.layout.metro_row_layout, options);
            this.options = options;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cancelPickupOption;
            // A recycled row is reused as it is, and only a new row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.survey_row_layout, parent, false);
                // The root view of survey_row_layout must be a TextView, or this cast throws.
                cancelPickupOption = ((TextView) convertView);
            } else {
                cancelPickupOption = ((TextView) convertView);
            }

            // The row text comes from the option's string resource.
            cancelPickupOption.setText(options.get(position).getSurveyText());

            return cancelPickupOption;
        }
    }
}
