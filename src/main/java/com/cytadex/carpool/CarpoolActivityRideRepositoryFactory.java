/*
 * Provides an activity-scope DriverRequestFactory from four inputs: a RequestContext, a Volley
 * RequestQueue, a ContextNotifier and a RideManager, each pulled from its own provider. get()
 * resolves all four on every call and passes them to CarpoolActivityModule.createRideRepository,
 * which builds a new DriverRequestFactory. Each provider may in turn build its own value, so one
 * get() can create several objects.
 */
package com.cytadex.carpool;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.ride.RideManager;

public final class CarpoolActivityRideRepositoryFactory implements javax.inject.Provider<DriverRequestFactory> {
  private final CarpoolActivityModule module;

  private final javax.inject.Provider<RequestContext> dataSourceProvider;

  private final javax.inject.Provider<RequestQueue> queueProvider;

  private final javax.inject.Provider<ContextNotifier> preferencesProvider;

  private final javax.inject.Provider<RideManager> rideServiceProvider;

  public CarpoolActivityRideRepositoryFactory(CarpoolActivityModule module,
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
    // Arguments are resolved in the order dataSource, queue, preferences, rideService. If one
    // provider throws, the later ones are not called and no DriverRequestFactory is made.
    return provideRideRepository(module, dataSourceProvider.get(), queueProvider.get(), preferencesProvider.get(), rideServiceProvider.get());
  }

  public static CarpoolActivityRideRepositoryFactory create(CarpoolActivityModule module,
      javax.inject.Provider<RequestContext> dataSourceProvider, javax.inject.Provider<RequestQueue> queueProvider,
      javax.inject.Provider<ContextNotifier> preferencesProvider,
      javax.inject.Provider<RideManager> rideServiceProvider) {
    return new CarpoolActivityRideRepositoryFactory(module, dataSourceProvider, queueProvider, preferencesProvider, rideServiceProvider);
  }

  public static DriverRequestFactory provideRideRepository(CarpoolActivityModule instance,
      RequestContext dataSource, RequestQueue queue, ContextNotifier preferences,
      RideManager rideService) {
    DriverRequestFactory driverRequestFactory = instance.createRideRepository(dataSource, queue, preferences, rideService);
    // Guards against a null from the module: dagger's checkNotNull throws NullPointerException
    // with this message.
    dagger.internal.Preconditions.checkNotNull(driverRequestFactory, "Cannot return null from a non-@Nullable @Provides method");
    return driverRequestFactory;
  }
}
