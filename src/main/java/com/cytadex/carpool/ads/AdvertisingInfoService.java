/*
 * Background job that compares the device's current Google advertising id and limit-ad-tracking
 * flag with the copy stored on disk, and reports any change. It stops early if Google Play
 * services is unavailable or the id lookup fails. When a stored copy exists, it is updated and
 * sent only if the flag or the id differs. With no stored copy, a new record is built only once a
 * non-empty AppsFlyer id is available. saveAdvertisingInfo queues the record and then overwrites
 * the file, so the next run compares against what was last saved.
 */
package com.cytadex.carpool.ads;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.cytadex.carpool.CarpoolJobIntentService;
import com.cytadex.carpool.aws.kinesis.KinesisRecorder;
import com.cytadex.commons.io.serialization.SerializationUtils;
import com.cytadex.commons.utils.StringUtils;

import java.io.IOException;

public class AdvertisingInfoService extends CarpoolJobIntentService {

    /**
     * Enqueues work with a fixed job id and an empty intent; onHandleWork never reads the intent.
     */
    public static void start(@NonNull Context context) {
        JobIntentService.enqueueWork(context,
                AdvertisingInfoService.class,
                1201,
                new Intent());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) !=  ConnectionResult.SUCCESS)
            return;

        // A lookup failure is printed and leaves this null, which ends the run below.
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        if (advertisingIdInfo == null)
            return;

        // saveAdvertisingInfo writes under the same file name; a null result is handled as having
        // no stored copy.
        AdvertisingInfo advertisingInfo = SerializationUtils.read(this, "ADVERTISING_INFO_FILE_NAME", AdvertisingInfo.READER);
        if (advertisingInfo != null) {
            // Example: the stored copy has the flag false and the same id, and the device now
            // reports true. The flags differ, so both fields are refreshed and saved. If neither
            // value differs, nothing is sent.
            if (advertisingInfo.isLimitAdTrackingEnabled() != advertisingIdInfo.isLimitAdTrackingEnabled()
                    || !advertisingInfo.getGoogleAdvertisingId().equals(advertisingIdInfo.getId())) {

                advertisingInfo.setLimitAdTrackingEnabled(advertisingIdInfo.isLimitAdTrackingEnabled());
                advertisingInfo.setGoogleAdvertisingId(advertisingIdInfo.getId());
                saveAdvertisingInfo(advertisingInfo);
            }

        } else {

            // Without a stored copy, an empty AppsFlyer id ends the run without writing anything,
            // so a later run retries the first save.
            String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
            if (StringUtils.isEmpty(appsFlyerId))
                return;

            saveAdvertisingInfo(new AdvertisingInfo(advertisingIdInfo.getId(), appsFlyerId, advertisingIdInfo.isLimitAdTrackingEnabled()));
        }
    }

    private void saveAdvertisingInfo(AdvertisingInfo advertisingInfo) {
        AdvertisingInfoRequest advertisingInfoRequest = new AdvertisingInfoRequest(this, advertisingInfo);
        KinesisRecorder.getInstance().saveRecord(advertisingInfoRequest, true);
        SerializationUtils.write(this, "ADVERTISING_INFO_FILE_NAME", advertisingInfo, AdvertisingInfo.WRITER);
        String msg = "advertisingInfo: appsFlayerId = " + advertisingInfo.getAppsFlyerId()
                + ", googleAdvertisingId = " + advertisingInfo.getGoogleAdvertisingId()
                + ", limitAdTrackingEnabled = " + advertisingInfo.isLimitAdTrackingEnabled();
    }

}
