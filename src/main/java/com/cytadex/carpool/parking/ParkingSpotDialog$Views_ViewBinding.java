/*
 * Connects the four view fields of ParkingSpotDialog.Views to views in an inflated layout and
 * clears them again. The constructor looks up icon, title, description and button as required
 * views of the expected types. unbind nulls the fields and may be called only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.cytadex.carpool.parking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class ParkingSpotDialog$Views_ViewBinding implements Unbinder {
  private ParkingSpotDialog.Views target;

  public ParkingSpotDialog$Views_ViewBinding(ParkingSpotDialog.Views target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ParkingSpotDialog.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
    target.button = null;
  }
}
