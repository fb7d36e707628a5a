/*
 * Base Service that hands the application-wide DI component to injectComponent during onCreate.
 * Subclasses override the empty default to receive their dependencies.
 */
package com.cytadex.carpool;

import android.app.Service;

public abstract class CarpoolService extends Service {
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
