/*
 * Hosts the driver home page. onCreate binds the Views holder and sets up the toolbar, drawer,
 * add-ride button and passenger banner, and it may open a referral or coupon dialog. Each onResume
 * registers a refresh receiver with the user context and repopulates the profile image, name,
 * rating and confirmation statistics; onPause unregisters that receiver. Drawer rows share one
 * click listener that switches on the view id, logs a named button click and opens the matching
 * screen, page or dialog. The injected userContext, rideManager and couponManager are dereferenced
 * from onCreate onward, so injection must run before them.
 */
package com.cytadex.carpool.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.balance.TotalBalanceActivity;
import com.cytadex.carpool.bank.CreateBankAccountActivity;
import com.cytadex.carpool.checklist.ChecklistController;
import com.cytadex.carpool.checklist.items.BankAccountItem;
import com.cytadex.carpool.checklist.items.DriverProfileItem;
import com.cytadex.carpool.checklist.policies.DismissiblePolicy;
import com.cytadex.carpool.checklist.policies.LimitedOccurrencesPolicy;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.di.DriverConfirmationInfo;
import com.cytadex.carpool.di.ProfileInfo;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.profile.ProfileActivity;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.rideconfirmation.GeneralColorRange;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.carpool.web.WebViewActivity;

import java.util.Arrays;

/**
 * Activity responsible for presenting Carpool home page.
 */
public class HomePageActivity extends CarpoolActivity {

    /**
     * Holds every view the activity touches. The fields are not private, so the binding class in
     * the same package can assign and clear them directly.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.tool_bar)
        Toolbar toolbar;
        @BindView(R.id.drawer_layout)
        DrawerLayout drawer;
        @BindView(R.id.fab)
        FloatingActionButton fab;
        @BindView(R.id.profile_container)
        LinearLayout profileContainer;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.first_name)
        TextView firstName;
        @BindView(R.id.last_name)
        TextView lastName;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.confirmation_statistics_section)
        View confirmationStatisticsSection;
        @BindView(R.id.response_time_value)
        TextView responseTimeValue;
        @BindView(R.id.response_rate_value)
        TextView responseRateValue;
        @BindView(R.id.approval_rate_value)
        TextView approvalRateValue;
        @BindView(R.id.coupon_code)
        TextView couponCode;
        @BindView(R.id.balance_info)
        TextView balanceInfo;
        @BindView(R.id.payment_info)
        TextView paymentInfo;
        @BindView(R.id.ride_confirmation_settings)
        TextView rideConfirmationSettings;
        @BindView(R.id.send_feedback)
        TextView sendFeedback;
        @BindView(R.id.about_cytadex_carpool)
        TextView about;
        @BindView(R.id.driver_passenger)
        TextView driverPassenger;
        @BindView(R.id.terms_of_use_carpool)
        TextView termsOfUse;
        @BindView(R.id.passenger_hint)
        TextView passengerHint;

    }

    /**
     * Not assigned in this class; the component fills these in injectActivityComponent. They are
     * read without null checks.
     */
    UserContext userContext;
    RideManager rideManager;
    DriverCodeManager couponManager;
    private final Views views = new Views();

    /**
     * Shared by the drawer rows that refresh wires up. It dispatches on the clicked view's id, so
     * a view given this listener with an unlisted id does nothing. Each branch records its click
     * name before navigating.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.profile_container:
                    trackButtonClick("edit_profile_clicked");
                    openProfile();
                    break;
                case R.id.coupon_code:
                    trackButtonClick("add_coupon_clicked");
                    // Same dialog and tag as the coupon branch of showReferralOrCouponDialog.
                    SendCouponCodeDialogFragment.newInstance().show(getSupportFragmentManager(), "send_coupon_dialog");
                    break;
                case R.id.balance_info:
                    trackButtonClick("balance_clicked");
                    startActivity(TotalBalanceActivity.createIntent(HomePageActivity.this));
                    break;
                case R.id.payment_info:
                    trackButtonClick("payment_clicked");
                    startActivity(CreateBankAccountActivity.createIntent(HomePageActivity.this));
                    break;
                case R.id.ride_confirmation_settings:
                    trackButtonClick("reminder_settings_clicked");
                    startActivity(RideReminderSettingsActivity.createIntent(HomePageActivity.this));
                    break;
                case R.id.send_feedback:
                    trackButtonClick("send_feedback_clicked");
                    FeedbackDialogFragment.newInstance().show(getSupportFragmentManager(), "feedback_dialog");
                    break;
                case R.id.about_cytadex_carpool:
                    trackButtonClick("carpool_about_clicked");
                    // The page title and address both come from string resources and open in the
                    // in-app web view.
                    String title = getString(R.string.carpool_about);
                    String url = getString(R.string.carpool_about_link);
                    startActivity(WebViewActivity.createIntent(HomePageActivity.this, url, title));
                    break;
                case R.id.driver_passenger:
                    trackButtonClick("join_as_passenger");
                    // Same destination and click name as the passenger banner's own listener in
                    // showPassengerHint.
                    startActivity(WebViewActivity.createIntent(HomePageActivity.this, getString(R.string.carpool_driver_join_carpool_link), getString(R.string.carpool_driver_join_carpool_text)));
                    break;
                case R.id.terms_of_use_carpool:
                    trackButtonClick("carpool_terms_of_use_clicked");
                    String termsOfUseTitle = getString(R.string.registration_terms_of_use_web_view_title);
                    String termsOfUseUrl = getString(R.string.registration_terms_of_use_link);
                    startActivity(WebViewActivity.createIntent(HomePageActivity.this, termsOfUseUrl, termsOfUseTitle));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Re-runs refresh on each broadcast it gets. It is registered in onResume and unregistered in
     * onPause.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        component.injectHomePage(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer, and only with the drawer closed does the
        // activity handle back itself.
        if (views.drawer.isDrawerOpen(Gravity.START)) {
            views.drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_activty_layout);
        // Binding must precede every views access below.
        views.bindToActivity(this);

        setSupportActionBar(views.toolbar);
        // Hides the activity title in the toolbar that was just made the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        views.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackButtonClick("add_ride_from_button_clicked");
                startActivity(CreateNewRideActivity.createIntent(HomePageActivity.this));
            }
        });

        // The toggle ties the toolbar's navigation button to the drawer. It is added as a drawer
        // listener so its icon follows the drawer's movement, and syncState below sets the icon to
        // match the drawer's current state.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, views.drawer, views.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        views.drawer.addDrawerListener(actionBarDrawerToggle);

        // A second listener, independent of the toggle, reports each drawer opening as an
        // analytics event.
        views.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                trackAnalyticsEvent(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.OPEN_SIDE_MENU).build());
            }
        });

        actionBarDrawerToggle.syncState();

        // A true reload extra refreshes the embedded rides fragment. The fragment lookup can
        // return null, so the refresh is guarded.
        if (getIntent().getBooleanExtra("reload", false)) {
            RidesFragment ridesFragment = (RidesFragment) getSupportFragmentManager().findFragmentById(R.id.rides_fragment);
            if (ridesFragment != null) {
                ridesFragment.refresh();
            }
        }

        showPassengerHint();

        // The referral or coupon dialog opens at creation only when cancelPendingRequest returns
        // true.
        if (couponManager.cancelPendingRequest()) {
            showReferralOrCouponDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view after the base teardown, so nothing may read views after this
        // point.
        views.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the extra's presence is checked, never its value. The two-argument createIntent
            // passes true to the settings screen.
            if (intent.hasExtra("show_ride_confirmation_settings_extra")) {
                startActivity(RideReminderSettingsActivity.createIntent(this, true));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        userContext.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        userContext.registerReceiver(refreshReceiver);

        // Each resume repopulates the page even when no broadcast has arrived.
        refresh();
    }

    @Override
    protected ChecklistController createLifecycleListener() {
        // Builds the two checklist prompts, driver profile first and bank account second. Each is
        // wrapped in a LimitedOccurrencesPolicy with the count 3, then in a DismissiblePolicy. The
        // list is passed in that order to ChecklistController along with the root view id.
        BankAccountItem bankAccountItem = new BankAccountItem(this, userContext, rideManager);
        DriverProfileItem driverProfileItem = new DriverProfileItem(this, userContext);

        DismissiblePolicy mandatoryPolicy = new DismissiblePolicy(this, new LimitedOccurrencesPolicy(this, driverProfileItem, 3));
        DismissiblePolicy bankAccountPolicy = new DismissiblePolicy(this, new LimitedOccurrencesPolicy(this, bankAccountItem, 3));

        return new ChecklistController(this, R.id.root, Arrays.asList(mandatoryPolicy, bankAccountPolicy));
    }

    private void refresh() {
        // Listeners are reassigned on every refresh, but setOnClickListener replaces the previous
        // listener, so repeated refreshes never stack clicks.
        views.couponCode.setOnClickListener(clickListener);
        views.profileContainer.setOnClickListener(clickListener);
        views.balanceInfo.setOnClickListener(clickListener);
        views.paymentInfo.setOnClickListener(clickListener);
        views.rideConfirmationSettings.setOnClickListener(clickListener);
        views.sendFeedback.setOnClickListener(clickListener);
        views.about.setOnClickListener(clickListener);
        views.driverPassenger.setOnClickListener(clickListener);
        views.termsOfUse.setOnClickListener(clickListener);

        // Each of these reads the current user context, so a refresh reflects whatever the context
        // holds at that moment.
        showProfileImage();
        showName();
        showRating();
        showStatistics();
    }

    private void showStatistics() {
        DriverConfirmationInfo info = userContext.getDriverConfirmationInfo();
        // When any rate is unset, the method returns before touching the section, which keeps
        // whatever visibility it already had, including the layout default.
        if (info.hasUnsetRates()) {
            return;
        }

        views.confirmationStatisticsSection.setVisibility(View.VISIBLE);

        final int avgResponseTimeInMin = info.getResponseTime();
        // Response time uses the inverse range with bounds 15 and 60, while both rates below use
        // getColorByRange. For example, 5 minutes becomes 5 × 60000 = 300000 ms for
        // formatDurationShort.
        int avgResponseTimeColorColorInt = GeneralColorRange.getColorByInverseRange(avgResponseTimeInMin, 15, 60);
        // The range helpers return a color resource id, which getResources().getColor resolves to
        // the actual color.
        views.responseTimeValue.setTextColor(getResources().getColor(avgResponseTimeColorColorInt));
        views.responseTimeValue.setText(TimeFormat.formatDurationShort(this, avgResponseTimeInMin * DateUtils.MINUTE_IN_MILLIS));

        int avgResponseRate = info.getResponseRate();
        // Shown as a whole-number percentage; for example, 80 becomes "80%".
        String avgResponseRatTxt = avgResponseRate + "%";
        int avgResponseRateColorColorInt = GeneralColorRange.getColorByRange(avgResponseRate, 36, 75);
        views.responseRateValue.setTextColor(getResources().getColor(avgResponseRateColorColorInt));
        views.responseRateValue.setText(avgResponseRatTxt);

        int approvalRate = info.getApprovalRate();
        String approvalRateTxt = approvalRate + "%";
        // Approval rate uses its own bounds of 26 and 70, unlike the 36 and 75 used for the
        // response rate.
        int approvalRateColorColorInt = GeneralColorRange.getColorByRange(approvalRate, 26, 70);
        views.approvalRateValue.setTextColor(getResources().getColor(approvalRateColorColorInt));
        views.approvalRateValue.setText(approvalRateTxt);
    }

    private void showName() {
        ProfileInfo info = userContext.getProfileInfo();

        views.firstName.setText(info.getFirstName());
        views.lastName.setText(info.getLastName());
    }

    private void showRating() {
        ProfileInfo info = userContext.getProfileInfo();

        float rating = info.getRating();
        // A rating of 0 or less hides the bar. A later refresh with a positive rating shows it
        // again.
        if (rating > 0) {
            views.ratingBar.setVisibility(View.VISIBLE);
            views.ratingBar.setRating(rating);
        } else {
            views.ratingBar.setVisibility(View.GONE);
        }
    }

    private void showProfileImage() {
        ProfileInfo info = userContext.getProfileInfo();
        String imageUrl = info.getImageUrl();

        // Without an image URL, the placeholder is set directly and Glide is never called.
        if (imageUrl == null) {
            views.image.setImageResource(R.drawable.profile_image_placeholder);
            return;
        }

        // Glide center-crops and then circle-crops the image, shows the placeholder while loading
        // and ties the load to this activity's lifecycle.
        Glide.with(this).load(imageUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(R.drawable.profile_image_placeholder))
                .into(views.image);
    }

    /**
     * Carries no extras, so onCreate's reload check falls back to false.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomePageActivity.class);
    }

    private void openProfile() {
        Intent intent = ProfileActivity.createIntent(this);

        // On API 21 and above, the profile image is passed as a shared element named profileImage.
        // The profile screen must use the same transition name for the views to match. Older
        // versions start the profile screen without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, views.image, "profileImage")
                            .toBundle());
        } else {
            startActivity(intent);
        }
    }

    private void showPassengerHint() {
        // This context-taking setTextAppearance overload is used, which is available on all API
        // levels.
        views.passengerHint.setTextAppearance(this, R.style.TextAppearance_FontMedium_16_white);

        String bannerText = getString(R.string.carpool_driver_join_carpool_banner_text);
        String tapHere = getString(R.string.action_tap_here).toUpperCase();
        StringBuilder stringBuilder = new StringBuilder(bannerText);
        stringBuilder.append(" ");
        stringBuilder.append(tapHere);
        // start skips the banner text plus the single space, so the span covers only the
        // uppercased tap-here text. For example, a 20-character banner and an 8-character TAP HERE
        // give start 21 and end 29.
        int start = bannerText.length() + 1;
        int end = stringBuilder.length();

        // The colored spannable is appended to a SpannableStringBuilder and set as SPANNABLE text,
        // so the color span is kept in the view.
        SpannableStringBuilder finalBuilder = new SpannableStringBuilder();
        Spannable spannable = new SpannableString(stringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_light));
        spannable.setSpan(colorSpan, start, end, 0);
        finalBuilder.append(spannable);

        views.passengerHint.setText(finalBuilder, android.widget.TextView.BufferType.SPANNABLE);

        views.passengerHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackButtonClick("join_as_passenger");

                startActivity(WebViewActivity.createIntent(HomePageActivity.this, getString(R.string.carpool_driver_join_carpool_link), getString(R.string.carpool_driver_join_carpool_text)));
            }
        });
    }

    private void showReferralOrCouponDialog() {
        // The code is marked seen before either dialog is chosen, so it happens whichever dialog
        // opens.
        couponManager.markReferralCodeSeen();

        // A completed driver code shows the confirmation dialog. Otherwise the coupon entry dialog
        // opens, with the same tag the drawer's coupon row uses.
        if (couponManager.isDriverCodeCompleted()) {
            ConfirmedReferralCodeDialogFragment.newInstance().show(getSupportFragmentManager(), "referral_code_confirmation_tag");
        } else {
            SendCouponCodeDialogFragment.newInstance().show(getSupportFragmentManager(), "send_coupon_dialog");
        }

    }
}
