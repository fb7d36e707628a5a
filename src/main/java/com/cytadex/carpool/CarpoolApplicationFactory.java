/*
 * Provides the CarpoolApplication held by CarpoolApplicationModule, so injected code can get the
 * concrete application type rather than a plain Context. The same instance comes back on every
 * get(), since the module only returns its stored field.
 */
package com.cytadex.carpool;

public final class CarpoolApplicationFactory implements javax.inject.Provider<CarpoolApplication> {
  private final CarpoolApplicationModule module;

  public CarpoolApplicationFactory(CarpoolApplicationModule module) {
    this.module = module;
  }

  @Override
  public CarpoolApplication get() {
    return provideApplication(module);
  }

  public static CarpoolApplicationFactory create(CarpoolApplicationModule module) {
    return new CarpoolApplicationFactory(module);
  }

  public static CarpoolApplication provideApplication(CarpoolApplicationModule instance) {
    CarpoolApplication application = instance.getApplication();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
