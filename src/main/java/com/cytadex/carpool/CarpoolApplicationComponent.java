/*
 * Declares what the application-wide injection graph exposes. It has getters for shared services
 * such as the UserContext, the Volley RequestQueue, the RideManager and the ServerBackend, plus
 * one method that fills in a GcmIntentService.
 */
package com.cytadex.carpool;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.ads.AppsFlyerTracker;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.gcm.GcmIntentService;
import com.cytadex.carpool.gcm.notification.NotificationHandler;
import com.cytadex.carpool.ride.RideManager;

/**
 * Application-wide injection component.
 */
public interface CarpoolApplicationComponent {
    UserContext getUserContext();
    RequestQueue getRequestQueue();
    /**
     * Fills the service's injected members, so it must run before the service reads them.
     */
    void injectGcmIntentService(GcmIntentService inst);
    DriverRequestFactory getDriverRequestManager();
    DriverCodeManager getDriverCodeManager();
    AppsFlyerTracker getAdsManager();
    RideManager getRideManager();
    CarpoolRequestFactory getCarpoolRequestFactory();
    ServerBackend getServerBackend();
    NotificationHandler getNotificationHelper();
}
