/*
 * Connects the add-locations screen's view holder to an inflated layout and later disconnects it.
 * The constructor looks up the continue button and both location rows by id and stores them on the
 * target; a missing view or one of another type makes it throw. unbind clears those fields and may
 * succeed only once.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledTextView;

public class RegistrationAddLocationsFragment$Views_ViewBinding implements Unbinder {
  private RegistrationAddLocationsFragment.Views target;

  public RegistrationAddLocationsFragment$Views_ViewBinding(RegistrationAddLocationsFragment.Views target,
      View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    target.rideFrom = Utils.findRequiredViewAsType(source, R.id.ride_from, "field 'rideFrom'", LabeledTextView.class);
    target.rideTo = Utils.findRequiredViewAsType(source, R.id.ride_to, "field 'rideTo'", LabeledTextView.class);
  }

  @Override
  public void unbind() {
    RegistrationAddLocationsFragment.Views target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.rideFrom = null;
    target.rideTo = null;
  }
}
