/*
 * Binds the footer holder's disclaimer TextView from the row view when constructed, failing if
 * that view is missing or not a TextView, and clears the reference on unbind, which can run only
 * once.
 */
package com.cytadex.carpool.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class TotalBalanceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TotalBalanceAdapter.FooterViewHolder target;

  @UiThread
  public TotalBalanceAdapter$FooterViewHolder_ViewBinding(
      TotalBalanceAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalBalanceAdapter.FooterViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disclaimer = null;
  }
}
