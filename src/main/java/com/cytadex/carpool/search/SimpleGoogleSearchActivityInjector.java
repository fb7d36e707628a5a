package com.cytadex.carpool.search;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

/**
 * Assigns injected dependencies to {@link SimpleGoogleSearchActivity}.
 */
public final class SimpleGoogleSearchActivityInjector {

  /**
   * Each setter writes one activity field directly, so these fields must stay visible to this
   * package.
   */
  public static void setPlacesClient(SimpleGoogleSearchActivity injectee, PlacesClient object) {
    injectee.placesClient = object;
  }

  public static void setSessionToken(SimpleGoogleSearchActivity injectee, AutocompleteSessionToken object) {
    injectee.sessionToken = object;
  }

  /**
   * Despite its name, this sets the userSession field.
   */
  public static void setLocationHelper(SimpleGoogleSearchActivity injectee, UserContext object) {
    injectee.userSession = object;
  }

  /**
   * Stores the CarpoolRequestFactory in the requestManager field.
   */
  public static void setConfig(SimpleGoogleSearchActivity injectee, CarpoolRequestFactory object) {
    injectee.requestManager = object;
  }
}
