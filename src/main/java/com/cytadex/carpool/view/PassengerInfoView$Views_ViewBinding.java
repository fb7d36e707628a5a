/*
 * Fills the eight fields of PassengerInfoView.Views from a source view and clears them on unbind.
 * Six lookups also check the view type, and two return a plain View. findRequiredViewAsType and
 * findRequiredView both throw when an id is missing from the layout.
 */
package com.cytadex.carpool.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PassengerInfoView$Views_ViewBinding implements Unbinder {
  private PassengerInfoView.Views target;

  public PassengerInfoView$Views_ViewBinding(PassengerInfoView.Views target, View source) {
    this.target = target;

    target.passenger = Utils.findRequiredViewAsType(source, R.id.passenger, "field 'passenger'", ViewGroup.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.reportPickupIndication = Utils.findRequiredViewAsType(source, R.id.report_pickup, "field 'reportPickupIndication'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // nextIndicator and userImage are declared as plain View, so only their presence is checked,
    // not their type.
    target.nextIndicator = Utils.findRequiredView(source, R.id.next_indicator, "field 'nextIndicator'");
    target.userImage = Utils.findRequiredView(source, R.id.user_image, "field 'userImage'");
  }

  @Override
  public void unbind() {
    PassengerInfoView.Views target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passenger = null;
    target.image = null;
    target.name = null;
    target.description = null;
    target.reportPickupIndication = null;
    target.status = null;
    target.nextIndicator = null;
    target.userImage = null;
  }
}
