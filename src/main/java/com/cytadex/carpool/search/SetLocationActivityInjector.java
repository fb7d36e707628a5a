package com.cytadex.carpool.search;

import com.cytadex.carpool.di.UserContext;

/**
 * Assigns injected dependencies to {@link SetLocationActivity}.
 */
public final class SetLocationActivityInjector {

  /**
   * Assigns the given UserContext to the activity's session field.
   */
  public static void injectUserContext(SetLocationActivity injectee, UserContext object) {
    injectee.session = object;
  }
}
