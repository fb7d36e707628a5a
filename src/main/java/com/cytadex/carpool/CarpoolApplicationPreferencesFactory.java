package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolApplicationPreferencesFactory implements g.a.a<ContextNotifier> {
  private final CarpoolApplicationModule module;

  private final g.a.a<Context> contextProvider;

  public CarpoolApplicationPreferencesFactory(CarpoolApplicationModule module,
      g.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNotifier get() {
    // Each call builds a new ContextNotifier on the context contextProvider yields at that moment.
    return providePreferences(module, contextProvider.get());
  }

  public static CarpoolApplicationPreferencesFactory create(CarpoolApplicationModule module,
      g.a.a<Context> contextProvider) {
    return new CarpoolApplicationPreferencesFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a context and the module.
   */
  public static ContextNotifier providePreferences(CarpoolApplicationModule instance,
      Context context) {
    ContextNotifier preferences = instance.createPreferences(context);
    f.a.b.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
