/*
 * Provides a ContextNotifier by resolving a Context and handing it to
 * CarpoolActivityModule.createPreferences, whose shown body returns a new ContextNotifier each
 * time. Every get() therefore yields a distinct instance unless the caller keeps the result.
 */
package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolActivityPreferencesFactory implements javax.inject.Provider<ContextNotifier> {
  private final CarpoolActivityModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CarpoolActivityPreferencesFactory(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNotifier get() {
    return providePreferences(module, contextProvider.get());
  }

  public static CarpoolActivityPreferencesFactory create(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CarpoolActivityPreferencesFactory(module, contextProvider);
  }

  public static ContextNotifier providePreferences(CarpoolActivityModule instance,
      Context context) {
    // A null here makes dagger's checkNotNull throw NullPointerException with the message below.
    ContextNotifier preferences = instance.createPreferences(context);
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
