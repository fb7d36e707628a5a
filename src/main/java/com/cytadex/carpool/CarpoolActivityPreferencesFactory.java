package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolActivityPreferencesFactory implements g.a.a<ContextNotifier> {
  private final CarpoolActivityModule module;

  private final g.a.a<Context> contextProvider;

  public CarpoolActivityPreferencesFactory(CarpoolActivityModule module,
      g.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNotifier get() {
    // The context is taken from contextProvider on every call, so each get() builds a new
    // ContextNotifier around whatever context it yields.
    return providePreferences(module, contextProvider.get());
  }

  public static CarpoolActivityPreferencesFactory create(CarpoolActivityModule module,
      g.a.a<Context> contextProvider) {
    return new CarpoolActivityPreferencesFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the context is already at hand.
   */
  public static ContextNotifier providePreferences(CarpoolActivityModule instance,
      Context context) {
    ContextNotifier preferences = instance.createPreferences(context);
    f.a.b.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
