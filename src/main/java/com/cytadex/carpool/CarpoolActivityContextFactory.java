/*
 * Hands out the Context held by CarpoolActivityModule as a javax.inject.Provider, so anything
 * asking for a Context gets the module's activity. A null from the module stops at dagger's
 * checkNotNull instead of being passed on.
 */
package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolActivityContextFactory implements javax.inject.Provider<Context> {
  private final CarpoolActivityModule module;

  public CarpoolActivityContextFactory(CarpoolActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CarpoolActivityContextFactory create(CarpoolActivityModule module) {
    return new CarpoolActivityContextFactory(module);
  }

  /**
   * Static so a caller can get the Context without making a factory instance.
   */
  public static Context provideContext(CarpoolActivityModule instance) {
    Context context = instance.getContext();
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
