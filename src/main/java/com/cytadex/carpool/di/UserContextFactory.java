/*
 * Dagger factory for UserContext, the object that bundles every user-data wrapper. get() resolves
 * seven providers: Context, SharedPreferences, and the UserInfo, ProfileInfo, CarInfo,
 * BankAccountPrefs and DriverConfirmationInfo wrappers. It passes them with the module to
 * proxyUserContext, which calls PrefsModule.createUserContext and null-checks the result.
 */
package com.cytadex.carpool.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class UserContextFactory implements Factory<UserContext> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the preferences that UserContext edits; the wrapper providers resolve their own
   * preferences separately, and in PrefsModule all of them come from the same "user" file.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<ProfileInfo> profileInfoProvider;

  private final Provider<CarInfo> carInfoProvider;

  private final Provider<BankAccountPrefs> bankAccountPrefsProvider;

  private final Provider<DriverConfirmationInfo> driverConfirmationInfoProvider;

  public UserContextFactory(PrefsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider, Provider<UserInfo> userInfoProvider,
      Provider<ProfileInfo> profileInfoProvider, Provider<CarInfo> carInfoProvider,
      Provider<BankAccountPrefs> bankAccountPrefsProvider,
      Provider<DriverConfirmationInfo> driverConfirmationInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userInfoProvider = userInfoProvider;
    this.profileInfoProvider = profileInfoProvider;
    this.carInfoProvider = carInfoProvider;
    this.bankAccountPrefsProvider = bankAccountPrefsProvider;
    this.driverConfirmationInfoProvider = driverConfirmationInfoProvider;
  }

  @Override
  public UserContext get() {
    // All seven providers are resolved left to right on every call, so with unscoped providers
    // each get() builds a new set of wrappers as well as a new UserContext.
    return proxyUserContext(module, contextProvider.get(), prefsProvider.get(), userInfoProvider.get(), profileInfoProvider.get(), carInfoProvider.get(), bankAccountPrefsProvider.get(), driverConfirmationInfoProvider.get());
  }

  public static UserContextFactory create(PrefsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider, Provider<UserInfo> userInfoProvider,
      Provider<ProfileInfo> profileInfoProvider, Provider<CarInfo> carInfoProvider,
      Provider<BankAccountPrefs> bankAccountPrefsProvider,
      Provider<DriverConfirmationInfo> driverConfirmationInfoProvider) {
    return new UserContextFactory(module, contextProvider, prefsProvider, userInfoProvider, profileInfoProvider, carInfoProvider, bankAccountPrefsProvider, driverConfirmationInfoProvider);
  }

  /**
   * Static form of the build step for callers already holding all seven dependencies; a null from
   * the module is rejected.
   */
  public static UserContext proxyUserContext(PrefsModule instance, Context context,
      SharedPreferences prefs, UserInfo userInfo, ProfileInfo profileInfo, CarInfo carInfo,
      BankAccountPrefs bankAccountPrefs, DriverConfirmationInfo driverConfirmationInfo) {
    return Preconditions.checkNotNull(instance.createUserContext(context, prefs, userInfo, profileInfo, carInfo, bankAccountPrefs, driverConfirmationInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
