/*
 * Turns one AdvertisingInfo into a server message record. The constructor keeps the info, and
 * createPayload copies its Google id, AppsFlyer id and tracking flag into a set-advertising-info
 * request wrapped as a server message.
 */
package com.cytadex.carpool.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.carpool.aws.kinesis.ServerMessageRecord;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.users.MVSetAdvertisingInfoRequest;

public class AdvertisingInfoRequest extends ServerMessageRecord {

    private final AdvertisingInfo advertisingInfo;

    public AdvertisingInfoRequest(@NonNull Context context, @NonNull AdvertisingInfo advertisingInfo) {
        super(context);
        // A null info is rejected at construction, so createPayload can read its fields without
        // checking.
        Preconditions.checkNotNull(advertisingInfo, "advertisingInfo");
        this.advertisingInfo = advertisingInfo;
    }

    @Override
    protected MVServerMessage createPayload() {

        MVSetAdvertisingInfoRequest advertisingInfoRequest = new MVSetAdvertisingInfoRequest(
                advertisingInfo.getGoogleAdvertisingId(),
                advertisingInfo.getAppsFlyerId(),
                advertisingInfo.isLimitAdTrackingEnabled());

        return MVServerMessage.setAdvertisingInfoRequest(advertisingInfoRequest);
    }
}
