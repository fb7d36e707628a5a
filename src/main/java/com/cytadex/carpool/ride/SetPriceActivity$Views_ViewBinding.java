/*
 * Butter Knife binder for SetPriceActivity.Views. The constructor looks up ten views inside the
 * given source view and writes them into the holder, and unbind clears them again. It must be
 * constructed after a layout containing every listed id is in place, and unbind may run only once
 * per binding.
 */
package com.cytadex.carpool.ride;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class SetPriceActivity$Views_ViewBinding implements Unbinder {
  private SetPriceActivity.Views target;

  public SetPriceActivity$Views_ViewBinding(SetPriceActivity.Views target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or the view
    // has a different type, so a layout that drops any of these ids fails at binding time rather
    // than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceDescription = Utils.findRequiredViewAsType(source, R.id.price_description, "field 'priceDescription'", TextView.class);
    target.priceLevelBar = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevelBar'", SeekBar.class);
    target.minMaxContainer = Utils.findRequiredViewAsType(source, R.id.min_max_container, "field 'minMaxContainer'", LinearLayout.class);
    target.recommendedIndicator = Utils.findRequiredViewAsType(source, R.id.recommended_indicator, "field 'recommendedIndicator'", ImageView.class);
    target.recommendedPriceLabel = Utils.findRequiredViewAsType(source, R.id.recommended_price_label, "field 'recommendedPriceLabel'", TextView.class);
    target.maxPassengersLabel = Utils.findRequiredViewAsType(source, R.id.max_passengers_label, "field 'maxPassengersLabel'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceActivity.Views target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so they are not kept after
    // the screen goes away.
    target.toolbar = null;
    target.title = null;
    target.price = null;
    target.priceDescription = null;
    target.priceLevelBar = null;
    target.minMaxContainer = null;
    target.recommendedIndicator = null;
    target.recommendedPriceLabel = null;
    target.maxPassengersLabel = null;
    target.saveButton = null;
  }
}
