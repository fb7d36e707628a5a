/*
 * Binds the attribution, image and text fields of SplashScreenActivity.Views from the activity's
 * view and nulls them in unbind; a second unbind throws because target is already cleared.
 */
package com.cytadex.carpool.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class SplashScreenActivity$Views_ViewBinding implements Unbinder {
  private SplashScreenActivity.Views target;

  public SplashScreenActivity$Views_ViewBinding(SplashScreenActivity.Views target, View source) {
    this.target = target;

    // attribution is a plain View, so it is looked up without the type check used for image and
    // text.
    target.attribution = Utils.findRequiredView(source, R.id.attribution, "field 'attribution'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attribution = null;
    target.image = null;
    target.text = null;
  }
}
