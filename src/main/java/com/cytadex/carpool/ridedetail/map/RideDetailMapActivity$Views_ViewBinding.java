/*
 * Binds and unbinds the view fields of RideDetailMapActivity.Views. The constructor finds each
 * required view by id in the source view and assigns it to the target. unbind nulls every field
 * and drops the target, so each binding can be cleared only once.
 */
package com.cytadex.carpool.ridedetail.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RideDetailMapActivity$Views_ViewBinding implements Unbinder {
  private RideDetailMapActivity.Views target;

  @UiThread
  public RideDetailMapActivity$Views_ViewBinding(RideDetailMapActivity.Views target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // goes into that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.navToPickupButton = Utils.findRequiredViewAsType(source, R.id.navigate_to_pickup_button, "field 'navToPickupButton'", Button.class);
    target.navToDropoffButton = Utils.findRequiredViewAsType(source, R.id.navigate_to_dropoff_button, "field 'navToDropoffButton'", Button.class);
    target.navigateButtonContainer = Utils.findRequiredViewAsType(source, R.id.navigate_button_container, "field 'navigateButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideDetailMapActivity.Views target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.navToPickupButton = null;
    target.navToDropoffButton = null;
    target.navigateButtonContainer = null;
  }
}
