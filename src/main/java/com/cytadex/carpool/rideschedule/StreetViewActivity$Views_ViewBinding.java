/*
 * Fills the five view fields of StreetViewActivity.Views from views found by id under a root view,
 * and clears them again on unbind. The constructor does every lookup as a required, type-checked
 * find, so a missing id or a view of the wrong class throws while binding rather than leaving a
 * null field.
 */
package com.cytadex.carpool.rideschedule;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class StreetViewActivity$Views_ViewBinding implements Unbinder {
  private StreetViewActivity.Views target;

  public StreetViewActivity$Views_ViewBinding(StreetViewActivity.Views target, View view) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lockIndicatorView = Utils.findRequiredViewAsType(view, R.id.lock_indicator, "field 'lockIndicatorView'", Button.class);
  }

  @Override
  public void unbind() {
    StreetViewActivity.Views target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be cleared
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so even a failed clear leaves this
    // binding unusable.
    this.target = null;

    target.progressBar = null;
    target.fragmentContainer = null;
    target.coordinatorLayout = null;
    target.toolbar = null;
    target.lockIndicatorView = null;
  }
}
