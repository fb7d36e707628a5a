/*
 * Supplies AppsFlyerTracker instances to Dagger by delegating to PrefsModule.createAds. get()
 * pulls a DriverCodeManager from the injected provider and hands it, with the module, to the
 * static proxyAds. proxyAds makes the module call and null-checks the result, and create() wires
 * the module and provider into a new factory.
 */
package com.cytadex.carpool.di;

import com.cytadex.carpool.ads.AppsFlyerTracker;
import com.cytadex.carpool.coupons.DriverCodeManager;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class AdsFactory implements Factory<AppsFlyerTracker> {
  private final PrefsModule module;

  private final Provider<DriverCodeManager> couponsProvider;

  public AdsFactory(PrefsModule module, Provider<DriverCodeManager> couponsProvider) {
    this.module = module;
    this.couponsProvider = couponsProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    // Resolves a DriverCodeManager from its provider on every call, then builds a new AppsFlyerTracker;
    // nothing is cached here.
    return proxyAds(module, couponsProvider.get());
  }

  public static AdsFactory create(PrefsModule module,
      Provider<DriverCodeManager> couponsProvider) {
    return new AdsFactory(module, couponsProvider);
  }

  public static AppsFlyerTracker proxyAds(PrefsModule instance, DriverCodeManager coupons) {
    return Preconditions.checkNotNull(instance.createAds(coupons), "Cannot return null from a non-@Nullable @Provides method");
  }
}
