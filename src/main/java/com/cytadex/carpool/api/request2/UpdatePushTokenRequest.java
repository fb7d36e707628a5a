/*
 * Registers a push registration token with the server under the production carpool-driver app id.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.users.MVAppId;
import com.telmezo.cytadex.protocol.users.MVUpdatePushToken;

@RequestName("CarPoolDriver/UpdatePushToken")
public class UpdatePushTokenRequest extends ThriftRequest<UpdatePushTokenRequest, UpdatePushTokenResponse, MVUpdatePushToken> {

    public UpdatePushTokenRequest(@NonNull RequestContext requestContext, @NonNull String regToken) {
        super(requestContext, UpdatePushTokenRequest.class, UpdatePushTokenResponse.class);
        Object metaDataMap = MVUpdatePushToken.metaDataMap;
        // A null token is rejected before the body is built. The app id is fixed, so every
        // instance registers the token for the same app.
        Preconditions.checkNotNull(regToken, "regToken");
        MVUpdatePushToken updatePushToken = new MVUpdatePushToken(regToken, MVAppId.PROD_CAR_POOL_DRIVER);
        setBody(updatePushToken);
    }
}
