/*
 * Shows one web page inside a toolbar activity. A caller builds the intent with a URL and an
 * optional title. onCreate binds the views, loads the page with JavaScript on and logs an
 * analytics event. Cookie syncing starts in onResume and stops in onPause, next to the WebView's
 * own resume and pause. When a page finishes loading, the progress bar is hidden and cookies are
 * synced.
 */
package com.cytadex.carpool.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.CookieSyncUtils;

/**
 * Container for web page
 */
public class WebViewActivity extends CarpoolActivity {

    private static final String EXTRA_URL = "extra_url";
    @SuppressWarnings("WeakerAccess")
    static final String EXTRA_TITLE = "extra_title";

    private final Views views = new Views();

    /**
     * The title is stored as a CharSequence, so styled text is kept, and onCreate reads it back
     * with getCharSequenceExtra.
     */
    public static Intent createIntent(Context context, String url, CharSequence title) {
        Intent webViewExpressInfoIntent = new Intent(context, WebViewActivity.class);
        webViewExpressInfoIntent.putExtra(EXTRA_URL, url);
        webViewExpressInfoIntent.putExtra(EXTRA_TITLE, title);
        return webViewExpressInfoIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding has to come before every use of the views fields below, because they are unset
        // until then.
        views.bindToActivity(this);

        setSupportActionBar(views.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        }

        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        final String url = intent.getStringExtra(EXTRA_URL);
        // Without a URL there is nothing to show, so the activity closes before any WebView setup
        // or analytics tracking.
        if (url == null) {
            finish();
            return;
        }

        views.webView.setWebChromeClient(new WebChromeClient());
        // The anonymous subclass keeps PageLoadWebViewClient's behaviour by calling super, then
        // hides the progress bar and syncs cookies once loading ends.
        views.webView.setWebViewClient(new PageLoadWebViewClient(this){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                views.progressBar.setVisibility(View.GONE);
                CookieSyncUtils.syncCookies();
            }
        });
        JavaScriptSupport.enableJavaScript(views.webView, true);
        views.webView.loadUrl(url);

        // track web view analytics event
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.WEB_VIEW_LOAD);
        builder.putString(AnalyticsAttributeKey.WEB_VIEW_URL, url);
        trackAnalyticsEvent(builder.build());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when no history is left does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && views.webView != null && views.webView.canGoBack()) {
            views.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        views.webView.onPause();
        CookieSyncUtils.stopSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookie syncing runs only while the activity is resumed and is paired with stopSync in
        // onPause.
        CookieSyncUtils.startSync();
        views.webView.onResume();
    }

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.tool_bar)
        Toolbar toolbar;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.web_view)
        public WebView webView;
    }
}
