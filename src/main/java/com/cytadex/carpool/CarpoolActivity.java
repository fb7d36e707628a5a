/*
 * Base activity that ties each screen to an analytics flow keyed by its concrete class. The flow
 * is opened in onCreate and closed with a close event in onPause, and onResume reopens it whenever
 * it is not open. onCreate also builds and injects a lazily cached per-activity DI component and
 * starts Appsee when the debug flag allows it. It hands off to the registration screen whenever
 * RegistrationActivity.createIntent returns an intent. Subclasses can override the event builders,
 * the module, the injection step and createLifecycleListener to hook into this sequence.
 */
package com.cytadex.carpool;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appsee.Appsee;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.analytics.AnalyticsFlowKey;
import com.cytadex.carpool.analytics.AnalyticsManager;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.messagebar.LifecycleListener;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.commons.utils.LocationUtils;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.Preconditions;

public abstract class CarpoolActivity extends AppCompatActivity {
    /**
     * Bound to DebugFlags.enabled once at class load; both Appsee calls are skipped when it is
     * false.
     */
    private static final boolean appseeEnabled = DebugFlags.enabled;
    /**
     * Built on the first getActivityComponent call and cached; setAppseeUserId reads this field
     * directly, so it relies on onCreate having called getActivityComponent first.
     */
    private CarpoolComponent activityComponent = null;
    ContextNotifier analyticsSession;
    /**
     * Set in onCreate from the concrete class; while it is null, the flow methods and
     * trackAnalyticsEvent do nothing.
     */
    private AnalyticsFlowKey flowKey = null;
    private LifecycleListener lifecycleListener;
    /**
     * True only between onResume and onPause; exposed through isActivityResumed.
     */
    private boolean resumed = false;

    protected AnalyticsEvent.AnalyticsEventBuilder buildCloseActivityEvent() {
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CLOSE_ACTIVITY);
        // Both builders record whether either the gps or the network provider is enabled, so open
        // and close events carry the location state at the moment they are built.
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.GPS_STATUS, LocationUtils.isAnyProviderEnabled(this, "gps", "network"));
        return analyticsEventBuilder;
    }

    protected AnalyticsEvent.AnalyticsEventBuilder buildOpenActivityEvent() {
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.OPEN_ACTIVITY);
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.GPS_STATUS, LocationUtils.isAnyProviderEnabled(this, "gps", "network"));
        return analyticsEventBuilder;
    }

    /**
     * Submits the close event under the flow key first and only then ends the flow, so the close
     * event is recorded as part of the flow it ends.
     */
    private void closeActivityFlow() {
        if (hasFlowKey()) {
            AnalyticsFlowKey flowKey = getFlowKey();
            AnalyticsManager instance = AnalyticsManager.getInstance(this);
            instance.submitEvent(this, flowKey, buildCloseActivityEvent().build());
            instance.endFlow(this, flowKey, true);
            getScreenName();
            String message = "Close activity flow: " + flowKey;
        }
    }

    private void initAppsee() {
        if (appseeEnabled) {
            Appsee.start(getString(R.string.appsee_key));
        }
    }

    /**
     * Opens the flow before submitting the open event so that the event lands in the newly started
     * flow.
     */
    private void openActivityFlow() {
        if (hasFlowKey()) {
            AnalyticsFlowKey flowKey = getFlowKey();
            AnalyticsManager instance = AnalyticsManager.getInstance(this);
            instance.openFlow(this, flowKey);
            instance.submitEvent(this, flowKey, buildOpenActivityEvent().build());
            getScreenName();
            String message = "Open activity flow: " + flowKey;
        }
    }

    private void setAppseeUserId() {
        if (appseeEnabled) {
            // Needs the activity component, which onCreate builds before calling this method.
            UserContext session = this.activityComponent.getSession();
            if (session.isLoggedIn()) {
                Appsee.setUserId(session.getUserInfo().getUserId());
            }
        }
    }

    protected CarpoolActivityModule createActivityModule() {
        return new CarpoolActivityModule(this);
    }

    protected CarpoolComponent buildActivityComponent() {
        CarpoolInjector.Builder builder = CarpoolInjector.builder();
        builder.setComponent(getAppComponent());
        builder.setModule(createActivityModule());
        return builder.build();
    }

    /**
     * Builds the component once and caches it; checkNotNull throws if an overridden
     * buildActivityComponent returns null.
     */
    public CarpoolComponent getActivityComponent() {
        if (this.activityComponent == null) {
            CarpoolComponent activityComponent = buildActivityComponent();
            Preconditions.checkNotNull(activityComponent, "activityComponent");
            this.activityComponent = (CarpoolComponent) activityComponent;
        }
        return this.activityComponent;
    }

    /**
     * The default returns null, and onStart and onStop skip a null listener, so only subclasses
     * that override this receive those callbacks.
     */
    protected LifecycleListener createLifecycleListener() {
        return null;
    }

    protected CarpoolApplicationComponent getAppComponent() {
        return ((CarpoolApplication) getApplication()).getAppComponent();
    }

    public final AnalyticsFlowKey getFlowKey() {
        return this.flowKey;
    }

    protected String getScreenName() {
        return ObjectUtils.getClassOf(this).getSimpleName();
    }

    public final boolean hasFlowKey() {
        return this.flowKey != null;
    }

    /**
     * A sequence of -1 from AnalyticsManager is treated as no open flow for this key.
     */
    public final boolean isFlowOpened() {
        if (!hasFlowKey()) {
            return false;
        }
        if (AnalyticsManager.getInstance(this).getFlowSequence(getFlowKey()) != -1) {
            return true;
        }
        return false;
    }

    protected void injectActivityComponent(CarpoolComponent carpoolComponent) {
        carpoolComponent.injectCarpoolActivity(this);
    }

    /**
     * Events are dropped rather than queued when the activity has no flow key.
     */
    public void trackAnalyticsEvent(AnalyticsEvent analyticsEvent) {
        if (hasFlowKey()) {
            AnalyticsManager.getInstance(this).submitEvent(this, getFlowKey(), analyticsEvent);
        }
    }

    public void trackButtonClick(String str) {
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, str);
        trackAnalyticsEvent(analyticsEventBuilder.build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The key must be set before openActivityFlow, which does nothing while hasFlowKey is
        // false.
        AnalyticsFlowKey of = AnalyticsFlowKey.of(getClass());
        this.flowKey = of;
        openActivityFlow();
        initAppsee();
        // Injection happens before setAppseeUserId because that method reads the component field
        // directly.
        injectActivityComponent(getActivityComponent());
        setAppseeUserId();
        // When an intent comes back, this activity starts it and finishes;
        // overridePendingTransition(0, 0) removes the transition animation. onCreate still
        // continues and creates the lifecycle listener.
        Intent intent = RegistrationActivity.createIntent(this);
        if (intent != null) {
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
        this.lifecycleListener = createLifecycleListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.analyticsSession.notifyListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the flow is closed, so isActivityResumed is already false while the close
        // event is submitted.
        this.resumed = false;
        closeActivityFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        // onCreate has already opened the flow, so the first resume skips this; after onPause
        // closes the flow, the next resume reopens it.
        if (!isFlowOpened()) {
            openActivityFlow();
        }
        toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onStop();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // If the framework does not handle up navigation, the activity simply finishes; either way
        // the method returns true.
        if (super.onSupportNavigateUp()) {
            return true;
        }
        finish();
        return true;
    }

    public final boolean isActivityResumed() {
        return this.resumed;
    }
}
