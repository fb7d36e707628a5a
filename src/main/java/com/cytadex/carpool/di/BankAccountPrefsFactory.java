/*
 * Dagger factory for BankAccountPrefs: each get() asks the SharedPreferences provider for an
 * instance and passes it with the module to proxyBankAccountPrefs, which calls
 * PrefsModule.createBankAccountPrefs and null-checks the result. Nothing is cached, so each call
 * builds a new wrapper over the provided preferences.
 */
package com.cytadex.carpool.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class BankAccountPrefsFactory implements Factory<BankAccountPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public BankAccountPrefsFactory(PrefsModule module, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BankAccountPrefs get() {
    return proxyBankAccountPrefs(module, prefsProvider.get());
  }

  public static BankAccountPrefsFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new BankAccountPrefsFactory(module, prefsProvider);
  }

  /**
   * Being static, it can be called without a factory instance when the preferences are already at
   * hand.
   */
  public static BankAccountPrefs proxyBankAccountPrefs(PrefsModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.createBankAccountPrefs(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
