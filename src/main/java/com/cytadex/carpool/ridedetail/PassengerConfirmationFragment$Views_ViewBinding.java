/*
 * Finds the missing and drop-off buttons of PassengerConfirmationFragment.Views in an inflated
 * layout and clears them on unbind. A missing id or a wrong view type fails at bind time with the
 * field named in the message.
 */
package com.cytadex.carpool.ridedetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PassengerConfirmationFragment$Views_ViewBinding implements Unbinder {
  private PassengerConfirmationFragment.Views target;

  public PassengerConfirmationFragment$Views_ViewBinding(PassengerConfirmationFragment.Views target,
      View source) {
    this.target = target;

    target.missingButton = Utils.findRequiredViewAsType(source, R.id.passenger_missing_button, "field 'missingButton'", Button.class);
    target.dropOffButton = Utils.findRequiredViewAsType(source, R.id.passenger_drop_off_button, "field 'dropOffButton'", Button.class);
  }

  @Override
  public void unbind() {
    PassengerConfirmationFragment.Views target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missingButton = null;
    target.dropOffButton = null;
  }
}
