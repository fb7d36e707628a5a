/*
 * Provides an AutocompleteSessionToken by asking CarpoolActivityModule.createSessionToken, which
 * the shown module answers with AutocompleteSessionToken.newInstance(). No other input is needed,
 * so the module is the only state. Each get() therefore returns a new token rather than reusing
 * one.
 */
package com.cytadex.carpool;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class CarpoolActivitySessionFactory implements javax.inject.Provider<AutocompleteSessionToken> {
  private final CarpoolActivityModule module;

  public CarpoolActivitySessionFactory(CarpoolActivityModule module) {
    this.module = module;
  }

  @Override
  public AutocompleteSessionToken get() {
    return provideSessionToken(module);
  }

  public static CarpoolActivitySessionFactory create(CarpoolActivityModule module) {
    return new CarpoolActivitySessionFactory(module);
  }

  public static AutocompleteSessionToken provideSessionToken(CarpoolActivityModule instance) {
    AutocompleteSessionToken autocompleteSessionToken = instance.createSessionToken();
    dagger.internal.Preconditions.checkNotNull(autocompleteSessionToken, "Cannot return null from a non-@Nullable @Provides method");
    return autocompleteSessionToken;
  }
}
