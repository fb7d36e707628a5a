/*
 * Dagger factory for DriverConfirmationInfo: get() takes SharedPreferences from the injected
 * provider and delegates to proxyDriverConfirmationInfo, which calls
 * PrefsModule.createDriverConfirmationInfo and null-checks its result. create() only stores the
 * module and provider; no preferences are resolved until get().
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class DriverConfirmationInfoFactory implements Factory<DriverConfirmationInfo> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public DriverConfirmationInfoFactory(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DriverConfirmationInfo get() {
    return proxyDriverConfirmationInfo(module, prefsProvider.get());
  }

  public static DriverConfirmationInfoFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new DriverConfirmationInfoFactory(module, prefsProvider);
  }

  /**
   * Static, so it works with a preferences instance already in hand; a null from the module is
   * rejected.
   */
  public static DriverConfirmationInfo proxyDriverConfirmationInfo(PrefsModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.createDriverConfirmationInfo(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
