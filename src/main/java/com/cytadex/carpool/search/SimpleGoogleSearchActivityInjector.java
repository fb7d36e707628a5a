/*
 * Static setters that write injected dependencies straight into SimpleGoogleSearchActivity's
 * fields. Each setter writes one field, so the calls can run in any order, and the fields must be
 * reachable from this package.
 */
package com.cytadex.carpool.search;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

/**
 * Assigns injected dependencies to {@link SimpleGoogleSearchActivity}.
 */
public final class SimpleGoogleSearchActivityInjector {

  public static void injectPlacesClient(SimpleGoogleSearchActivity injectee, PlacesClient object) {
    injectee.placesClient = object;
  }

  public static void injectSessionToken(SimpleGoogleSearchActivity injectee, AutocompleteSessionToken object) {
    injectee.sessionToken = object;
  }

  /**
   * The field names differ from the types: UserContext goes into userSession, and
   * CarpoolRequestFactory goes into requestManager.
   */
  public static void injectUserContext(SimpleGoogleSearchActivity injectee, UserContext object) {
    injectee.userSession = object;
  }

  public static void injectCarpoolRequestFactory(SimpleGoogleSearchActivity injectee, CarpoolRequestFactory object) {
    injectee.requestManager = object;
  }
}
