package com.cytadex.carpool;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.ads.AppsFlyerTracker;
import com.cytadex.carpool.api.BackendModule;
import com.cytadex.carpool.api.BackendProvider;
import com.cytadex.carpool.api.RequestQueueProvider;
import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request2.requests.RequestSender;
import com.cytadex.carpool.api.request2.rides.RideRepository;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.di.AdsFactory;
import com.cytadex.carpool.di.BankAccountPrefs;
import com.cytadex.carpool.di.BankAccountPrefsFactory;
import com.cytadex.carpool.di.CarInfo;
import com.cytadex.carpool.di.CarInfoFactory;
import com.cytadex.carpool.di.CouponsFactory;
import com.cytadex.carpool.di.DriverConfirmationInfo;
import com.cytadex.carpool.di.DriverConfirmationInfoFactory;
import com.cytadex.carpool.di.PreferencesFactory;
import com.cytadex.carpool.di.PrefsModule;
import com.cytadex.carpool.di.ProfileInfo;
import com.cytadex.carpool.di.ProfileInfoFactory;
import com.cytadex.carpool.di.RequestSenderFactory;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.di.UserContextFactory;
import com.cytadex.carpool.di.UserInfo;
import com.cytadex.carpool.di.UserInfoFactory;
import com.cytadex.carpool.gcm.GcmIntentService;
import com.cytadex.carpool.gcm.GcmIntentServiceAccessor;
import com.cytadex.carpool.gcm.notification.NotificationHandler;
import com.cytadex.carpool.ride.RideManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component graph. Every provider wrapped in DoubleCheck creates its instance lazily on first
 * get() and then returns that same instance for the life of this component.
 */
public final class DaggerCarpoolComponent implements CarpoolApplicationComponent {
  private Provider<NotificationHandler> carpoolApplicationNotificationProvider;

  private Provider<Context> carpoolApplicationContextProvider;

  private Provider<RequestQueue> requestQueueProvider;

  private Provider<ServerBackend> backendProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<UserInfo> carpoolServiceProvider;

  private Provider<ProfileInfo> userDataServiceProvider;

  private Provider<CarInfo> rideRepositoryProvider;

  private Provider<BankAccountPrefs> carpoolApiProvider;

  private Provider<DriverConfirmationInfo> driverConfirmationInfoProvider;

  private Provider<UserContext> carpoolServiceInstanceProvider;

  private Provider<RequestContext> carpoolApplicationDataSourceProvider;

  private Provider<ContextNotifier> carpoolApplicationPreferencesProvider;

  private Provider<RequestSender> requestSenderProvider;

  private Provider<RideManager> carpoolApplicationRideServiceProvider;

  private Provider<RideRepository> carpoolApplicationRideRepositoryProvider;

  private Provider<DriverCodeManager> couponsManagerProvider;

  private Provider<AppsFlyerTracker> adsManagerProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand when it is created. A
   * provider must be assigned before any line that passes it on, or the later factory is handed
   * null.
   */
  private void initialize(final CarpoolApplicationModule carpoolApplicationModuleParam,
      final PrefsModule carpoolModuleParam, final BackendModule appModuleParam) {
    this.carpoolApplicationNotificationProvider = DoubleCheck.provider(CarpoolApplicationNotificationFactory.create(carpoolApplicationModuleParam));
    this.carpoolApplicationContextProvider = DoubleCheck.provider(CarpoolApplicationContextFactory.create(carpoolApplicationModuleParam));
    DoubleCheck.provider(CarpoolApplicationFactory.create(carpoolApplicationModuleParam));
    this.requestQueueProvider = DoubleCheck.provider(RequestQueueProvider.create(appModuleParam, carpoolApplicationContextProvider));
    this.backendProvider = DoubleCheck.provider(BackendProvider.create(appModuleParam));
    // This one is not wrapped in DoubleCheck, so each get() asks the factory again rather than
    // reusing a cached instance.
    this.preferencesProvider = PreferencesFactory.create(carpoolModuleParam, carpoolApplicationContextProvider);
    this.carpoolServiceProvider = DoubleCheck.provider(UserInfoFactory.create(carpoolModuleParam, preferencesProvider));
    this.userDataServiceProvider = DoubleCheck.provider(ProfileInfoFactory.create(carpoolModuleParam, preferencesProvider));
    this.rideRepositoryProvider = DoubleCheck.provider(CarInfoFactory.create(carpoolModuleParam, preferencesProvider));
    this.carpoolApiProvider = DoubleCheck.provider(BankAccountPrefsFactory.create(carpoolModuleParam, preferencesProvider));
    this.driverConfirmationInfoProvider = DoubleCheck.provider(DriverConfirmationInfoFactory.create(carpoolModuleParam, preferencesProvider));
    // Depends on the preferences-backed providers assigned just above, so it must stay after them.
    this.carpoolServiceInstanceProvider = DoubleCheck.provider(UserContextFactory.create(carpoolModuleParam, carpoolApplicationContextProvider, preferencesProvider, carpoolServiceProvider, userDataServiceProvider, rideRepositoryProvider, carpoolApiProvider, driverConfirmationInfoProvider));
    this.carpoolApplicationDataSourceProvider = DoubleCheck.provider(CarpoolApplicationDataSourceFactory.create(carpoolApplicationModuleParam, carpoolApplicationContextProvider, backendProvider, carpoolServiceInstanceProvider));
    this.carpoolApplicationPreferencesProvider = DoubleCheck.provider(CarpoolApplicationPreferencesFactory.create(carpoolApplicationModuleParam, carpoolApplicationContextProvider));
    // Needs the data source, the request queue and the preferences notifier, so it must come after
    // all three are assigned.
    this.requestSenderProvider = DoubleCheck.provider(RequestSenderFactory.create(carpoolModuleParam, carpoolApplicationDataSourceProvider, requestQueueProvider, carpoolApplicationPreferencesProvider));
    this.carpoolApplicationRideServiceProvider = DoubleCheck.provider(CarpoolApplicationRideServiceFactory.create(carpoolApplicationModuleParam, carpoolApplicationContextProvider, carpoolApplicationDataSourceProvider, requestQueueProvider));
    // Takes the ride service provider, so it has to be created after that provider.
    this.carpoolApplicationRideRepositoryProvider = DoubleCheck.provider(CarpoolApplicationRideRepositoryFactory.create(carpoolApplicationModuleParam, carpoolApplicationDataSourceProvider, requestQueueProvider, carpoolApplicationPreferencesProvider, carpoolApplicationRideServiceProvider));
    this.couponsManagerProvider = DoubleCheck.provider(CouponsFactory.create(carpoolModuleParam, preferencesProvider, requestSenderProvider));
    // Built on the coupons provider, so it must stay last.
    this.adsManagerProvider = DoubleCheck.provider(AdsFactory.create(carpoolModuleParam, couponsManagerProvider));
  }

  /**
   * Fills the service's notification helper from the component-wide instance and returns the same
   * object it was given.
   */
  private GcmIntentService injectGcmIntentServiceMembers(GcmIntentService instance) {
    GcmIntentServiceAccessor.setNotificationHelper(instance, carpoolApplicationNotificationProvider.get());
    return instance;
  }

  /**
   * Returns the single component-scoped instance; repeated calls give the same object.
   */
  @Override
  public UserContext getCarpoolService() {
    return carpoolServiceInstanceProvider.get();
  }

  @Override
  public RequestQueue getRequestQueue() {
    return requestQueueProvider.get();
  }

  @Override
  public void injectGcmIntentService(GcmIntentService intentService) {
    injectGcmIntentServiceMembers(intentService);
  }

  @Override
  public RideRepository getRideRepository() {
    return carpoolApplicationRideRepositoryProvider.get();
  }

  @Override
  public DriverCodeManager getCouponManager() {
    return couponsManagerProvider.get();
  }

  @Override
  public AppsFlyerTracker getAdsManager() {
    return adsManagerProvider.get();
  }

  @Override
  public RideManager getRideService() {
    return carpoolApplicationRideServiceProvider.get();
  }

  @Override
  public RequestSender getRidesViewModel() {
    return requestSenderProvider.get();
  }

  @Override
  public ServerBackend getServerConfig() {
    return backendProvider.get();
  }

  @Override
  public NotificationHandler getNotificationHelper() {
    return carpoolApplicationNotificationProvider.get();
  }

  private DaggerCarpoolComponent(CarpoolApplicationModule carpoolApplicationModuleParam,
      PrefsModule carpoolModuleParam, BackendModule appModuleParam) {
    initialize(carpoolApplicationModuleParam, carpoolModuleParam, appModuleParam);
  }

  /**
   * Only the application module can be supplied. The other two modules have no setter here, so
   * build() always creates fresh ones.
   */
  public static final class Builder {
    private CarpoolApplicationModule appDependencies;

    private PrefsModule carpoolModule;

    private BackendModule appModule;

    private Builder() {
    }

    public Builder setAppDependencies(CarpoolApplicationModule appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public CarpoolApplicationComponent build() {
      // The application module is required and must have been set before build().
      Preconditions.checkBuilderRequirement(appDependencies, CarpoolApplicationModule.class);
      if (carpoolModule == null) {
        this.carpoolModule = new PrefsModule();
      }
      if (appModule == null) {
        this.appModule = new BackendModule();
      }
      return new DaggerCarpoolComponent(appDependencies, carpoolModule, appModule);
    }
  }
}
