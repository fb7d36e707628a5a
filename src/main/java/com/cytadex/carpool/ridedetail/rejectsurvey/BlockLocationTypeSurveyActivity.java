/*
 * Shows a list of three BlockLocationsType choices and returns the one picked to the caller as an
 * activity result. createIntent passes the passenger's RouteStops in. onOptionSelected reads them
 * back to refuse choices that do not apply; otherwise it sets RESULT_OK with the choice and
 * finishes. The caller then reads the choice with getSelectedLocationType. The Views holder is
 * bound after setContentView, so its fields point at this layout's toolbar, list and root.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ride.RouteStops;
import com.cytadex.carpool.util.ButterKnifeBinder;

import java.util.Arrays;
import java.util.List;

public class BlockLocationTypeSurveyActivity extends CarpoolActivity {
    @NonNull
    private final Views views = new Views();
    private SurveyOptionAdapter surveyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_locations_survey_layout);

        // Binding must follow setContentView, and setSupportActionBar below needs views.toolbar to
        // be bound already.
        views.bindToActivity(this);
        setSupportActionBar(views.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        }
        // Set screen title
        setTitle(R.string.carpool_block_location_activity_title);
        setupSurveyOptions();
    }

    private void setupSurveyOptions() {

        // List positions follow this order, which onOptionSelected relies on through
        // surveyAdapter.getItem(position).
        surveyAdapter = new SurveyOptionAdapter(this, Arrays.asList(
                BlockLocationsType.PICKUP,
                BlockLocationsType.DROP_OFF,
                BlockLocationsType.PICKUP_AND_DROP_OFF));

        views.surveyOptionListView.setAdapter(surveyAdapter);
        views.surveyOptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onOptionSelected(position);
            }
        });
    }
    /**
     * The route stops are stored under the same extra key that onOptionSelected reads.
     */
    public static Intent createIntent(Context context, @Nullable RouteStops passengerRouteStops) {
        Intent intent = new Intent(context, BlockLocationTypeSurveyActivity.class);
        intent.putExtra("passengerRouteStopsExtra", passengerRouteStops);
        return intent;
    }

    /**
     * Returns null when the intent carries no selected type under this key.
     */
    public static BlockLocationsType getSelectedLocationType(Intent intent) {
        return intent.getParcelableExtra("selected_location_type_extra");
    }

    private void onOptionSelected(int position) {
        final BlockLocationsType selected =  surveyAdapter.getItem(position);
        // A null item closes the screen with no result set.
        if (selected == null) {
            finish();
            return;
        }

        // Choosing PICKUP when isPickupAtStart() holds, or DROP_OFF when isDestinationUnset()
        // holds, shows a snackbar and keeps the screen open with no result set.
        // PICKUP_AND_DROP_OFF is never refused here.
        RouteStops passengerRouteStops = getIntent().getParcelableExtra("passengerRouteStopsExtra");
        if (passengerRouteStops.isPickupAtStart() && (selected == BlockLocationsType.PICKUP)
            || passengerRouteStops.isDestinationUnset() && (selected == BlockLocationsType.DROP_OFF)) {
            Snackbar.make(views.root, R.string.carpool_block_location_not_blocked, Snackbar.LENGTH_LONG).show();
            return;
        }


        final Intent intentResult = new Intent();
        // The cast picks the Parcelable overload of putExtra. An enum is also Serializable, so
        // without the cast the call would be ambiguous.
        intentResult.putExtra("selected_location_type_extra", (Parcelable) selected);
        setResult(RESULT_OK, intentResult);
        finish();
    }

    /**
     * Keeps its own reference to the list passed to super, so getView can look up each item's
     * string resource.
     */
    private class SurveyOptionAdapter extends ArrayAdapter<BlockLocationsType> {
        private List<BlockLocationsType> items;

        SurveyOptionAdapter(Context context, List<BlockLocationsType> surveyItems) {
            super(context, R.layout.metro_row_layout, surveyItems);
            items = surveyItems;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            final TextView optionTextView;

            // Reuses a recycled row when one is given. A new row is inflated without attaching it,
            // because the ListView adds it.
            if (convertView == null) {
                optionTextView = (TextView) LayoutInflater.from(getContext()).inflate(
                        R.layout.survey_row_layout, parent, false);
            } else {
                optionTextView = (TextView) convertView;
            }
            // Binding view
            optionTextView.setText(items.get(position).getSurveyText());
            return optionTextView;
        }
    }

    /**
     * These fields are filled by BlockLocationTypeSurveyActivity$Views_ViewBinding, so they must
     * stay package-visible for it to assign them.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.tool_bar)
        Toolbar toolbar;
        @BindView(R.id.survey_list)
        ListView surveyOptionListView;
        @BindView(R.id.root)
        View root;
    }
}
