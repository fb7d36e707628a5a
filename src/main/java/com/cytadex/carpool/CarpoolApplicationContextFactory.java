/*
 * Supplies the Context from CarpoolApplicationModule, which the shown module returns as the
 * CarpoolApplication itself. Providers built on it therefore receive the application rather than
 * an activity. A null fails dagger's checkNotNull.
 */
package com.cytadex.carpool;

import android.content.Context;

public final class CarpoolApplicationContextFactory implements javax.inject.Provider<Context> {
  private final CarpoolApplicationModule module;

  public CarpoolApplicationContextFactory(CarpoolApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CarpoolApplicationContextFactory create(CarpoolApplicationModule module) {
    return new CarpoolApplicationContextFactory(module);
  }

  public static Context provideContext(CarpoolApplicationModule instance) {
    Context context = instance.getContext();
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
