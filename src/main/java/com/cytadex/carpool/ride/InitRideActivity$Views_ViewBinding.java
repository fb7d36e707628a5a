/*
 * Looks up each view of the ride editor layout by resource id in a source view and stores it in
 * the matching field of an InitRideActivity.Views holder, and clears those fields again on unbind.
 * The constructor does all lookups at once, so the layout must already be inflated into the source
 * view. Each lookup uses ButterKnife's required-view helpers, which fail on a missing id or a
 * wrong view type. The description string in each call names the field in that failure message.
 */
package com.cytadex.carpool.ride;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledTextView;
import com.cytadex.carpool.view.pickers.WeekDaysPickerView;

public class InitRideActivity$Views_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind, which marks the binding as spent.
   */
  private InitRideActivity.Views target;

  /**
   * Runs every lookup eagerly, so the first absent or mistyped view stops construction, and the
   * holder is left partly filled.
   */
  public InitRideActivity$Views_ViewBinding(InitRideActivity.Views target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
    target.rideFrom = Utils.findRequiredViewAsType(source, R.id.ride_from, "field 'rideFrom'", LabeledTextView.class);
    target.rideTo = Utils.findRequiredViewAsType(source, R.id.ride_to, "field 'rideTo'", LabeledTextView.class);
    target.startRideDate = Utils.findRequiredViewAsType(source, R.id.start_ride_date, "field 'startRideDate'", LabeledTextView.class);
    target.startRideTime = Utils.findRequiredViewAsType(source, R.id.start_ride_time, "field 'startRideTime'", LabeledTextView.class);
    target.recurring = Utils.findRequiredViewAsType(source, R.id.recurring_checkbox, "field 'recurring'", SwitchCompat.class);
    target.weekDaysPickerView = Utils.findRequiredViewAsType(source, R.id.week_days_picker, "field 'weekDaysPickerView'", WeekDaysPickerView.class);
    target.pricingContainer = Utils.findRequiredViewAsType(source, R.id.pricing_container, "field 'pricingContainer'", LinearLayout.class);
    target.selectedPriceLabel = Utils.findRequiredViewAsType(source, R.id.selected_price_label, "field 'selectedPriceLabel'", TextView.class);
    target.selectedPrice = Utils.findRequiredViewAsType(source, R.id.selected_price, "field 'selectedPrice'", TextView.class);
    target.recommendedPriceLabel = Utils.findRequiredViewAsType(source, R.id.recommended_price_label, "field 'recommendedPriceLabel'", TextView.class);
    target.recommendedPrice = Utils.findRequiredViewAsType(source, R.id.recommended_price, "field 'recommendedPrice'", TextView.class);
    target.recurringContainer = Utils.findRequiredViewAsType(source, R.id.recurring_container, "field 'recurringContainer'", LinearLayout.class);
    target.recurringTitle = Utils.findRequiredViewAsType(source, R.id.recurring_title, "field 'recurringTitle'", TextView.class);
    target.editIndicator = Utils.findRequiredViewAsType(source, R.id.edit_indicator, "field 'editIndicator'", ImageView.class);
    target.priceProgressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'priceProgressIndicator'", ProgressBar.class);
    // The indicators container field is declared as a plain View, so the untyped lookup is used
    // and no cast check is done.
    target.indicatorsContainer = Utils.findRequiredView(source, R.id.indicators_container, "field 'indicatorsContainer'");
    target.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'spacer'", Space.class);
  }

  @Override
  public void unbind() {
    InitRideActivity.Views target = this.target;
    // A second unbind is rejected, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a repeat call hits the guard above
    // even if clearing were interrupted.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.saveButton = null;
    target.rideFrom = null;
    target.rideTo = null;
    target.startRideDate = null;
    target.startRideTime = null;
    target.recurring = null;
    target.weekDaysPickerView = null;
    target.pricingContainer = null;
    target.selectedPriceLabel = null;
    target.selectedPrice = null;
    target.recommendedPriceLabel = null;
    target.recommendedPrice = null;
    target.recurringContainer = null;
    target.recurringTitle = null;
    target.editIndicator = null;
    target.priceProgressIndicator = null;
    target.indicatorsContainer = null;
    target.spacer = null;
  }
}
