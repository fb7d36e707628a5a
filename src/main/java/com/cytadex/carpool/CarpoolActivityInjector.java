/*
 * Stores the given ContextNotifier in the activity's analyticsSession field.
 */
package com.cytadex.carpool;

public final class CarpoolActivityInjector {
  public static void injectPreferences(CarpoolActivity instance, ContextNotifier preferences) {
    instance.analyticsSession = preferences;
  }
}
