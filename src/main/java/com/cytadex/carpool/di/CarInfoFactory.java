/*
 * Dagger factory for CarInfo: get() resolves SharedPreferences from its provider and delegates to
 * the static proxyCarInfo, which calls PrefsModule.createCarInfo and null-checks the result. A
 * fresh CarInfo is built on each get().
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class CarInfoFactory implements Factory<CarInfo> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public CarInfoFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CarInfo get() {
    return proxyCarInfo(module, prefsProvider.get());
  }

  public static CarInfoFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new CarInfoFactory(module, prefsProvider);
  }

  /**
   * Usable without a factory instance; a null module result is rejected.
   */
  public static CarInfo proxyCarInfo(PrefsModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.createCarInfo(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
