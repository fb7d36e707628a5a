/*
 * Fills the toolbar, progress bar and web view fields of a WebViewActivity.Views holder by id from
 * a source view, and sets them back to null on unbind.
 */
package com.cytadex.carpool.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class WebViewActivity$Views_ViewBinding implements Unbinder {
  private WebViewActivity.Views target;

  public WebViewActivity$Views_ViewBinding(WebViewActivity.Views target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity.Views target = this.target;
    // A second unbind call fails here because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.webView = null;
  }
}
