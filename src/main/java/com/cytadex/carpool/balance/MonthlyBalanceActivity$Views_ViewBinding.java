/*
 * Fills the four view fields of a MonthlyBalanceActivity.Views holder from a view tree and clears
 * them again. The constructor finds each view by id in source and casts it to its field's type; a
 * missing id or a mismatched view type throws during construction, so a bound holder has no null
 * fields.
 */
package com.cytadex.carpool.balance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class MonthlyBalanceActivity$Views_ViewBinding implements Unbinder {
  private MonthlyBalanceActivity.Views target;

  public MonthlyBalanceActivity$Views_ViewBinding(MonthlyBalanceActivity.Views target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.monthName = Utils.findRequiredViewAsType(source, R.id.month_name, "field 'monthName'", TextView.class);
    target.currentMonthBalance = Utils.findRequiredViewAsType(source, R.id.month_balance, "field 'currentMonthBalance'", TextView.class);
    target.rides = Utils.findRequiredViewAsType(source, R.id.rides, "field 'rides'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthlyBalanceActivity.Views target = this.target;
    // unbind works only once per binding; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.monthName = null;
    target.currentMonthBalance = null;
    target.rides = null;
  }
}
