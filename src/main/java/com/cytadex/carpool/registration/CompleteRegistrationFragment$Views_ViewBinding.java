/*
 * Looks up the ten views of the complete-registration layout by id and stores them in the fields
 * of CompleteRegistrationFragment.Views, then clears those fields again on unbind. The constructor
 * does every lookup at once through ButterKnife's Utils. A required id that is missing, or a view
 * of the wrong class, makes construction throw rather than leave a null field. unbind reverses the
 * constructor field by field and drops its own reference to the holder.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class CompleteRegistrationFragment$Views_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private CompleteRegistrationFragment.Views target;

  public CompleteRegistrationFragment$Views_ViewBinding(CompleteRegistrationFragment.Views target, View source) {
    this.target = target;

    // Each lookup names the field in its description string, so a failure message points at the
    // holder field whose id is missing or mistyped.
    target.step1ExpandButton = Utils.findRequiredViewAsType(source, R.id.step_1_expand_button, "field 'step1ExpandButton'", LinearLayout.class);
    target.step1ExpandIcon = Utils.findRequiredViewAsType(source, R.id.step_1_expand_image, "field 'step1ExpandIcon'", ImageView.class);
    target.step1ExpandText = Utils.findRequiredViewAsType(source, R.id.step_1_expand_text, "field 'step1ExpandText'", TextView.class);
    target.step2ExpandButton = Utils.findRequiredViewAsType(source, R.id.step_2_expand_button, "field 'step2ExpandButton'", LinearLayout.class);
    target.step2ExpandIcon = Utils.findRequiredViewAsType(source, R.id.step_2_expand_image, "field 'step2ExpandIcon'", ImageView.class);
    target.step2ExpandText = Utils.findRequiredViewAsType(source, R.id.step_2_expand_text, "field 'step2ExpandText'", TextView.class);
    target.step3ExpandButton = Utils.findRequiredViewAsType(source, R.id.step_3_expand_button, "field 'step3ExpandButton'", LinearLayout.class);
    target.step3ExpandIcon = Utils.findRequiredViewAsType(source, R.id.step_3_expand_image, "field 'step3ExpandIcon'", ImageView.class);
    target.step3ExpandText = Utils.findRequiredViewAsType(source, R.id.step_3_expand_text, "field 'step3ExpandText'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    CompleteRegistrationFragment.Views target = this.target;
    // A repeated unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references held by the holder, which can outlive the
    // layout.
    target.step1ExpandButton = null;
    target.step1ExpandIcon = null;
    target.step1ExpandText = null;
    target.step2ExpandButton = null;
    target.step2ExpandIcon = null;
    target.step2ExpandText = null;
    target.step3ExpandButton = null;
    target.step3ExpandIcon = null;
    target.step3ExpandText = null;
    target.continueButton = null;
  }
}
