/*
 * Wires the dialog's Views holder to its layout. The constructor finds the required
 * result_description view under source and stores it in the holder, and unbind later nulls that
 * field again.
 */
package com.cytadex.carpool.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class ConfirmedReferralCodeDialogFragment$Views_ViewBinding implements Unbinder {
  private ConfirmedReferralCodeDialogFragment.Views target;

  public ConfirmedReferralCodeDialogFragment$Views_ViewBinding(ConfirmedReferralCodeDialogFragment.Views target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmedReferralCodeDialogFragment.Views target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
