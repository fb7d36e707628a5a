/*
 * Supplies the app's screens with their dependencies. The Builder collects an activity module and
 * an application component, and the constructor runs initialize once to build a graph of
 * providers. Each public inject method then hands one screen to a private helper, which pushes
 * values in through that screen's static injector class. Values come from two places: memoized
 * providers built from the module's factories, cached once per injector instance, and the
 * application component's getters, called afresh at each injection and null-checked. The nested
 * adapter classes turn component getters into Provider objects so the module factories can depend
 * on them.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.driver.requests.DriverRequestFactory;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.balance.TotalBalanceActivity;
import com.cytadex.carpool.balance.TotalBalanceActivityInjector;
import com.cytadex.carpool.bank.BankFragmentInjector;
import com.cytadex.carpool.bank.CreateBankAccountFragment;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.ConfirmedReferralCodeDialogFragment;
import com.cytadex.carpool.home.ConfirmedReferralCodeDialogHelper;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.HomePageActivityInjector;
import com.cytadex.carpool.home.RidesFragment;
import com.cytadex.carpool.home.RidesFragmentInjector;
import com.cytadex.carpool.home.SendCouponCodeDialogFragment;
import com.cytadex.carpool.home.SendCouponCodeDialogFragmentInjector;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.home.SplashScreenActivityInjector;
import com.cytadex.carpool.profile.ProfileActivity;
import com.cytadex.carpool.profile.ProfileActivityFieldSetter;
import com.cytadex.carpool.registration.CreateUserFragment;
import com.cytadex.carpool.registration.CreateUserFragmentInjector;
import com.cytadex.carpool.registration.EnterPhoneFragment;
import com.cytadex.carpool.registration.EnterPhoneFragmentInjector;
import com.cytadex.carpool.registration.PhoneValidationFragment;
import com.cytadex.carpool.registration.PhoneValidationFragmentInjector;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.carpool.registration.RegistrationActivityInjector;
import com.cytadex.carpool.registration.RegistrationProfileFragment;
import com.cytadex.carpool.registration.RegistrationProfileFragmentInjector;
import com.cytadex.carpool.registration.RegistrationRideScheduleFragment;
import com.cytadex.carpool.registration.RegistrationRideScheduleFragmentInjector;
import com.cytadex.carpool.registration.SocialLoginFragment;
import com.cytadex.carpool.registration.SocialLoginFragmentInjector;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.ride.CreateNewRideActivityInjector;
import com.cytadex.carpool.ride.EditRideActivity;
import com.cytadex.carpool.ride.InitRideActivityInjector;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.ride.RideReminderSettingsActivityInjector;
import com.cytadex.carpool.ride.SetPriceActivity;
import com.cytadex.carpool.ride.SetPriceActivityInjector;
import com.cytadex.carpool.ridedetail.PassengerApprovalFragment;
import com.cytadex.carpool.ridedetail.PassengerApprovalInjector;
import com.cytadex.carpool.ridedetail.PassengerConfirmationFragment;
import com.cytadex.carpool.ridedetail.PassengerConfirmationInjector;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsInjector;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.ridedetail.RideDetailInjector;
import com.cytadex.carpool.search.GoogleSearchActivity;
import com.cytadex.carpool.search.GoogleSearchActivityInjector;
import com.cytadex.carpool.search.SetLocationActivity;
import com.cytadex.carpool.search.SetLocationActivityInjector;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger component that injects the carpool activities and fragments.
 */
public final class CarpoolInjector implements CarpoolComponent {
  /**
   * Memoized Context from the module; the ContextNotifier and PlacesClient factories both take
   * this provider, so it must be assigned before them in initialize.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized ContextNotifier; every activity helper passes its value to
   * CarpoolActivityInjector.injectPreferences, so all activities injected by one injector share
   * one instance.
   */
  private Provider<ContextNotifier> carpoolInfoProvider;

  /**
   * Adapter over the component's RequestQueue getter, not wrapped in DoubleCheck; here it only
   * feeds the DriverRequestFactory factory.
   */
  private Provider<RequestQueue> requestQueueProvider;

  /**
   * Memoized RequestContext built from the Context, ServerBackend and UserContext providers; it is
   * never injected directly and only feeds the DriverRequestFactory factory.
   */
  private Provider<RequestContext> carpoolDataSourceProvider;

  /**
   * Adapter over the component's UserContext getter, used only as an input to the RequestContext
   * factory; the helpers that inject a UserContext call the component themselves instead of going
   * through this field.
   */
  private Provider<UserContext> sessionProvider;

  /**
   * Adapter over the component's ServerBackend getter; its only consumer is the RequestContext
   * factory.
   */
  private Provider<ServerBackend> accountProvider;

  /**
   * Adapter over the component's RideManager getter, used as an input to the DriverRequestFactory
   * factory; helpers that inject a RideManager call the component directly rather than this
   * provider.
   */
  private Provider<RideManager> rideProvider;

  /**
   * Memoized DriverRequestFactory; the first get() builds it from the RequestContext,
   * RequestQueue, ContextNotifier and RideManager providers, and later calls return that same
   * instance to every screen this injector serves.
   */
  private Provider<DriverRequestFactory> userRepositoryProvider;

  /**
   * Memoized PlacesClient built from the Context; both search activities receive the same client
   * from one injector.
   */
  private Provider<PlacesClient> placesClientProvider;

  /**
   * Memoized AutocompleteSessionToken created from the module alone; both search activities
   * injected by the same injector receive the same token object.
   */
  private Provider<AutocompleteSessionToken> sessionProvider2;

  /**
   * Kept after initialize because most helpers call its getters at injection time rather than
   * through a cached provider.
   */
  private final CarpoolApplicationComponent carpoolApplicationComponent;

  /**
   * Private, so an instance can only come from Builder.build, which has already checked that both
   * arguments are present; the component field is set before initialize, although initialize reads
   * only its parameters.
   */
  private CarpoolInjector(CarpoolActivityModule carpoolActivityModuleParam,
      CarpoolApplicationComponent carpoolApplicationComponentParam) {
    this.carpoolApplicationComponent = carpoolApplicationComponentParam;
    initialize(carpoolActivityModuleParam, carpoolApplicationComponentParam);
  }

  /**
   * Fresh builder with neither the module nor the component set; build fails until both setters
   * have been called.
   */
  public static CarpoolInjector.Builder builder() {
    return new CarpoolInjector.Builder();
  }

  /**
   * Assignment order matters: each factory receives provider fields assigned on earlier lines, so
   * moving a line above its inputs would hand a null provider to the factory. DoubleCheck.provider
   * wraps a factory so that the first get() creates the value and caches it, and later gets return
   * the cached value. The four adapter providers are left unwrapped, so each of their get() calls
   * reaches the component again.
   */
  private void initialize(final CarpoolActivityModule carpoolActivityModuleParam,
      final CarpoolApplicationComponent carpoolApplicationComponentParam) {
    this.contextProvider = DoubleCheck.provider(CarpoolActivityContextFactory.create(carpoolActivityModuleParam));
    this.carpoolInfoProvider = DoubleCheck.provider(CarpoolActivityPreferencesFactory.create(carpoolActivityModuleParam, contextProvider));
    this.requestQueueProvider = new CarpoolInjector.RequestQueueProvider(carpoolApplicationComponentParam);
    this.accountProvider = new CarpoolInjector.AccountProvider(carpoolApplicationComponentParam);
    this.sessionProvider = new CarpoolInjector.SessionProvider(carpoolApplicationComponentParam);
    // Needs contextProvider from above plus the two adapters created just before it, which is why
    // ServerBackend and UserContext are set up ahead of this line.
    this.carpoolDataSourceProvider = DoubleCheck.provider(CarpoolActivityDataSourceFactory.create(carpoolActivityModuleParam, contextProvider, accountProvider, sessionProvider));
    this.rideProvider = new CarpoolInjector.RideProvider(carpoolApplicationComponentParam);
    // Depends on carpoolDataSourceProvider, so the first get() of this provider can also trigger
    // creation of the RequestContext and the Context behind it.
    this.userRepositoryProvider = DoubleCheck.provider(CarpoolActivityRideRepositoryFactory.create(carpoolActivityModuleParam, carpoolDataSourceProvider, requestQueueProvider, carpoolInfoProvider, rideProvider));
    this.placesClientProvider = DoubleCheck.provider(CarpoolActivityPlacesClientFactory.create(carpoolActivityModuleParam, contextProvider));
    this.sessionProvider2 = DoubleCheck.provider(CarpoolActivitySessionFactory.create(carpoolActivityModuleParam));
  }

  /**
   * Injects only the ContextNotifier, the one dependency that all the activity helpers in this
   * class share; the first call creates the ContextNotifier and its Context through the memoized
   * providers.
   */
  private CarpoolActivity injectCarpoolActivity2(CarpoolActivity carpoolActivityParam) {
    CarpoolActivityInjector.injectPreferences(carpoolActivityParam, carpoolInfoProvider.get());
    return carpoolActivityParam;
  }

  /**
   * Reads the DriverCodeManager from the component at each injection; a null result throws
   * NullPointerException instead of leaving the field null.
   */
  private ConfirmedReferralCodeDialogFragment injectConfirmedReferralCodeDialogFragment(
      ConfirmedReferralCodeDialogFragment instance) {
    DriverCodeManager driverCodeManager = carpoolApplicationComponent.getDriverCodeManager();
    if (driverCodeManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    ConfirmedReferralCodeDialogHelper.injectDriverCodeManager(instance, driverCodeManager);
    return instance;
  }

  /**
   * Injects two component values in order; if the UserContext getter returns null, the exception
   * is thrown after the CarpoolRequestFactory has already been set on the fragment.
   */
  private CreateBankAccountFragment injectCreateBankAccountFragment(
      CreateBankAccountFragment instance) {
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    BankFragmentInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    BankFragmentInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Uses three injector classes: CarpoolActivityInjector for the ContextNotifier,
   * InitRideActivityInjector for the DriverRequestFactory and UserContext, and
   * CreateNewRideActivityInjector for the RideManager. EditRideActivity repeats the first three
   * steps but gets no RideManager.
   */
  private CreateNewRideActivity injectCreateNewRideActivity(CreateNewRideActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    // Memoized, so this is the same DriverRequestFactory that the other ride and ride-detail
    // screens from this injector receive.
    InitRideActivityInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    InitRideActivityInjector.injectUserContext(instance, userContext);
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    CreateNewRideActivityInjector.injectRideManager(instance, rideManager);
    return instance;
  }

  /**
   * Sets the UserContext, then the CarpoolRequestFactory; a null from the second getter leaves the
   * fragment with only the first field set before the exception.
   */
  private CreateUserFragment injectCreateUserFragment(CreateUserFragment instance) {
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    CreateUserFragmentInjector.injectUserContext(instance, userContext);
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    CreateUserFragmentInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * Same first three steps as the new-ride helper through the same injector classes, without the
   * RideManager step.
   */
  private EditRideActivity injectEditRideActivity(EditRideActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    InitRideActivityInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    InitRideActivityInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Needs only the UserContext, read from the component and null-checked.
   */
  private EnterPhoneFragment injectEnterPhoneFragment(EnterPhoneFragment instance) {
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    EnterPhoneFragmentInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Places client and session token come from memoized providers, so SimpleGoogleSearchActivity
   * injected by the same injector shares them; the UserContext comes straight from the component.
   */
  private GoogleSearchActivity injectGoogleSearchActivity(GoogleSearchActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    GoogleSearchActivityInjector.injectPlacesClient(instance, placesClientProvider.get());
    GoogleSearchActivityInjector.injectSessionToken(instance, sessionProvider2.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    GoogleSearchActivityInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Sets the ContextNotifier and then three component values, each null-checked in turn; a null
   * from a later getter throws after the earlier fields are already set.
   */
  private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    HomePageActivityInjector.injectUserContext(instance, userContext);
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    HomePageActivityInjector.injectRideManager(instance, rideManager);
    DriverCodeManager driverCodeManager = carpoolApplicationComponent.getDriverCodeManager();
    if (driverCodeManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    HomePageActivityInjector.injectDriverCodeManager(instance, driverCodeManager);
    return instance;
  }

  /**
   * Like every fragment helper in this class, it does not inject the ContextNotifier; it gets the
   * memoized DriverRequestFactory and the component's UserContext.
   */
  private PassengerApprovalFragment injectPassengerApprovalFragment(
      PassengerApprovalFragment instance) {
    PassengerApprovalInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    PassengerApprovalInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Only the memoized DriverRequestFactory; no null check runs here, but the first get() can still
   * throw if a component getter reached through the adapter providers returns null.
   */
  private PassengerConfirmationFragment injectPassengerConfirmationFragment(
      PassengerConfirmationFragment instance) {
    PassengerConfirmationInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * ContextNotifier and DriverRequestFactory come from memoized providers; the RideManager is read
   * from the component, not from rideProvider.
   */
  private PassengerRideDetailsActivity injectPassengerRideDetailsActivity(
      PassengerRideDetailsActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    PassengerRideDetailsInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    PassengerRideDetailsInjector.injectRideManager(instance, rideManager);
    return instance;
  }

  /**
   * Both values come from component getters, with the CarpoolRequestFactory set first.
   */
  private PhoneValidationFragment injectPhoneValidationFragment(
      PhoneValidationFragment instance) {
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    PhoneValidationFragmentInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    DriverCodeManager driverCodeManager = carpoolApplicationComponent.getDriverCodeManager();
    if (driverCodeManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    PhoneValidationFragmentInjector.injectDriverCodeManager(instance, driverCodeManager);
    return instance;
  }

  /**
   * Sets its two component values through ProfileActivityFieldSetter rather than a class named
   * after the activity's injector; the UserContext goes in before the CarpoolRequestFactory.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    ProfileActivityFieldSetter.injectUserContext(instance, userContext);
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    ProfileActivityFieldSetter.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * ContextNotifier first, then the CarpoolRequestFactory and the UserContext from the component.
   */
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RegistrationActivityInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RegistrationActivityInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Single component value; no memoized provider is touched.
   */
  private RegistrationProfileFragment injectRegistrationProfileFragment(
      RegistrationProfileFragment instance) {
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RegistrationProfileFragmentInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * Takes only the memoized DriverRequestFactory, so it can start the creation of the
   * RequestContext chain if no other screen has.
   */
  private RegistrationRideScheduleFragment injectRegistrationRideScheduleFragment(
      RegistrationRideScheduleFragment instance) {
    RegistrationRideScheduleFragmentInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Same set of dependencies as the passenger ride-details helper, written through
   * RideDetailInjector.
   */
  private RideDetailActivity injectRideDetailActivity(RideDetailActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    RideDetailInjector.injectDriverRequestFactory(instance, userRepositoryProvider.get());
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RideDetailInjector.injectRideManager(instance, rideManager);
    return instance;
  }

  /**
   * Three separate component getters after the ContextNotifier; each one is null-checked, and the
   * order fixes which fields are already set if one of them fails.
   */
  private RideReminderSettingsActivity injectRideReminderSettingsActivity(
      RideReminderSettingsActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RideReminderSettingsActivityInjector.injectUserContext(instance, userContext);
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RideReminderSettingsActivityInjector.injectRideManager(instance, rideManager);
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RideReminderSettingsActivityInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * Only the RideManager, read from the component at injection time.
   */
  private RidesFragment injectRidesFragment(RidesFragment instance) {
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RidesFragmentInjector.injectRideManager(instance, rideManager);
    return instance;
  }

  /**
   * Only the DriverCodeManager, read from the component and null-checked.
   */
  private SendCouponCodeDialogFragment injectSendCouponCodeDialogFragment(
      SendCouponCodeDialogFragment instance) {
    DriverCodeManager driverCodeManager = carpoolApplicationComponent.getDriverCodeManager();
    if (driverCodeManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SendCouponCodeDialogFragmentInjector.injectDriverCodeManager(instance, driverCodeManager);
    return instance;
  }

  /**
   * ContextNotifier plus the component's UserContext.
   */
  private SetLocationActivity injectSetLocationActivity(SetLocationActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SetLocationActivityInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Same dependencies as the set-location helper, written through SetPriceActivityInjector.
   */
  private SetPriceActivity injectSetPriceActivity(SetPriceActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SetPriceActivityInjector.injectUserContext(instance, userContext);
    return instance;
  }

  /**
   * Widest activity injection here: the memoized ContextNotifier, PlacesClient and session token,
   * then the UserContext and CarpoolRequestFactory from the component, in that order.
   */
  private SimpleGoogleSearchActivity injectSimpleGoogleSearchActivity(
      SimpleGoogleSearchActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    SimpleGoogleSearchActivityInjector.injectPlacesClient(instance, placesClientProvider.get());
    SimpleGoogleSearchActivityInjector.injectSessionToken(instance, sessionProvider2.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SimpleGoogleSearchActivityInjector.injectUserContext(instance, userContext);
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SimpleGoogleSearchActivityInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * Injects a SocialLoginFragment with the CarpoolRequestFactory and the DriverCodeManager; the
   * public method injectRegistrationFlow calls it.
   */
  private SocialLoginFragment injectRegistrationTarget(SocialLoginFragment instance) {
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SocialLoginFragmentInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    DriverCodeManager driverCodeManager = carpoolApplicationComponent.getDriverCodeManager();
    if (driverCodeManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SocialLoginFragmentInjector.injectDriverCodeManager(instance, driverCodeManager);
    return instance;
  }

  /**
   * ContextNotifier, then UserContext and RideManager from the component, each null-checked.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SplashScreenActivityInjector.injectUserContext(instance, userContext);
    RideManager rideManager = carpoolApplicationComponent.getRideManager();
    if (rideManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SplashScreenActivityInjector.injectRideManager(instance, rideManager);
    return instance;
  }

  /**
   * ContextNotifier plus the component's CarpoolRequestFactory.
   */
  private TotalBalanceActivity injectTotalBalanceActivity(TotalBalanceActivity instance) {
    CarpoolActivityInjector.injectPreferences(instance, carpoolInfoProvider.get());
    CarpoolRequestFactory carpoolRequestFactory = carpoolApplicationComponent.getCarpoolRequestFactory();
    if (carpoolRequestFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    TotalBalanceActivityInjector.injectCarpoolRequestFactory(instance, carpoolRequestFactory);
    return instance;
  }

  /**
   * From here on, each public component method forwards its target to one private helper and
   * ignores the instance the helper returns.
   */
  @Override
  public void injectPassengerRideDetails(PassengerRideDetailsActivity target) {
    injectPassengerRideDetailsActivity(target);
  }

  @Override
  public void injectConfirmedReferralCodeDialog(ConfirmedReferralCodeDialogFragment target) {
    injectConfirmedReferralCodeDialogFragment(target);
  }

  /**
   * Returns the component's UserContext directly with the same null check, rather than going
   * through sessionProvider.
   */
  @Override
  public UserContext getSession() {
    UserContext userContext = carpoolApplicationComponent.getUserContext();
    if (userContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return userContext;
  }

  @Override
  public void injectHomePage(HomePageActivity target) {
    injectHomePageActivity(target);
  }

  @Override
  public void injectPhoneValidation(PhoneValidationFragment target) {
    injectPhoneValidationFragment(target);
  }

  @Override
  public void injectPassengerApproval(PassengerApprovalFragment target) {
    injectPassengerApprovalFragment(target);
  }

  @Override
  public void injectEnterPhone(EnterPhoneFragment target) {
    injectEnterPhoneFragment(target);
  }

  @Override
  public void injectPassengerConfirmation(PassengerConfirmationFragment target) {
    injectPassengerConfirmationFragment(target);
  }

  @Override
  public void injectGoogleSearch(GoogleSearchActivity target) {
    injectGoogleSearchActivity(target);
  }

  @Override
  public void injectSetPrice(SetPriceActivity target) {
    injectSetPriceActivity(target);
  }

  @Override
  public void injectCreateBankAccount(CreateBankAccountFragment target) {
    injectCreateBankAccountFragment(target);
  }

  @Override
  public void injectRegistrationRideSchedule(RegistrationRideScheduleFragment target) {
    injectRegistrationRideScheduleFragment(target);
  }

  @Override
  public void injectCreateUser(CreateUserFragment target) {
    injectCreateUserFragment(target);
  }

  @Override
  public void injectRides(RidesFragment target) {
    injectRidesFragment(target);
  }

  @Override
  public void injectProfile(ProfileActivity target) {
    injectProfileActivity(target);
  }

  @Override
  public void injectRegistrationProfile(RegistrationProfileFragment target) {
    injectRegistrationProfileFragment(target);
  }

  @Override
  public void injectRideReminderSettings(RideReminderSettingsActivity target) {
    injectRideReminderSettingsActivity(target);
  }

  @Override
  public void injectSetLocation(SetLocationActivity target) {
    injectSetLocationActivity(target);
  }

  @Override
  public void injectRideDetail(RideDetailActivity target) {
    injectRideDetailActivity(target);
  }

  @Override
  public void injectRegistration(RegistrationActivity target) {
    injectRegistrationActivity(target);
  }

  @Override
  public void injectSendCouponCode(SendCouponCodeDialogFragment target) {
    injectSendCouponCodeDialogFragment(target);
  }

  @Override
  public void injectCarpoolActivity(CarpoolActivity target) {
    injectCarpoolActivity2(target);
  }

  @Override
  public void injectSimpleGoogleSearch(SimpleGoogleSearchActivity target) {
    injectSimpleGoogleSearchActivity(target);
  }

  @Override
  public void injectSplashScreen(SplashScreenActivity target) {
    injectSplashScreenActivity(target);
  }

  @Override
  public void injectRegistrationFlow(SocialLoginFragment target) {
    injectRegistrationTarget(target);
  }

  @Override
  public void injectTotalBalance(TotalBalanceActivity target) {
    injectTotalBalanceActivity(target);
  }

  @Override
  public void injectEditRide(EditRideActivity target) {
    injectEditRideActivity(target);
  }

  @Override
  public void injectCreateNewRide(CreateNewRideActivity target) {
    injectCreateNewRideActivity(target);
  }

  /**
   * Collects the two inputs the constructor needs; calling a setter again replaces the earlier
   * value, and each build() call makes a new injector whose memoized values are separate from
   * those of any other instance.
   */
  public static final class Builder {
    private CarpoolActivityModule carpoolActivityModule;

    private CarpoolApplicationComponent carpoolApplicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on a null module, so build
     * never sees a null that was passed in on purpose.
     */
    public CarpoolInjector.Builder setModule(CarpoolActivityModule carpoolActivityModuleParam) {
      this.carpoolActivityModule = Preconditions.checkNotNull(carpoolActivityModuleParam);
      return this;
    }

    /**
     * Same immediate null rejection for the application component.
     */
    public CarpoolInjector.Builder setComponent(
        CarpoolApplicationComponent carpoolApplicationComponentParam) {
      this.carpoolApplicationComponent = Preconditions.checkNotNull(carpoolApplicationComponentParam);
      return this;
    }

    /**
     * A setter that was never called leaves its field null, which makes build fail with
     * IllegalStateException; the message is the missing type's canonical name followed by " must
     * be set".
     */
    public CarpoolComponent build() {
      if (carpoolActivityModule == null) {
        throw new IllegalStateException(CarpoolActivityModule.class.getCanonicalName() + " must be set");
      }
      if (carpoolApplicationComponent == null) {
        throw new IllegalStateException(CarpoolApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new CarpoolInjector(carpoolActivityModule, carpoolApplicationComponent);
    }
  }

  /**
   * Adapts the component's ServerBackend getter to Provider; every get() calls the component and
   * throws NullPointerException on a null result.
   */
  private static class AccountProvider implements Provider<ServerBackend> {
    private final CarpoolApplicationComponent carpoolApplicationComponent;

    AccountProvider(CarpoolApplicationComponent carpoolApplicationComponent) {
      this.carpoolApplicationComponent = carpoolApplicationComponent;
    }

    @Override
    public ServerBackend get() {
      ServerBackend serverBackend = carpoolApplicationComponent.getServerBackend();
      if (serverBackend == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return serverBackend;
    }
  }

  /**
   * Adapts the component's UserContext getter the same way, with no caching of its own.
   */
  private static class SessionProvider implements Provider<UserContext> {
    private final CarpoolApplicationComponent carpoolApplicationComponent;

    SessionProvider(CarpoolApplicationComponent carpoolApplicationComponent) {
      this.carpoolApplicationComponent = carpoolApplicationComponent;
    }

    @Override
    public UserContext get() {
      UserContext userContext = carpoolApplicationComponent.getUserContext();
      if (userContext == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return userContext;
    }
  }

  /**
   * Adapts the component's RequestQueue getter; each get() calls the component and null-checks the
   * result.
   */
  private static class RequestQueueProvider implements Provider<RequestQueue> {
    private final CarpoolApplicationComponent carpoolApplicationComponent;

    RequestQueueProvider(CarpoolApplicationComponent carpoolApplicationComponent) {
      this.carpoolApplicationComponent = carpoolApplicationComponent;
    }

    @Override
    public RequestQueue get() {
      RequestQueue requestQueue = carpoolApplicationComponent.getRequestQueue();
      if (requestQueue == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return requestQueue;
    }
  }

  /**
   * Adapts the component's RideManager getter; it is used only as an input to the
   * DriverRequestFactory factory.
   */
  private static class RideProvider implements Provider<RideManager> {
    private final CarpoolApplicationComponent carpoolApplicationComponent;

    RideProvider(CarpoolApplicationComponent carpoolApplicationComponent) {
      this.carpoolApplicationComponent = carpoolApplicationComponent;
    }

    @Override
    public RideManager get() {
      RideManager rideManager = carpoolApplicationComponent.getRideManager();
      if (rideManager == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return rideManager;
    }
  }
}
