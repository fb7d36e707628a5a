/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so
 * registering it changes nothing in any activity's lifecycle.
 */
package com.cytadex.carpool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by CarpoolApplication for every activity. It keeps no state of its own: the screens
 * track their analytics flows themselves (CarpoolActivity).
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Writes nothing into outState, so no state from this class survives the activity being
     * recreated.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
