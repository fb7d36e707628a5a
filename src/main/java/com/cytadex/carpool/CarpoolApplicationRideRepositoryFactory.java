/*
 * Provides a DriverRequestFactory for the application graph by resolving a RequestContext, a
 * Volley RequestQueue, a ContextNotifier and a RideManager from their providers. These are handed
 * to CarpoolApplicationModule.createRideRepository. Every get() resolves all four afresh, and the
 * shown module builds a new DriverRequestFactory each time. If rideServiceProvider is a
 * CarpoolApplicationRideServiceFactory, it asks for its own RequestContext, so a graph without
 * caching builds two RequestContext objects for one get().
 */
package com.cytadex.carpool;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.ride.RideManager;

public final class CarpoolApplicationRideRepositoryFactory implements javax.inject.Provider<DriverRequestFactory> {
  private final CarpoolApplicationModule module;

  private final javax.inject.Provider<RequestContext> dataSourceProvider;

  private final javax.inject.Provider<RequestQueue> queueProvider;

  private final javax.inject.Provider<ContextNotifier> preferencesProvider;

  private final javax.inject.Provider<RideManager> rideServiceProvider;

  public CarpoolApplicationRideRepositoryFactory(CarpoolApplicationModule module,
      javax.inject.Provider<RequestContext> dataSourceProvider, javax.inject.Provider<RequestQueue> queueProvider,
      javax.inject.Provider<ContextNotifier> preferencesProvider,
      javax.inject.Provider<RideManager> rideServiceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.queueProvider = queueProvider;
    this.preferencesProvider = preferencesProvider;
    this.rideServiceProvider = rideServiceProvider;
  }

  @Override
  public DriverRequestFactory get() {
    // Resolution order is dataSource, queue, preferences, rideService. A provider that throws
    // stops the rest, and nothing is built.
    return provideRideRepository(module, dataSourceProvider.get(), queueProvider.get(), preferencesProvider.get(), rideServiceProvider.get());
  }

  public static CarpoolApplicationRideRepositoryFactory create(CarpoolApplicationModule module,
      javax.inject.Provider<RequestContext> dataSourceProvider, javax.inject.Provider<RequestQueue> queueProvider,
      javax.inject.Provider<ContextNotifier> preferencesProvider,
      javax.inject.Provider<RideManager> rideServiceProvider) {
    return new CarpoolApplicationRideRepositoryFactory(module, dataSourceProvider, queueProvider, preferencesProvider, rideServiceProvider);
  }

  public static DriverRequestFactory provideRideRepository(CarpoolApplicationModule instance,
      RequestContext dataSource, RequestQueue queue, ContextNotifier preferences,
      RideManager rideService) {
    DriverRequestFactory driverRequestFactory = instance.createRideRepository(dataSource, queue, preferences, rideService);
    dagger.internal.Preconditions.checkNotNull(driverRequestFactory, "Cannot return null from a non-@Nullable @Provides method");
    return driverRequestFactory;
  }
}
