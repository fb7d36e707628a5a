/*
 * Dagger factory for DriverCodeManager, which needs both the user SharedPreferences and a
 * CarpoolRequestFactory. get() resolves the two providers in that order and passes them with the
 * module to proxyCoupons, which calls PrefsModule.createCoupons and null-checks the result.
 * AdsFactory takes its DriverCodeManager from a Provider of this type when building a tracker.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.coupons.DriverCodeManager;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class CouponsFactory implements Factory<DriverCodeManager> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<CarpoolRequestFactory> requestSenderProvider;

  public CouponsFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider,
      Provider<CarpoolRequestFactory> requestSenderProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  @Override
  public DriverCodeManager get() {
    return proxyCoupons(module, prefsProvider.get(), requestSenderProvider.get());
  }

  public static CouponsFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider, Provider<CarpoolRequestFactory> requestSenderProvider) {
    return new CouponsFactory(module, prefsProvider, requestSenderProvider);
  }

  /**
   * Static helper usable without a factory; a null manager from the module is rejected.
   */
  public static DriverCodeManager proxyCoupons(PrefsModule instance, SharedPreferences prefs,
      CarpoolRequestFactory requestSender) {
    return Preconditions.checkNotNull(instance.createCoupons(prefs, requestSender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
