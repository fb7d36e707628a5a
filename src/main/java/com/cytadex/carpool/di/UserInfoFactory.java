/*
 * Dagger factory for UserInfo: get() resolves SharedPreferences and passes it with the module to
 * proxyUserInfo, which calls PrefsModule.createUserInfo and null-checks the result. Each get()
 * builds a new UserInfo.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class UserInfoFactory implements Factory<UserInfo> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public UserInfoFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserInfo get() {
    return proxyUserInfo(module, prefsProvider.get());
  }

  public static UserInfoFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new UserInfoFactory(module, prefsProvider);
  }

  /**
   * Static helper usable without a factory instance; a null from the module is rejected.
   */
  public static UserInfo proxyUserInfo(PrefsModule instance, SharedPreferences pref) {
    return Preconditions.checkNotNull(instance.createUserInfo(pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
