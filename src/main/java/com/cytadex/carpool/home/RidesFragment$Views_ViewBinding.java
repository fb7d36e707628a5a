/*
 * Binds the four widget fields of RidesFragment.Views from an inflated view and clears them again.
 * The constructor looks each view up by id, and unbind nulls the same fields so the holder keeps
 * no views once the fragment's view is gone; a second unbind throws because target is already
 * null.
 */
package com.cytadex.carpool.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RidesFragment$Views_ViewBinding implements Unbinder {
  private RidesFragment.Views target;

  public RidesFragment$Views_ViewBinding(RidesFragment.Views target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", ViewGroup.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    RidesFragment.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorContainer = null;
    target.refresh = null;
  }
}
