/*
 * Holds the CarpoolApplication and builds the application-wide objects the factories in this
 * package hand out. These are the application as CarpoolApplication and as Context, a
 * ContextNotifier, a NotificationHandler, a RequestContext, a DriverRequestFactory and a
 * RideManager. Every create method returns a new object per call, while getApplication and
 * getContext return the stored application.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.gcm.notification.NotificationHandler;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.commons.utils.Preconditions;

public class CarpoolApplicationModule {

    private final CarpoolApplication application;

    public CarpoolApplicationModule(CarpoolApplication application){
        Preconditions.checkNotNull(application, "application");
        this.application = application;
    }

    CarpoolApplication getApplication(){
        return application;
    }

    Context getContext() {
        return application;
    }

    ContextNotifier createPreferences(Context context) {
        return new ContextNotifier(context);
    }

    NotificationHandler createNotificationHelper() {
        return new NotificationHandler();
    }

    RequestContext createDataSource(Context context, ServerBackend config, UserContext session) {
        return new RequestContext(context, config, session);
    }

    DriverRequestFactory createRideRepository(RequestContext dataSource, RequestQueue queue, ContextNotifier preferences, RideManager rideService) {
        return new DriverRequestFactory(dataSource, queue, preferences, rideService);
    }

    /**
     * RideManager needs a RequestContext, and createRideRepository takes both, so a
     * DriverRequestFactory can only be built after a RideManager and its RequestContext exist.
     */
    RideManager createRideService(Context context, RequestContext dataSource, RequestQueue queue) {
        return new RideManager(context, dataSource, queue);
    }
}
