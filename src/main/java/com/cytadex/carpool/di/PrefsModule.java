/*
 * Declares to Dagger how the user-data objects are built. One SharedPreferences file named "user"
 * feeds the UserInfo, ProfileInfo, CarInfo, BankAccountPrefs and DriverConfirmationInfo wrappers,
 * and UserContext bundles all of them with the Context and the preferences. A second chain builds
 * a CarpoolRequestFactory from request plumbing and passes it with the preferences into
 * DriverCodeManager. AppsFlyerTracker then wraps that manager. No method carries a scope
 * annotation, so each request for a type runs its method again.
 */
package com.cytadex.carpool.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.ContextNotifier;
import com.cytadex.carpool.ads.AppsFlyerTracker;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.coupons.DriverCodeManager;

import dagger.Module;
import dagger.Provides;

@Module
public class PrefsModule {

    @Provides
    SharedPreferences getUserPreferences(@NonNull Context context) {
        // MODE_PRIVATE keeps the file private to this app; every wrapper reads the keys named by
        // its PreferenceValue fields from this one file.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Provides
    UserInfo createUserInfo(@NonNull SharedPreferences prefs) {
        return new UserInfo(prefs);
    }

    @Provides
    ProfileInfo createProfileInfo(@NonNull SharedPreferences prefs) {
        return new ProfileInfo(prefs);
    }

    @Provides
    CarInfo createCarInfo(@NonNull SharedPreferences prefs) {
        return new CarInfo(prefs);
    }

    @Provides
    BankAccountPrefs createBankAccountPrefs(@NonNull SharedPreferences prefs) {
        return new BankAccountPrefs(prefs);
    }

    @Provides
    DriverConfirmationInfo createDriverConfirmationInfo(@NonNull SharedPreferences prefs) {
        return new DriverConfirmationInfo(prefs);
    }

    @Provides
    DriverCodeManager createCoupons(@NonNull SharedPreferences prefs, @NonNull CarpoolRequestFactory requestSender) {
        return new DriverCodeManager(prefs, requestSender);
    }

    @Provides
    AppsFlyerTracker createAds(@NonNull DriverCodeManager coupons) {
        return new AppsFlyerTracker(coupons);
    }

    /**
     * The preferences given here come from the same "user" file the wrappers read, so keys staged
     * by UserContext.Editor are the ones the wrappers later load.
     */
    @Provides
    UserContext createUserContext(@NonNull Context context,
                                  @NonNull SharedPreferences prefs,
                                  @NonNull UserInfo userInfo,
                                  @NonNull ProfileInfo profileInfo,
                                  @NonNull CarInfo carInfo,
                                  @NonNull BankAccountPrefs bankAccountPrefs,
                                  @NonNull DriverConfirmationInfo driverConfirmationInfo) {
        return new UserContext(context, prefs, userInfo, profileInfo, carInfo, bankAccountPrefs, driverConfirmationInfo);
    }

    @Provides
    CarpoolRequestFactory createRequestSender(@NonNull RequestContext requestContext,
                                              @NonNull RequestQueue requestQueue,
                                              @NonNull ContextNotifier contextNotifier) {
        return new CarpoolRequestFactory(requestContext, requestQueue, contextNotifier);
    }

}
