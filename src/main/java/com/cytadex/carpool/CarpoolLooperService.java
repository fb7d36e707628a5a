/*
 * Base LooperService that passes the application-wide DI component to injectComponent after
 * super.onCreate. The default does nothing, so subclasses override it to receive their
 * dependencies.
 */
package com.cytadex.carpool;

import com.cytadex.commons.utils.service.LooperService;

public abstract class CarpoolLooperService extends LooperService {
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

    protected CarpoolLooperService() {
        super(null);
    }
}
