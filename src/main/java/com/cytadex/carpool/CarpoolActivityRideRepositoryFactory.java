package com.cytadex.carpool;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.ride.RideManager;

/**
 * Builds a DriverRequestFactory from four dependencies. The activity module has no method that
 * makes a RideManager, so rideServiceProvider must be supplied from outside it.
 */
public final class CarpoolActivityRideRepositoryFactory implements g.a.a<DriverRequestFactory> {
  private final CarpoolActivityModule module;

  private final g.a.a<RequestContext> dataSourceProvider;

  private final g.a.a<RequestQueue> queueProvider;

  private final g.a.a<ContextNotifier> preferencesProvider;

  private final g.a.a<RideManager> rideServiceProvider;

  public CarpoolActivityRideRepositoryFactory(CarpoolActivityModule module,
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
    // Each get() reads all four Provider fields again and constructs a new DriverRequestFactory.
    // Nothing is cached here.
    return provideRideRepository(module, dataSourceProvider.get(), queueProvider.get(), preferencesProvider.get(), rideServiceProvider.get());
  }

  public static CarpoolActivityRideRepositoryFactory create(CarpoolActivityModule module,
      g.a.a<RequestContext> dataSourceProvider, g.a.a<RequestQueue> queueProvider,
      g.a.a<ContextNotifier> preferencesProvider,
      g.a.a<RideManager> rideServiceProvider) {
    return new CarpoolActivityRideRepositoryFactory(module, dataSourceProvider, queueProvider, preferencesProvider, rideServiceProvider);
  }

  /**
   * Arguments go to createRideRepository in the same order.
   */
  public static DriverRequestFactory provideRideRepository(CarpoolActivityModule instance,
      RequestContext dataSource, RequestQueue queue, ContextNotifier preferences,
      RideManager rideService) {
    DriverRequestFactory driverRequestFactory = instance.createRideRepository(dataSource, queue, preferences, rideService);
    f.a.b.c(driverRequestFactory, "Cannot return null from a non-@Nullable @Provides method");
    return driverRequestFactory;
  }
}
