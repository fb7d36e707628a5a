/*
 * Looks up the four views that PassengerApprovalFragment.Views needs in an inflated layout and
 * assigns them to its public fields, then clears them again on unbind. Every lookup is required,
 * so a missing id or a view of the wrong type fails at bind time with a message naming the field.
 */
package com.cytadex.carpool.ridedetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PassengerApprovalFragment$Views_ViewBinding implements Unbinder {
  private PassengerApprovalFragment.Views target;

  public PassengerApprovalFragment$Views_ViewBinding(PassengerApprovalFragment.Views target,
      View source) {
    this.target = target;

    target.buttonsBar = Utils.findRequiredViewAsType(source, R.id.buttons_bar, "field 'buttonsBar'", LinearLayout.class);
    target.approvedPassenger = Utils.findRequiredViewAsType(source, R.id.passenger_approve_button, "field 'approvedPassenger'", Button.class);
    target.rejectPassenger = Utils.findRequiredViewAsType(source, R.id.passenger_reject_button, "field 'rejectPassenger'", Button.class);
    target.rejectApprovedPassenger = Utils.findRequiredViewAsType(source, R.id.cancel_approved_passenger, "field 'rejectApprovedPassenger'", TextView.class);
  }

  @Override
  public void unbind() {
    PassengerApprovalFragment.Views target = this.target;
    // Unbind may run only once per binding; a second call throws because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding holds no
    // views after unbinding.
    this.target = null;

    target.buttonsBar = null;
    target.approvedPassenger = null;
    target.rejectPassenger = null;
    target.rejectApprovedPassenger = null;
  }
}
