/*
 * Provides a PlacesClient by taking a Context from the injected provider and passing it to
 * CarpoolActivityModule.createPlacesClient. Each get() resolves the context again and asks the
 * module for a client, which the module shown creates anew with Places.createClient. A null client
 * fails at dagger's checkNotNull.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class CarpoolActivityPlacesClientFactory implements javax.inject.Provider<PlacesClient> {
  private final CarpoolActivityModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CarpoolActivityPlacesClientFactory(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // The context provider is queried on every call, not once at construction.
    return providePlacesClient(module, contextProvider.get());
  }

  public static CarpoolActivityPlacesClientFactory create(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CarpoolActivityPlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(CarpoolActivityModule instance, Context context) {
    PlacesClient placesClient = instance.createPlacesClient(context);
    dagger.internal.Preconditions.checkNotNull(placesClient, "Cannot return null from a non-@Nullable @Provides method");
    return placesClient;
  }
}
