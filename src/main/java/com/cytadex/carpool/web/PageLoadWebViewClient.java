package com.cytadex.carpool.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads web pages inside the WebView. Links the WebView cannot load (mailto:, tel:, market: and
 * the like) are handed to the app that handles them.
 */
public class PageLoadWebViewClient extends WebViewClient {

    private final Activity activity;

    public PageLoadWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load http and https pages itself.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app handles this link, so the tap does nothing.
        }
        return true;
    }
}
