/*
 * Static access to the Facebook SDK's current access token, which is null when no one is logged
 * in.
 */
package com.cytadex.carpool.social.facebook;

import com.facebook.AccessToken;

public class FacebookTokenProvider {
    public static AccessToken getCurrentToken() {
        return AccessToken.getCurrentAccessToken();
    }
}
