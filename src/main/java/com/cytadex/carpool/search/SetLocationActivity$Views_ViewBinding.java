/*
 * Binds the public fields of SetLocationActivity.Views to the views found by id under a source
 * view, and clears them again on unbind. Each field's value has to be set here, because the Views
 * class only declares the fields with their ids.
 */
package com.cytadex.carpool.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class SetLocationActivity$Views_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind. Null means the bindings were already cleared.
   */
  private SetLocationActivity.Views target;

  @UiThread
  public SetLocationActivity$Views_ViewBinding(SetLocationActivity.Views target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing or, for the typed ones, if the
    // view is not of the given class. The quoted field name appears in that error.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.navigate_button_container, "field 'bottomView'", LinearLayout.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.saveLocationButton = Utils.findRequiredViewAsType(source, R.id.save_location_button, "field 'saveLocationButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocationActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the exception above
    // instead of repeating the work.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.bottomView = null;
    target.locationName = null;
    target.saveLocationButton = null;
  }
}
