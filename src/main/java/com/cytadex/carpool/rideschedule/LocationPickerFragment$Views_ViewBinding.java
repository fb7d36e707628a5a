/*
 * Fills the fields of LocationPickerFragment$Views from a source view and clears them on unbind.
 * The constructor fails if any required id is missing or, for typed fields, if the found view has
 * the wrong type. The container is kept as a plain View.
 */
package com.cytadex.carpool.rideschedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class LocationPickerFragment$Views_ViewBinding implements Unbinder {
  private LocationPickerFragment$Views target;

  public LocationPickerFragment$Views_ViewBinding(LocationPickerFragment$Views target,
      View source) {
    this.target = target;

    target.comment = Utils.findRequiredViewAsType(source, R.id.comments_edit, "field 'comment'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'locationContainer'");
    target.streetViewActionView = Utils.findRequiredViewAsType(source, R.id.street_view_action, "field 'streetViewActionView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationPickerFragment$Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind throws at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.comment = null;
    target.location = null;
    target.locationContainer = null;
    target.streetViewActionView = null;
  }
}
