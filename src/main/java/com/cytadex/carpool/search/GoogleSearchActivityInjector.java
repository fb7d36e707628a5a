/*
 * Static setters that each write one dependency into a field of a given GoogleSearchActivity, with
 * no checks on either argument.
 */
package com.cytadex.carpool.search;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.di.UserContext;

/**
 * Sets the dependencies of a {@link GoogleSearchActivity}.
 */
public final class GoogleSearchActivityInjector {

    public static void injectPlacesClient(GoogleSearchActivity instance, PlacesClient placesClient) {
        instance.placesClient = placesClient;
    }

    public static void injectSessionToken(GoogleSearchActivity instance, AutocompleteSessionToken sessionToken) {
        instance.sessionToken = sessionToken;
    }

    public static void injectUserContext(GoogleSearchActivity instance, UserContext userContext) {
        // The UserContext goes into the field named historyProvider, not a field named after its
        // type.
        instance.historyProvider = userContext;
    }
}
