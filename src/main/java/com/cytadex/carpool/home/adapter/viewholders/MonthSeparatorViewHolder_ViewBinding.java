/*
 * Binder for the month separator holder: the constructor finds the month_name view in the row and
 * stores it in the holder, and unbind releases it.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class MonthSeparatorViewHolder_ViewBinding implements Unbinder {
  private MonthSeparatorViewHolder target;

  public MonthSeparatorViewHolder_ViewBinding(MonthSeparatorViewHolder target, View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.month_name, "field 'month'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthSeparatorViewHolder target = this.target;
    // This throws on a repeat call, because the first unbind already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
  }
}
