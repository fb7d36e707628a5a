/*
 * Wires HomePageActivity's Views holder to its layout and releases it again. The constructor looks
 * up each of the twenty-one required views under source by id and assigns it to the matching
 * holder field. Every view except the statistics section is cast to its widget type. unbind nulls
 * every one of those fields and the stored target.
 */
package com.cytadex.carpool.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytadex.carpool.R;

public class HomePageActivity$Views_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the marker that the
   * binding is still live.
   */
  private HomePageActivity.Views target;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here rather than leaving a
   * null field. The quoted field name describes the field in that failure's message.
   */
  public HomePageActivity$Views_ViewBinding(HomePageActivity.Views target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'profileContainer'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // The statistics section is stored as a plain View with no cast, since showStatistics only
    // changes its visibility.
    target.confirmationStatisticsSection = Utils.findRequiredView(source, R.id.confirmation_statistics_section, "field 'confirmationStatisticsSection'");
    target.responseTimeValue = Utils.findRequiredViewAsType(source, R.id.response_time_value, "field 'responseTimeValue'", TextView.class);
    target.responseRateValue = Utils.findRequiredViewAsType(source, R.id.response_rate_value, "field 'responseRateValue'", TextView.class);
    target.approvalRateValue = Utils.findRequiredViewAsType(source, R.id.approval_rate_value, "field 'approvalRateValue'", TextView.class);
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'couponCode'", TextView.class);
    target.balanceInfo = Utils.findRequiredViewAsType(source, R.id.balance_info, "field 'balanceInfo'", TextView.class);
    target.paymentInfo = Utils.findRequiredViewAsType(source, R.id.payment_info, "field 'paymentInfo'", TextView.class);
    target.rideConfirmationSettings = Utils.findRequiredViewAsType(source, R.id.ride_confirmation_settings, "field 'rideConfirmationSettings'", TextView.class);
    target.sendFeedback = Utils.findRequiredViewAsType(source, R.id.send_feedback, "field 'sendFeedback'", TextView.class);
    // The about field binds to the about_cytadex_carpool id, the same id that clickListener's
    // about branch switches on.
    target.about = Utils.findRequiredViewAsType(source, R.id.about_cytadex_carpool, "field 'about'", TextView.class);
    target.driverPassenger = Utils.findRequiredViewAsType(source, R.id.driver_passenger, "field 'driverPassenger'", TextView.class);
    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.terms_of_use_carpool, "field 'termsOfUse'", TextView.class);
    target.passengerHint = Utils.findRequiredViewAsType(source, R.id.passenger_hint, "field 'passengerHint'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call hits the check above and throws
    // instead of nulling again.
    this.target = null;

    // After this, every views field on the holder is null, so any later access through the holder
    // fails.
    target.toolbar = null;
    target.drawer = null;
    target.fab = null;
    target.profileContainer = null;
    target.image = null;
    target.firstName = null;
    target.lastName = null;
    target.ratingBar = null;
    target.confirmationStatisticsSection = null;
    target.responseTimeValue = null;
    target.responseRateValue = null;
    target.approvalRateValue = null;
    target.couponCode = null;
    target.balanceInfo = null;
    target.paymentInfo = null;
    target.rideConfirmationSettings = null;
    target.sendFeedback = null;
    target.about = null;
    target.driverPassenger = null;
    target.termsOfUse = null;
    target.passengerHint = null;
  }
}
