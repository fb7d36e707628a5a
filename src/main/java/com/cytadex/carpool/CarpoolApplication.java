/*
 * Application entry point that keeps a static reference to itself, builds the app-wide DI
 * component and starts third-party services. onCreate must build the component before initServices
 * and setupUserSession, because both reach it through getAppComponent. Logged-in work runs either
 * at once when a session already exists or when a broadcast first shows a logged-in user. That
 * work covers the crash-reporting user, default status, heartbeat, rides, language update,
 * advertising info and push token. It also supplies the WorkManager configuration.
 */
package com.cytadex.carpool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.ads.AdvertisingInfoService;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.facebook.FacebookInitializer;
import com.cytadex.carpool.gcm.GcmTokenManager;
import com.cytadex.carpool.language.LanguageChangeService;
import com.cytadex.commons.utils.ObjectUtils;

public class CarpoolApplication extends MultiDexApplication implements Configuration.Provider {
    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static CarpoolApplication instance;
    private static final String TAG = CarpoolApplication.class.getSimpleName();
    private CarpoolApplicationComponent appComponent;

    public static CarpoolApplication getInstance() {
        return instance;
    }

    /**
     * Any exception from the ads manager's init is swallowed, so it cannot abort application
     * startup.
     */
    private void initComponentDependencies() {
        try {
            getAppComponent().getAdsManager().init(this);
        } catch (Exception unused) {
        }
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    private void initPlaces() {
        Places.initialize(this, getString(R.string.google_api_key));
    }

    private void setupUserSession() {
        UserContext session = getAppComponent().getUserContext();
        if (session.isLoggedIn()) {
            onUserLoggedIn(session);
        } else {
            // The receiver stays registered through broadcasts that still show no login, and
            // unregisters itself on the first one that does, so this path calls onUserLoggedIn
            // once.
            session.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The session is read again from the component on each broadcast rather than
                    // captured from the outer method.
                    UserContext session = CarpoolApplication.this.getAppComponent().getUserContext();
                    if (session.isLoggedIn()) {
                        session.unregisterReceiver(this);
                        CarpoolApplication.this.onUserLoggedIn(session);
                    }
                }
            });
        }
    }

    private void initServices() {
        setCrashlyticsUser(getAppComponent().getUserContext());
        initComponentDependencies();
        checkGooglePlayServices();
        FacebookInitializer.initialize(this);
    }

    private void onUserLoggedIn(UserContext userContext) {
        setCrashlyticsUser(userContext);
        CarpoolRequestFactory ridesViewModel = getAppComponent().getCarpoolRequestFactory();
        ridesViewModel.requestDefaultStatus();
        ridesViewModel.sendHeartbeat();
        getAppComponent().getRideManager().requestRides(3);
        LanguageChangeService.startOneTimeLanguageUpdate(getApplicationContext());
        AdvertisingInfoService.start(getApplicationContext());
        GcmTokenManager.requestToken(this);
    }

    /**
     * The android_id key is set on every call, while user id and metro id are set only when logged
     * in. initServices calls this at startup and onUserLoggedIn calls it again once a user is
     * present.
     */
    private void setCrashlyticsUser(UserContext userContext) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("android_id", ObjectUtils.getAndroidId(this));
        if (userContext.isLoggedIn()) {
            crashlytics.setUserId(userContext.getUserInfo().getUserId());
            crashlytics.setCustomKey("metro_id", userContext.getUserInfo().getMetroId().getValue());
        }
    }

    private void checkGooglePlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(this);
        // Only a user-resolvable status of 2 is passed to showErrorNotification(). Every other
        // status is ignored.
        if (availability.isUserResolvableError(status) && status == 2) {
            availability.showErrorNotification(this, status);
        }
    }

    /**
     * This build's manifest merges no libraries' providers, so WorkManager (the notification
     * expiry worker) starts on demand with this configuration.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public CarpoolApplicationComponent getAppComponent() {
        return this.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code reached during the rest of startup.
        instance = this;
        registerLifecycleCallbacks();
        initPlaces();
        DaggerCarpoolComponent.Builder builder = DaggerCarpoolComponent.builder();
        builder.setAppDependencies(new CarpoolApplicationModule(this));
        // The component must exist before initServices and setupUserSession, which both call
        // getAppComponent.
        this.appComponent = builder.build();
        initServices();
        setupUserSession();
    }
}
