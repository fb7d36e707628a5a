/*
 * Starts AppsFlyer tracking with the app id from resources and receives the library's attribution
 * callbacks. init registers this object as the conversion listener, and that registration is what
 * makes the callbacks arrive here. Only successful conversion data has an effect: the map is
 * handed to the driver code manager. The other callbacks only build a message string.
 */
package com.cytadex.carpool.ads;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cytadex.carpool.R;
import com.cytadex.carpool.coupons.DriverCodeManager;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.util.Map;

public class AppsFlyerTracker implements AppsFlyerConversionListener {

    private DriverCodeManager couponManager;

    public AppsFlyerTracker(DriverCodeManager couponManager) {
        this.couponManager = couponManager;
    }

    /**
     * Initializes AppsFlyer and starts tracking.
     */

    public void init(Application application) {

        // Any exception during setup is swallowed, so a failure leaves the app running without
        // tracking.
        try {
            String appsFlyerAppId = application.getString(R.string.appsflyer_app_id);
            // An empty app id in resources turns tracking off: the method returns before touching
            // the library.
            if (TextUtils.isEmpty(appsFlyerAppId)) {
                return;
            }

            AppsFlyerLib appsFlyerInstance = AppsFlyerLib.getInstance();

            appsFlyerInstance.setDebugLog(false);

            // This tracker is passed as the listener before startTracking, so conversion results
            // are delivered to the callbacks below.
            appsFlyerInstance.init(appsFlyerAppId, this, application.getApplicationContext());
            appsFlyerInstance.startTracking(application);
        } catch (Exception e) {
            // Tracking failures are ignored.
        }
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        String msg = "Attribution onAppOpenAttribution: " + CollectionUtils.mapToString(conversionData);
    }

    @Override
    public void onAttributionFailure(String s) {
        String msg = "Attribution failure: " + s;
    }

    @Override
    public void onConversionDataFail(String s) {
        String msg = "Conversion failure: " + s;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        String msg = "conversionData onInstallConversionDataLoaded: " + CollectionUtils.mapToString(conversionData);
        // Passes the raw conversion map on unchanged; DriverCodeManager decides which entries it
        // uses.
        couponManager.setDriverCodeFromMap(conversionData);
    }

}
