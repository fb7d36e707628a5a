/*
 * Builds the server call that registers this device as a new carpool-driver user, using locale,
 * device and OS details taken from the Android context and build constants. The constructor does
 * all the work: it fills an MVCreateUserRequest, adds location and metro only when they are given,
 * and hands the body to the base class with setBody. The matching CreateDriverUserResponse then
 * stores the user key the server returns.
 */
package com.cytadex.carpool.api.request2;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.LocaleUtils;
import com.cytadex.commons.utils.ObjectUtils;
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest;
import com.telmezo.cytadex.protocol.users.MVDownloadProviderKey;
import com.telmezo.cytadex.protocol.users.MVPhoneOsTypes;
import com.telmezo.cytadex.protocol.users.MVUserType;

@RequestName("V4/UserDetails/CreateDriverUser")
public class CreateDriverUserRequest extends ThriftRequest<CreateDriverUserRequest, CreateDriverUserResponse, MVCreateUserRequest> {

    public CreateDriverUserRequest(@NonNull RequestContext requestContext,
                                   @Nullable LatLonE6 latLonE6,
                                   @Nullable ServerId cityId) {
        super(requestContext, CreateDriverUserRequest.class, CreateDriverUserResponse.class);

        Context context = requestContext.getContext();
        MVCreateUserRequest body = new MVCreateUserRequest();
        body.setLocale(ProtocolConverters.toMVLocale(LocaleUtils.getLocale(context)));
        // Manufacturer and product are joined with one space, e.g. "Acme" and "phone1" give "Acme
        // phone1".
        body.setDeviceModel(Build.MANUFACTURER + " " + Build.PRODUCT);
        // Release and SDK level are joined by an underscore, e.g. release "13" at SDK 33 gives
        // "13_33".
        body.setOsVersion(Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
        body.setOsType(MVPhoneOsTypes.Android);
        body.setClientResolution(ProtocolConverters.getClientResolution(context));
        body.setDownloadProviderKey(new MVDownloadProviderKey("", "", ""));
        body.setGcmToken("");
        body.setApnsToken("");
        body.setNewUser(true);
        // The creation time is the device clock in milliseconds since the epoch.
        body.setCreationTime(System.currentTimeMillis());
        body.setAndroidId(ObjectUtils.getAndroidId(context));
        body.setUserType(MVUserType.CarPoolDriver);

        // Location and metro are optional; when null the fields stay unset in the body rather than
        // being sent empty.
        if (latLonE6 != null) {
            body.setLocation(ProtocolConverters.toMVLatLon(latLonE6));
        }
        if (cityId != null) {
            body.setMetroId(ProtocolConverters.toShort(cityId));
        }

        setBody(body);
    }
}
