/*
 * Dagger factory for ProfileInfo: get() resolves SharedPreferences and passes it with the module
 * to proxyProfileInfo, which calls PrefsModule.createProfileInfo and null-checks the result. A new
 * ProfileInfo is built on every get().
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class ProfileInfoFactory implements Factory<ProfileInfo> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public ProfileInfoFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProfileInfo get() {
    return proxyProfileInfo(module, prefsProvider.get());
  }

  public static ProfileInfoFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new ProfileInfoFactory(module, prefsProvider);
  }

  /**
   * Static entry usable without a factory; a null module result is rejected.
   */
  public static ProfileInfo proxyProfileInfo(PrefsModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.createProfileInfo(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
