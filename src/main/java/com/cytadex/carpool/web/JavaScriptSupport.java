/*
 * Turns JavaScript on or off in a WebView's settings through one static call, with the lint
 * warning about enabling scripts suppressed.
 */
package com.cytadex.carpool.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/**
 * WebView's helper class to manage JavaScript support.
 */

public class JavaScriptSupport {

    @SuppressLint("SetJavaScriptEnabled")
    public static void enableJavaScript(WebView webView, boolean enable) {
        webView.getSettings().setJavaScriptEnabled(enable);
    }
}
