/*
 * Fills the profile screen's view holder from an inflated layout and clears it again. The
 * constructor finds the first-name, last-name and email fields, the Facebook link text and the
 * continue button by id, throwing if any is missing or of another type. unbind clears all five
 * fields along with the target, so any later use of them finds null.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class RegistrationProfileFragment$Views_ViewBinding implements Unbinder {
  private RegistrationProfileFragment.Views target;

  public RegistrationProfileFragment$Views_ViewBinding(RegistrationProfileFragment.Views target,
      View source) {
    this.target = target;

    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.user_info_first_name, "field 'firstNameEditText'", LabeledEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.user_info_last_name, "field 'lastNameEditText'", LabeledEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'emailEditText'", LabeledEditText.class);
    target.facebookConnectText = Utils.findRequiredViewAsType(source, R.id.connect_with_facebook, "field 'facebookConnectText'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationProfileFragment.Views target = this.target;
    // Guards against unbinding twice: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.facebookConnectText = null;
    target.continueButton = null;
  }
}
