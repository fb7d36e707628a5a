/*
 * Fills the six TextView fields of JourneyInfoView.Views from a source view and clears them again
 * on unbind. The constructor looks up each field by its id. findRequiredViewAsType throws when an
 * id is missing or the view has a different type, so the layout must contain all six views as
 * TextViews.
 */
package com.cytadex.carpool.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class JourneyInfoView$Views_ViewBinding implements Unbinder {
  private JourneyInfoView.Views target;

  public JourneyInfoView$Views_ViewBinding(JourneyInfoView.Views target, View source) {
    this.target = target;

    target.pickupHeader = Utils.findRequiredViewAsType(source, R.id.pickup_header, "field 'pickupHeader'", TextView.class);
    target.pickupName = Utils.findRequiredViewAsType(source, R.id.pickup_name, "field 'pickupName'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickup_address, "field 'pickupAddress'", TextView.class);
    target.dropOffHeader = Utils.findRequiredViewAsType(source, R.id.drop_off_header, "field 'dropOffHeader'", TextView.class);
    target.dropOffName = Utils.findRequiredViewAsType(source, R.id.drop_off_name, "field 'dropOffName'", TextView.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.drop_off_address, "field 'dropOffAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    JourneyInfoView.Views target = this.target;
    // A second unbind call lands here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails at once
    // instead of clearing the fields again.
    this.target = null;

    target.pickupHeader = null;
    target.pickupName = null;
    target.pickupAddress = null;
    target.dropOffHeader = null;
    target.dropOffName = null;
    target.dropOffAddress = null;
  }
}
