/*
 * Fills the six view fields of a RideStopLocationView.Views holder from a source view hierarchy,
 * and clears them again on unbind. The constructor looks up each id under the source. unbind sets
 * every field back to null and forgets the holder, so a second unbind throws.
 */
package com.cytadex.carpool.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RideStopLocationView$Views_ViewBinding implements Unbinder {
  private RideStopLocationView.Views target;

  public RideStopLocationView$Views_ViewBinding(RideStopLocationView.Views target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or, for the typed lookups, if the view
    // is not of the requested class. The divider is fetched untyped as a plain View.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.navigate = Utils.findRequiredViewAsType(source, R.id.navigate, "field 'navigate'", TextView.class);
  }

  @Override
  public void unbind() {
    RideStopLocationView.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.label = null;
    target.description = null;
    target.icon = null;
    target.divider = null;
    target.navigate = null;
  }
}
