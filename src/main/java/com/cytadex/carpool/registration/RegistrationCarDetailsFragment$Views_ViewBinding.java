/*
 * Fills the car-details view holder from an inflated layout and clears it again. The constructor
 * finds the slogan, car model, car colour, continue and seat-count views by id and casts each to
 * its declared type, throwing when one is absent or mismatched. unbind nulls all five fields and
 * the target, and a second call throws.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class RegistrationCarDetailsFragment$Views_ViewBinding implements Unbinder {
  private RegistrationCarDetailsFragment$Views target;

  public RegistrationCarDetailsFragment$Views_ViewBinding(RegistrationCarDetailsFragment$Views target,
      View source) {
    this.target = target;

    target.userSlogen = Utils.findRequiredViewAsType(source, R.id.user_info_slogan, "field 'userSlogen'", LabeledEditText.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model_edit_text, "field 'carModel'", LabeledEditText.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color_edit_text, "field 'carColor'", LabeledEditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    target.numOfSeats = Utils.findRequiredViewAsType(source, R.id.num_of_seats, "field 'numOfSeats'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RegistrationCarDetailsFragment$Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind fails at the check
    // above rather than working on a released holder.
    this.target = null;

    target.userSlogen = null;
    target.carModel = null;
    target.carColor = null;
    target.continueButton = null;
    target.numOfSeats = null;
  }
}
