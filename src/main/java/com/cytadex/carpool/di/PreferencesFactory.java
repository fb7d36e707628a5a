/*
 * Dagger factory for the root SharedPreferences that the wrappers in this package read: get()
 * resolves a Context and hands it to proxyUserPreferences, which calls
 * PrefsModule.getUserPreferences and null-checks the result.
 */
package com.cytadex.carpool.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(PrefsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyUserPreferences(module, contextProvider.get());
  }

  public static PreferencesFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  /**
   * The preferences come from Context.getSharedPreferences with the name "user", so repeated calls
   * share the same underlying store.
   */
  public static SharedPreferences proxyUserPreferences(PrefsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getUserPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
