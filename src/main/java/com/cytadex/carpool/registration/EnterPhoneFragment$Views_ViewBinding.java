/*
 * Fills EnterPhoneFragment.Views from the phone-entry layout and clears it on unbind. The input
 * field must be a LabeledEditText and the other two must be TextViews, or construction throws. A
 * second unbind throws because target is already null.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class EnterPhoneFragment$Views_ViewBinding implements Unbinder {
  private EnterPhoneFragment.Views target;

  public EnterPhoneFragment$Views_ViewBinding(EnterPhoneFragment.Views target, View source) {
    this.target = target;

    // The phone field is looked up by input_layout and must be a LabeledEditText.
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'phoneInputLayout'", LabeledEditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    target.termsAndUse = Utils.findRequiredViewAsType(source, R.id.terms_and_use, "field 'termsAndUse'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterPhoneFragment.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the holder itself lives on.
    target.phoneInputLayout = null;
    target.continueButton = null;
    target.termsAndUse = null;
  }
}
