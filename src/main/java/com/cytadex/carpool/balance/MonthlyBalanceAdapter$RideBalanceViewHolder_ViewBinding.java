/*
 * Fills the date, passenger and balance text views of one ride row into a RideBalanceViewHolder
 * and clears them on unbind. Each lookup throws if the row has no view with that id or the view
 * has another type, so a built holder never has a null field.
 */
package com.cytadex.carpool.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class MonthlyBalanceAdapter$RideBalanceViewHolder_ViewBinding implements Unbinder {
  private MonthlyBalanceAdapter.RideBalanceViewHolder target;

  public MonthlyBalanceAdapter$RideBalanceViewHolder_ViewBinding(
      MonthlyBalanceAdapter.RideBalanceViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.passengers = Utils.findRequiredViewAsType(source, R.id.passengers, "field 'passengers'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyBalanceAdapter.RideBalanceViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call is caught by the check above.
    this.target = null;

    target.date = null;
    target.passengers = null;
    target.balance = null;
  }
}
