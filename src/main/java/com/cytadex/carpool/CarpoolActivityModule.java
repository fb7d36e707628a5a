/*
 * Holds one CarpoolActivity and builds from it the objects the activity-scope factories hand out.
 * These are the activity as Context, a ContextNotifier, a Places autocomplete session token, a
 * PlacesClient, a RequestContext and a DriverRequestFactory. Each factory in this package calls
 * one of these package-private methods and null-checks its result.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.commons.utils.Preconditions;

public class CarpoolActivityModule {

    private final CarpoolActivity activity;

    public CarpoolActivityModule(CarpoolActivity activity) {
        Preconditions.checkNotNull(activity, "activity");
        this.activity = activity;
    }

    /**
     * Returns the activity itself, so everything built from this Context holds a reference to the
     * activity.
     */
    Context getContext() {
        return activity;
    }

    ContextNotifier createPreferences(Context context) {
        return new ContextNotifier(context);
    }


    /**
     * Makes a fresh token on every call.
     */
    AutocompleteSessionToken createSessionToken() {
        return AutocompleteSessionToken.newInstance();
    }


    /**
     * Places.createClient requires Places to have been initialized first.
     */
    PlacesClient createPlacesClient(Context context) {
        return Places.createClient(context);
    }

    RequestContext createDataSource(Context context, ServerBackend config, UserContext session) {
        return new RequestContext(context, config, session);
    }

    DriverRequestFactory createRideRepository(RequestContext dataSource, RequestQueue queue, ContextNotifier preferences, RideManager rideService) {
        return new DriverRequestFactory(dataSource, queue, preferences, rideService);
    }
}
