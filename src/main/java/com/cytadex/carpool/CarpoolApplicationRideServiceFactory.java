package com.cytadex.carpool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.ride.RideManager;

/**
 * RideManager needs a RequestContext, and DriverRequestFactory needs a RideManager, so these
 * inputs must exist before a ride repository can be built.
 */
public final class CarpoolApplicationRideServiceFactory implements g.a.a<RideManager> {
  private final CarpoolApplicationModule module;

  private final g.a.a<Context> contextProvider;

  private final g.a.a<RequestContext> dataSourceProvider;

  private final g.a.a<RequestQueue> queueProvider;

  public CarpoolApplicationRideServiceFactory(CarpoolApplicationModule module,
      g.a.a<Context> contextProvider, g.a.a<RequestContext> dataSourceProvider,
      g.a.a<RequestQueue> queueProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public RideManager get() {
    // Context, data source and queue are fetched per call, and a new RideManager results each
    // time.
    return provideRideService(module, contextProvider.get(), dataSourceProvider.get(), queueProvider.get());
  }

  public static CarpoolApplicationRideServiceFactory create(CarpoolApplicationModule module,
      g.a.a<Context> contextProvider, g.a.a<RequestContext> dataSourceProvider,
      g.a.a<RequestQueue> queueProvider) {
    return new CarpoolApplicationRideServiceFactory(module, contextProvider, dataSourceProvider, queueProvider);
  }

  public static RideManager provideRideService(CarpoolApplicationModule instance, Context context,
      RequestContext dataSource, RequestQueue queue) {
    RideManager rideManager = instance.createRideService(context, dataSource, queue);
    f.a.b.c(rideManager, "Cannot return null from a non-@Nullable @Provides method");
    return rideManager;
  }
}
