/*
 * Fills CreateUserFragment.Views from the create-user layout and clears it again on unbind.
 * welcomeView and continueButton are fetched as plain View with no class check, while progressBar
 * and passengerHint must match their declared classes. A second unbind throws because target is
 * already null.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class CreateUserFragment$Views_ViewBinding implements Unbinder {
  private CreateUserFragment.Views target;

  public CreateUserFragment$Views_ViewBinding(CreateUserFragment.Views target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Typed as View since it only anchors a Snackbar.
    target.welcomeView = Utils.findRequiredView(source, R.id.welcome_view, "field 'welcomeView'");
    // Plain View is enough: the fragment calls only setEnabled and setOnClickListener on it.
    target.continueButton = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton'");
    target.passengerHint = Utils.findRequiredViewAsType(source, R.id.passenger_hint, "field 'passengerHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateUserFragment.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.welcomeView = null;
    target.continueButton = null;
    target.passengerHint = null;
  }
}
