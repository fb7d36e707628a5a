/*
 * Base IntentService that passes the application-wide DI component to injectComponent after
 * super.onCreate. The default injectComponent is empty, so subclasses override it to obtain their
 * dependencies.
 */
package com.cytadex.carpool;

import android.app.IntentService;

public abstract class CarpoolIntentService extends IntentService {
    public CarpoolIntentService(String str) {
        super(str);
    }

    protected CarpoolApplicationComponent getAppComponent() {
        return ((CarpoolApplication) getApplication()).getAppComponent();
    }

    protected void injectComponent(CarpoolApplicationComponent carpoolApplicationComponent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectComponent(getAppComponent());
    }
}
