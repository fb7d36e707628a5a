/*
 * Links a driver to a Facebook login. It sends the access token, its user id and two flags derived
 * from the permissions granted on that token.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.carpool.MVDriverConnectFacebookRequest;

import java.util.Set;

@RequestName("CarPoolDriver/FacebookConnect")
public class FacebookConnectRequest extends ThriftRequest<FacebookConnectRequest, FacebookConnectResponse, MVDriverConnectFacebookRequest> {

    public FacebookConnectRequest(@NonNull RequestContext requestContext,
                                  @NonNull AccessToken accessToken) {
        super(requestContext, FacebookConnectRequest.class, FacebookConnectResponse.class);
        // The null check runs after super, so the base constructor has already run when a null
        // token is rejected.
        Preconditions.checkNotNull(accessToken, "accessToken");
        String tokenString = accessToken.getToken();
        String tokenUserId = accessToken.getUserId();
        Set<String> permissions = accessToken.getPermissions();
        // Each flag is true only when the granted permission set contains exactly that name; for
        // example, a token without "email" sends hasEmail as false.
        boolean hasEmail = permissions.contains("email");
        boolean friendsData = permissions.contains("user_friends");
        MVDriverConnectFacebookRequest body = new MVDriverConnectFacebookRequest(tokenString, tokenUserId, hasEmail, friendsData);
        setBody(body);
    }
}
