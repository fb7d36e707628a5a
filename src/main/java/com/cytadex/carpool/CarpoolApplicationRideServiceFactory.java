/*
 * Provides a RideManager for the application graph by reading a Context, a RequestContext and a
 * Volley RequestQueue from providers. It passes them to
 * CarpoolApplicationModule.createRideService, which the shown module answers with a new
 * RideManager. Values are resolved on each get() call and never stored here. The static create and
 * provideRideService offer the same path with or without a factory instance.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.ride.RideManager;

public final class CarpoolApplicationRideServiceFactory implements javax.inject.Provider<RideManager> {
  private final CarpoolApplicationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<RequestContext> dataSourceProvider;

  private final javax.inject.Provider<RequestQueue> queueProvider;

  public CarpoolApplicationRideServiceFactory(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RequestContext> dataSourceProvider,
      javax.inject.Provider<RequestQueue> queueProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public RideManager get() {
    // Resolution order is context, dataSource, queue; a provider that throws stops the rest, and
    // no RideManager is created.
    return provideRideService(module, contextProvider.get(), dataSourceProvider.get(), queueProvider.get());
  }

  public static CarpoolApplicationRideServiceFactory create(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RequestContext> dataSourceProvider,
      javax.inject.Provider<RequestQueue> queueProvider) {
    return new CarpoolApplicationRideServiceFactory(module, contextProvider, dataSourceProvider, queueProvider);
  }

  public static RideManager provideRideService(CarpoolApplicationModule instance, Context context,
      RequestContext dataSource, RequestQueue queue) {
    RideManager rideManager = instance.createRideService(context, dataSource, queue);
    // A null from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(rideManager, "Cannot return null from a non-@Nullable @Provides method");
    return rideManager;
  }
}
