/*
 * Binds the four views of PricingOneTimePopupActivity.Views by id from a source view, with
 * findRequiredViewAsType failing if one is missing or of another type, and clears them again on
 * unbind.
 */
package com.cytadex.carpool.pricing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class PricingOneTimePopupActivity$Views_ViewBinding implements Unbinder {
  private PricingOneTimePopupActivity.Views target;

  /**
   * Runs on the UI thread, and the source must already hold the inflated layout that contains all
   * four ids.
   */
  @UiThread
  public PricingOneTimePopupActivity$Views_ViewBinding(PricingOneTimePopupActivity.Views target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.promoTip = Utils.findRequiredViewAsType(source, R.id.promo_tip, "field 'promoTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PricingOneTimePopupActivity.Views target = this.target;
    // Unbind works once, because the held target is dropped after the first call and a second call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.videoView = null;
    target.promoTip = null;
  }
}
