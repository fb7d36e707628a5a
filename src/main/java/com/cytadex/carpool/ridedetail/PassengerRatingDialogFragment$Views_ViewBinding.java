/*
 * Connects the three view fields of PassengerRatingDialogFragment.Views to views found under a
 * given root, and clears them again. The constructor does the lookups, so every field is filled
 * once it returns. unbind nulls the fields and drops the holder.
 */
package com.cytadex.carpool.ridedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PassengerRatingDialogFragment$Views_ViewBinding implements Unbinder {
  private PassengerRatingDialogFragment.Views target;

  public PassengerRatingDialogFragment$Views_ViewBinding(PassengerRatingDialogFragment.Views target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the expected type, so the layout
    // must supply all three views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.passengerRate = Utils.findRequiredViewAsType(source, R.id.passenger_rate, "field 'passengerRate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    PassengerRatingDialogFragment.Views target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.passengerRate = null;
    target.ratingBar = null;
  }
}
