/*
 * Finds the progress bar, toolbar and five step indicator images of the registration layout in a
 * source view and stores them in a RegistrationActivity.Views holder; unbind nulls them and drops
 * the holder.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class RegistrationActivity$Views_ViewBinding implements Unbinder {
  private RegistrationActivity.Views target;

  public RegistrationActivity$Views_ViewBinding(RegistrationActivity.Views target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Lists the indicator images in the order indicators_1 to indicators_5. Each lookup is
    // required and throws when the view is absent, so the list always holds all five.
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.indicators_1, "field 'indicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.indicators_2, "field 'indicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.indicators_3, "field 'indicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.indicators_4, "field 'indicators'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.indicators_5, "field 'indicators'", ImageView.class));
  }

  @Override
  public void unbind() {
    RegistrationActivity.Views target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.indicators = null;
  }
}
