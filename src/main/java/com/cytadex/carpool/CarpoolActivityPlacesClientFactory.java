package com.cytadex.carpool;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class CarpoolActivityPlacesClientFactory implements g.a.a<PlacesClient> {
  private final CarpoolActivityModule module;

  private final g.a.a<Context> contextProvider;

  public CarpoolActivityPlacesClientFactory(CarpoolActivityModule module,
      g.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // A new PlacesClient is created per get(). The context comes from contextProvider at that
    // moment, not at construction.
    return providePlacesClient(module, contextProvider.get());
  }

  public static CarpoolActivityPlacesClientFactory create(CarpoolActivityModule module,
      g.a.a<Context> contextProvider) {
    return new CarpoolActivityPlacesClientFactory(module, contextProvider);
  }

  /**
   * Places must be initialized before this runs, or client creation fails.
   */
  public static PlacesClient providePlacesClient(CarpoolActivityModule instance, Context context) {
    PlacesClient placesClient = instance.createPlacesClient(context);
    f.a.b.c(placesClient, "Cannot return null from a non-@Nullable @Provides method");
    return placesClient;
  }
}
