/*
 * Static helpers that write dependencies straight into CreateUserFragment fields; each method is a
 * single field assignment with no checks.
 */
package com.cytadex.carpool.registration;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

public final class CreateUserFragmentInjector {

  public static void injectUserContext(CreateUserFragment createUserFragment, UserContext userContext) {
    createUserFragment.sessionState = userContext;
  }

  /**
   * The request factory is stored in the fragment field named metroSelector.
   */
  public static void injectCarpoolRequestFactory(CreateUserFragment createUserFragment, CarpoolRequestFactory carpoolRequestFactory) {
    createUserFragment.metroSelector = carpoolRequestFactory;
  }
}
