/*
 * Provides a ContextNotifier for the application graph. Each get() reads a Context from its
 * provider and passes it to CarpoolApplicationModule.createPreferences, which returns a new
 * ContextNotifier. With the application module that Context is the application itself, so the
 * notifier is built on the application rather than an activity.
 */
package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolApplicationPreferencesFactory implements javax.inject.Provider<ContextNotifier> {
  private final CarpoolApplicationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CarpoolApplicationPreferencesFactory(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNotifier get() {
    return providePreferences(module, contextProvider.get());
  }

  public static CarpoolApplicationPreferencesFactory create(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CarpoolApplicationPreferencesFactory(module, contextProvider);
  }

  public static ContextNotifier providePreferences(CarpoolApplicationModule instance,
      Context context) {
    // A null here throws from the checkNotNull below.
    ContextNotifier preferences = instance.createPreferences(context);
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
