/*
 * Binds the three views of CreateBankAccountActivity.Views from the activity's layout: the
 * saved-account container and the form container as plain Views, and the add-account prompt as a
 * TextView. Construction fails on a missing view, and unbind nulls all three and detaches the
 * target.
 */
package com.cytadex.carpool.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class CreateBankAccountActivity$Views_ViewBinding implements Unbinder {
  private CreateBankAccountActivity.Views target;

  @UiThread
  public CreateBankAccountActivity$Views_ViewBinding(CreateBankAccountActivity.Views target,
      View source) {
    this.target = target;

    target.bankDetailsExistContainer = Utils.findRequiredView(source, R.id.bank_details_exist_container, "field 'bankDetailsExistContainer'");
    target.bankDetailsForm = Utils.findRequiredView(source, R.id.bank_details_form, "field 'bankDetailsForm'");
    target.addBankAccount = Utils.findRequiredViewAsType(source, R.id.add_bank_account, "field 'addBankAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBankAccountActivity.Views target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankDetailsExistContainer = null;
    target.bankDetailsForm = null;
    target.addBankAccount = null;
  }
}
