/*
 * Copies the four views of the phone validation layout from a source view into a
 * PhoneValidationFragment.Views holder; unbind later nulls those fields and drops the holder.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class PhoneValidationFragment$Views_ViewBinding implements Unbinder {
  private PhoneValidationFragment.Views target;

  public PhoneValidationFragment$Views_ViewBinding(PhoneValidationFragment.Views target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted field name only labels that error.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.codeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'codeInputLayout'", LabeledEditText.class);
    target.resent = Utils.findRequiredViewAsType(source, R.id.resent, "field 'resent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhoneValidationFragment.Views target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.codeInputLayout = null;
    target.resent = null;
    target.progressBar = null;
  }
}
