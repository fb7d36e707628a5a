package com.cytadex.carpool.search;

import android.content.Context;

import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.carpool.util.ServerId;

import app.observable.store.ListStore;
import app.observable.store.WindowStore;

import java.util.HashMap;
import java.util.Map;

/**
 * A history store that tracks the google locations searched by the user.
 */
public class SearchHistory extends WindowStore<LocationDescriptor> {

    /** Maximum number of locations to keep in the history */
    private static final int MAX_HISTORY_SIZE = 7;

    /**
     * Creates a new {@link SearchHistory} instance.
     *
     * @param context the application context instance.
     * @param metroId the metro id to use as the history scope.
     */
    public SearchHistory(Context context, ServerId metroId) {
        // The window holds at most MAX_HISTORY_SIZE (7) locations for one metro.
        super(createStorage(context, metroId), MAX_HISTORY_SIZE);
    }

    private static ListStore<LocationDescriptor> createStorage(Context context, ServerId metroId) {
        // Keying store by metro id makes sure different metros have independent history
        return new MetroScopedStore<>(context, "carpool_driver_google_search_location_history", metroId,
            LocationDescriptor.DESERIALIZER, LocationDescriptor.SERIALIZER);
    }

    /** Returns the search-history instance for the user's current metro */
    public static SearchHistory forMetro(UserContext userSession, Context context) {
        final ServerId metroId = userSession.getUserInfo().getMetroId();

        // Instances are cached for the life of the process, one per metro id, so all screens share
        // the same window.
        final Map<ServerId, SearchHistory> instancesByMetro = SearchHistory.instancesByMetro;

        SearchHistory instance = instancesByMetro.get(metroId);
        if (instance == null) {
            // The application context is used because the cached instance outlives any single
            // activity.
            instance = new SearchHistory(context.getApplicationContext(), metroId);

            // Prepared once, before caching, so every later lookup returns an already prepared
            // instance.
            instance.prepare();
            instancesByMetro.put(metroId, instance);
        }

        return instance;
    }

    /**
     * Retains a reference to every created history store, by the ID of the metro it represents
     */
    private static final Map<ServerId, SearchHistory> instancesByMetro = new HashMap<>();
}
