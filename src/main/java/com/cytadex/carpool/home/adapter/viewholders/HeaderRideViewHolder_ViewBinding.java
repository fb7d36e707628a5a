/*
 * Binder for the header holder: the constructor looks up three views by id in the row and stores
 * them in the holder's public fields, and unbind nulls them so the holder no longer refers to the
 * row's views.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class HeaderRideViewHolder_ViewBinding implements Unbinder {
  private HeaderRideViewHolder target;

  public HeaderRideViewHolder_ViewBinding(HeaderRideViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so a layout change shows up at bind time.
    target.date = Utils.findRequiredViewAsType(source, R.id.header_date, "field 'date'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.header_day, "field 'day'", TextView.class);
    target.todayIndicator = Utils.findRequiredViewAsType(source, R.id.today_indication, "field 'todayIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderRideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw instead of touching
    // the holder again.
    this.target = null;

    target.date = null;
    target.day = null;
    target.todayIndicator = null;
  }
}
