/*
 * Fills the view fields of a TotalBalanceActivity.Views holder, from the coordinator root to the
 * months list, and nulls them again on unbind. Each view is found by id in source and cast to its
 * field's type; a missing id or mismatched type throws during construction, so a bound holder
 * never has a null field.
 */
package com.cytadex.carpool.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class TotalBalanceActivity$Views_ViewBinding implements Unbinder {
  private TotalBalanceActivity.Views target;

  public TotalBalanceActivity$Views_ViewBinding(TotalBalanceActivity.Views target, View source) {
    this.target = target;

    // root is the view TotalBalanceActivity anchors its error Snackbar to.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
    target.paymentHistoryHeader = Utils.findRequiredViewAsType(source, R.id.payment_history_header, "field 'paymentHistoryHeader'", TextView.class);
    target.currentMonthBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentMonthBalance'", TextView.class);
    // The refresh layout's spinner is what TotalBalanceActivity turns on and off around each load.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.months = Utils.findRequiredViewAsType(source, R.id.months, "field 'months'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalBalanceActivity.Views target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call is caught by the check above.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.headerContainer = null;
    target.paymentHistoryHeader = null;
    target.currentMonthBalance = null;
    target.swipeRefreshLayout = null;
    target.months = null;
  }
}
