/*
 * Binder for the empty-row holder: the constructor finds the title view in the row and assigns it
 * to the holder, and unbind clears that field again.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class EmptyRideViewHolder_ViewBinding implements Unbinder {
  private EmptyRideViewHolder target;

  public EmptyRideViewHolder_ViewBinding(EmptyRideViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyRideViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
