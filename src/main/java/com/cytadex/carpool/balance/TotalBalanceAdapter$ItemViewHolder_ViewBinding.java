/*
 * Looks up the month name and balance TextViews of a monthly balance row when constructed and
 * assigns them to the holder, then on unbind drops both references and forgets the holder.
 */
package com.cytadex.carpool.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class TotalBalanceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TotalBalanceAdapter.ItemViewHolder target;

  @UiThread
  public TotalBalanceAdapter$ItemViewHolder_ViewBinding(
      TotalBalanceAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.monthName = Utils.findRequiredViewAsType(source, R.id.month_name, "field 'monthName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalBalanceAdapter.ItemViewHolder target = this.target;
    // The target is nulled below, so any repeat call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthName = null;
    target.balance = null;
  }
}
