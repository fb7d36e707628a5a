/*
 * ButterKnife binding that looks up the bank account form's eight views in an inflated layout and
 * assigns them to a CreateBankAccountFragment.Views, then clears them on unbind. The constructor
 * fails through findRequiredView if an id is absent or, for the typed lookups, if the view is of
 * the wrong class.
 */
package com.cytadex.carpool.bank;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;
import com.cytadex.carpool.view.LabeledEditText;

public class CreateBankAccountFragment$Views_ViewBinding implements Unbinder {
  private CreateBankAccountFragment.Views target;

  public CreateBankAccountFragment$Views_ViewBinding(CreateBankAccountFragment.Views target,
      View source) {
    this.target = target;

    // loading is kept as a plain View, so unlike the other seven lookups it has no type check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.bank_spinner, "field 'bankSpinner'", Spinner.class);
    target.branchNumber = Utils.findRequiredViewAsType(source, R.id.branch_number, "field 'branchNumber'", LabeledEditText.class);
    target.iban = Utils.findRequiredViewAsType(source, R.id.iban, "field 'iban'", LabeledEditText.class);
    target.cpf = Utils.findRequiredViewAsType(source, R.id.cpf, "field 'cpf'", LabeledEditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", LabeledEditText.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", LabeledEditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    CreateBankAccountFragment.Views target = this.target;
    // A second unbind throws because target is nulled on the first call, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.bankSpinner = null;
    target.branchNumber = null;
    target.iban = null;
    target.cpf = null;
    target.accountNumber = null;
    target.fullName = null;
    target.saveButton = null;
  }
}
