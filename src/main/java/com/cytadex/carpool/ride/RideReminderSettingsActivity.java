/*
 * Screen where a driver picks how rides are confirmed: every ride, every day or automatically.
 * onCreate binds the views, builds the description text and the option list from the stored
 * DriverConfirmationInfo, and wires the save button. Saving compares the adapter's selected
 * position with the stored status. It sends an update request only when they differ, and on
 * success stores the new ordinal, refreshes rides and closes. Throughout, list positions,
 * DriverConfirmationStatus ordinals and the stored status int are treated as the same number.
 */
package com.cytadex.carpool.ride;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.DriverConfirmationInfo;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.rideconfirmation.UpdateRideConfirmationStatusRequest;
import com.cytadex.carpool.rideconfirmation.UpdateRideConfirmationStatusResponse;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.LayoutDirection;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RideReminderSettingsActivity extends CarpoolActivity {

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * fromRejected is stored as a boolean extra. onCreate reads it back, defaulting to false, to
     * choose the description text and whether to refresh rides at once.
     */
    public static Intent createIntent(Context context, boolean fromRejected) {
        Intent intent = new Intent(context, RideReminderSettingsActivity.class);
        intent.putExtra(STATUS_UPDATED_FROM_REJECTED_EXTRA, fromRejected);
        return intent;
    }

    private final static String STATUS_UPDATED_FROM_REJECTED_EXTRA = "status_confirmation_updated_extra";

    private OptionsAdapter optionsAdapter;
    /**
     * Holder for the bound views, filled by views.bindToActivity in onCreate. Every view access
     * below depends on that call.
     */
    private final Views views = new Views();

    @Inject
    RideManager rideManager;

    @Inject
    UserContext settingsStore;

    @Inject
    CarpoolRequestFactory confirmationService;

    @Override
    protected void injectActivityComponent(CarpoolComponent appComponent) {
        super.injectActivityComponent(appComponent);
        appComponent.injectRideReminderSettings(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound right after setContentView, because setSupportActionBar and
        // setupContent read the bound fields.
        setContentView(R.layout.ride_remminder_settings_layout);
        views.bindToActivity(this);
        setTitle(R.string.carpool_driver_ride_reminder_settings_title);
        setSupportActionBar(views.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_dark_24dp);
        }
        Intent intent = getIntent();
        boolean currUpdatedFromRejected = intent.getBooleanExtra(STATUS_UPDATED_FROM_REJECTED_EXTRA, false);
        setupContent(currUpdatedFromRejected);
        // When opened after a rejected status update, the ride list is refreshed even if the user
        // never saves.
        if (currUpdatedFromRejected) {
            rideManager.refreshRides();
        }
    }

    private void setupContent(boolean currUpdatedFromRejected) {
        DriverConfirmationInfo confirmationInfo = settingsStore.getDriverConfirmationInfo();
        String basicMsg = getString(R.string.carpool_driver_ride_reminder_settings_description);
        String msg;
        // The rejection text is added only when the screen came from a rejection and auto-confirm
        // is not allowed. In every other case only the basic text shows.
        if (currUpdatedFromRejected && !confirmationInfo.isAutoConfirmAllowed()) {
            String extraMsg = getString(R.string.carpool_driver_ride_reminder_settings_reject_description);
            msg = extraMsg + "\n\n" + basicMsg;
        } else {
            msg = basicMsg;
        }
        views.screenDescription.setText(msg);

        // Each position is later used as an index into DriverConfirmationStatus.values() and
        // compared with the stored status. This order must therefore match the enum order. AUTO
        // can be picked only when auto-confirm is allowed.
        List<ConfirmationOption> options = Arrays.asList(
                new ConfirmationOption(DriverConfirmationStatus.EVERY_RIDE, true),
                new ConfirmationOption(DriverConfirmationStatus.EVERY_DAY, true),
                new ConfirmationOption(DriverConfirmationStatus.AUTO, confirmationInfo.isAutoConfirmAllowed()));
        // The stored status int becomes the checked position. For example, a stored 1 checks
        // EVERY_DAY.
        optionsAdapter = new OptionsAdapter(options, confirmationInfo.getConfirmationStatus());
        views.surveyOptionRecyclerView.setAdapter(optionsAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        views.surveyOptionRecyclerView.setLayoutManager(llm);
        views.surveyOptionRecyclerView.addItemDecoration(new DividerDecoration(this));
        views.saveSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    /**
     * If the selection has not changed, the screen just closes with no network request. Any other
     * value, including -1, goes to submitStatus.
     */
    private void onSaveClicked() {
        DriverConfirmationInfo confirmationInfo = settingsStore.getDriverConfirmationInfo();
        int origStatus = confirmationInfo.getConfirmationStatus();
        int currentStatus = optionsAdapter.getSelectedIndex();
        if (origStatus == currentStatus) {
            finish();
        } else {
            submitStatus(currentStatus);
        }
    }

    private void trackSaveSettings(int index) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        eventBuilder.putString(AnalyticsAttributeKey.TYPE, "save_settings");
        eventBuilder.putBoolean(AnalyticsAttributeKey.ALLOW_AUTO_CONFIRMED,
                settingsStore.getDriverConfirmationInfo().isAutoConfirmAllowed());
        // index must lie between 0 and values().length - 1, or this lookup throws.
        eventBuilder.putString(AnalyticsAttributeKey.CURRENT_REMINDER_SETTINGS, DriverConfirmationStatus.values()[index].getAnalytics());
        trackAnalyticsEvent(eventBuilder.build());
    }


    private void submitStatus(int status) {
        // A negative index, such as -1 from an unbound row position, returns without tracking,
        // without a request and without closing the screen.
        if (status < 0) {
            return;
        }
        trackSaveSettings(status);
        // The button stays disabled and the progress bar visible until onFinish, so a second tap
        // cannot send a second request.
        views.saveSettingsButton.setEnabled(false);
        views.progressBar.setVisibility(View.VISIBLE);

        // The position maps straight to an enum constant: position 2 gives values()[2].
        final DriverConfirmationStatus selectedStatus = DriverConfirmationStatus.values()[status];
        confirmationService.requestRideConfirmation(selectedStatus, new RequestListener<UpdateRideConfirmationStatusRequest, UpdateRideConfirmationStatusResponse>() {
            @Override
            public void onError(UpdateRideConfirmationStatusRequest request, VolleyError error) {
                // On failure the user sees a snackbar and the screen stays open with the old
                // stored status, so they can try again.
                Snackbar.make(views.root, getString(R.string.generic_error_text), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onFinish(UpdateRideConfirmationStatusRequest request) {
                // onFinish undoes the busy state from submitStatus.
                views.progressBar.setVisibility(View.INVISIBLE);
                views.saveSettingsButton.setEnabled(true);
            }

            @Override
            public void onResponse(UpdateRideConfirmationStatusRequest request, UpdateRideConfirmationStatusResponse response) {
                // The status is read back from the request, and its ordinal is stored. That stored
                // number is what onSaveClicked compares against the next time the screen opens.
                DriverConfirmationStatus selectedStatus = request.getStatus();
                UserContext.Editor editor = settingsStore.edit();
                editor.setConfirmationStatus(selectedStatus.ordinal());
                editor.apply();
                rideManager.refreshRides();
                finish();
            }
        });
    }

    /**
     * One row of the list. enabled decides whether the row can be tapped at all.
     */
    private class ConfirmationOption {
        public DriverConfirmationStatus status;
        public boolean enabled;

        ConfirmationOption(DriverConfirmationStatus status, boolean enabled) {
            this.status = status;
            this.enabled = enabled;
        }
    }

    /**
     * Single-choice list. selectedIndex is the only selection state, and each bind derives the
     * radio button's checked state from it.
     */
    class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

        private int selectedIndex;
        private List<ConfirmationOption> options;

        OptionsAdapter(List<ConfirmationOption> forms, int initialSelected) {
            options = forms;
            selectedIndex = initialSelected;
        }

        int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(RideReminderSettingsActivity.this).inflate(R.layout.ride_confirmation_option_layout, parent, false);
            return new OptionViewHolder(view);
        }


        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            final ConfirmationOption option = options.get(position);
            // Only the row whose position equals selectedIndex is checked. Rebinding after
            // notifyDataSetChanged clears the previously checked radio.
            holder.radioButton.setChecked(selectedIndex == position);
            holder.titleView.setText(option.status.getTitle());
            holder.descriptionView.setText(option.status.getDescription());
            // Disabled rows still show the checked state if they hold the stored selection, but
            // cannot be tapped.
            holder.setItemEnabled(option.enabled);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }


        class OptionViewHolder extends RecyclerView.ViewHolder {

            public RadioButton radioButton;
            public TextView titleView;
            public TextView descriptionView;

            OptionViewHolder(View itemView) {
                super(itemView);
                radioButton = (RadioButton) itemView.findViewById(R.id.button);
                titleView = (TextView) itemView.findViewById(R.id.title);
                descriptionView = (TextView) itemView.findViewById(R.id.description);
                // The same listener serves both the row and its radio button, so a tap on either
                // selects the row.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can return -1 while the holder has no position. That
                        // value then reaches onSaveClicked as the selection.
                        getOuterAdapter().selectedIndex = getAdapterPosition();
                        // The whole list is rebound, not just two rows, so every radio's checked
                        // state is recomputed from selectedIndex.
                        OptionsAdapter.this.notifyDataSetChanged();
                    }
                };
                itemView.setOnClickListener(onClickListener);
                radioButton.setOnClickListener(onClickListener);
            }

            /**
             * Turning off clickability on both the row and the radio blocks both paths into the
             * shared listener.
             */
            public void setItemEnabled(boolean enable) {
                radioButton.setEnabled(enable);
                radioButton.setClickable(enable);
                titleView.setEnabled(enable);
                descriptionView.setEnabled(enable);
                itemView.setClickable(enable);
            }

            final OptionsAdapter getOuterAdapter() {
                return OptionsAdapter.this;
            }
        }

    }

    /**
     * Draws a horizontal divider under each visible row except the last. The divider starts at the
     * row title's horizontal edge instead of at the list's padding.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;
        private final Context context;

        private DividerDecoration(Context context) {
            this.context = context;
            this.divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.divider_horiz_full);
        }


        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // These hold the last title found. A row without a title reuses the previous row's
            // position, or 0 before any title has been seen.
            int titalLeftPos = 0;
            int titleWidth = 0;
            // The loop stops at childCount - 1, so no divider is drawn below the last visible
            // child.
            for (int i = 0; i < childCount - 1; ++i) {
                final View child = parent.getChildAt(i);
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final View titleView = child.findViewById(R.id.title);
                if (titleView != null) {
                    int[] pos = new int[2];
                    // The title's x comes from screen coordinates and is used directly as a canvas
                    // x.
                    titleView.getLocationOnScreen(pos);
                    titalLeftPos = pos[0];
                    titleWidth = titleView.getWidth();
                }
                // The divider sits under the row's bottom margin and is as tall as the drawable. A
                // row ending at 120 with margin 0 and a 1px drawable gets top 120 and bottom 121.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                // The divider spans from the title's edge to the list's edge, mirrored for RTL layouts
                if (LayoutDirection.isRtl(context)) {
                    // Example: a title at x 48 with width 200 gives RTL bounds from left to 248,
                    // while LTR spans from 48 to right.
                    divider.setBounds(left, top, titalLeftPos + titleWidth, bottom);
                } else {
                    divider.setBounds(titalLeftPos, top, right, bottom);
                }
                divider.draw(c);
            }
        }
    }

    /**
     * Fields are filled by the generated RideReminderSettingsActivity$Views_ViewBinding.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.root)
        LinearLayout root;

        @BindView(R.id.tool_bar)
        Toolbar toolbar;

        @BindView(R.id.screen_description)
        TextView screenDescription;

        @BindView(R.id.survey_list)
        RecyclerView surveyOptionRecyclerView;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.save_settings_button)
        Button saveSettingsButton;
    }
}
