/*
 * Binder for the ride row holder. The constructor resolves eight views by id from the row and
 * assigns them to the holder's public fields. Unbind nulls all eight and drops its own reference
 * to the holder, so after unbinding this binding keeps none of the row's views reachable.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RideItemViewHolder_ViewBinding implements Unbinder {
  private RideItemViewHolder target;

  public RideItemViewHolder_ViewBinding(RideItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row or its view
    // is not the requested type, so a mismatched layout fails here rather than on first use.
    target.rideTime = Utils.findRequiredViewAsType(source, R.id.ride_time, "field 'rideTime'", TextView.class);
    target.rideDestination = Utils.findRequiredViewAsType(source, R.id.ride_destination, "field 'rideDestination'", TextView.class);
    // The status view must be a LinearLayout; any other container type at this id fails the typed
    // lookup.
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusContainer'", LinearLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.passenger1 = Utils.findRequiredViewAsType(source, R.id.passenger1, "field 'passenger1'", ImageView.class);
    target.passenger2 = Utils.findRequiredViewAsType(source, R.id.passenger2, "field 'passenger2'", ImageView.class);
    target.passenger3 = Utils.findRequiredViewAsType(source, R.id.passenger3, "field 'passenger3'", ImageView.class);
    target.activeRideIndicator = Utils.findRequiredViewAsType(source, R.id.active_ride_indication, "field 'activeRideIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    RideItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent; a second unbind hits the check above and
    // throws.
    this.target = null;

    target.rideTime = null;
    target.rideDestination = null;
    target.statusContainer = null;
    target.statusText = null;
    target.passenger1 = null;
    target.passenger2 = null;
    target.passenger3 = null;
    target.activeRideIndicator = null;
  }
}
