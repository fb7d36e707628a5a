package com.cytadex.carpool;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.ride.RideManager;

/**
 * Built the same way as the activity-level factory, but tied to CarpoolApplicationModule, whose
 * createRideRepository takes identical arguments.
 */
public final class CarpoolApplicationRideRepositoryFactory implements g.a.a<DriverRequestFactory> {
  private final CarpoolApplicationModule module;

  private final g.a.a<RequestContext> dataSourceProvider;

  private final g.a.a<RequestQueue> queueProvider;

  private final g.a.a<ContextNotifier> preferencesProvider;

  private final g.a.a<RideManager> rideServiceProvider;

  public CarpoolApplicationRideRepositoryFactory(CarpoolApplicationModule module,
      g.a.a<RequestContext> dataSourceProvider, g.a.a<RequestQueue> queueProvider,
      g.a.a<ContextNotifier> preferencesProvider,
      g.a.a<RideManager> rideServiceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.queueProvider = queueProvider;
    this.preferencesProvider = preferencesProvider;
    this.rideServiceProvider = rideServiceProvider;
  }

  @Override
  public DriverRequestFactory get() {
    // All four fields are read on every call, so each get() yields a new DriverRequestFactory
    // built from whatever those sources return at that moment.
    return provideRideRepository(module, dataSourceProvider.get(), queueProvider.get(), preferencesProvider.get(), rideServiceProvider.get());
  }

  public static CarpoolApplicationRideRepositoryFactory create(CarpoolApplicationModule module,
      g.a.a<RequestContext> dataSourceProvider, g.a.a<RequestQueue> queueProvider,
      g.a.a<ContextNotifier> preferencesProvider,
      g.a.a<RideManager> rideServiceProvider) {
    return new CarpoolApplicationRideRepositoryFactory(module, dataSourceProvider, queueProvider, preferencesProvider, rideServiceProvider);
  }

  /**
   * The arguments are passed on unchanged, in order: dataSource, queue, preferences, rideService.
   */
  public static DriverRequestFactory provideRideRepository(CarpoolApplicationModule instance,
      RequestContext dataSource, RequestQueue queue, ContextNotifier preferences,
      RideManager rideService) {
    DriverRequestFactory driverRequestFactory = instance.createRideRepository(dataSource, queue, preferences, rideService);
    f.a.b.c(driverRequestFactory, "Cannot return null from a non-@Nullable @Provides method");
    return driverRequestFactory;
  }
}
