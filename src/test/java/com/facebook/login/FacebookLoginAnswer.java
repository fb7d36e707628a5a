/*
 * Builds the result intent for a successful login: it copies the request out of the intent that
 * started the SDK's login and pairs it with the token under the extra the SDK reads back.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

/**
 * The answer the Facebook SDK's own login activity (FacebookActivity) gives its caller after a
 * successful login. Reaching it needs Facebook's service, which a test can't have, so a test hands
 * this answer back to the app in its place. It sits in the SDK's package for the SDK's result type.
 */
public final class FacebookLoginAnswer {

    private FacebookLoginAnswer() {
    }

    /** The result intent for the login the SDK started with loginIntent, granting the token. */
    public static Intent success(Intent loginIntent, AccessToken token) {
        // The request is nested: a bundle under REQUEST_KEY holds it under EXTRA_REQUEST; without
        // that bundle this call throws.
        LoginClient.Request request = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // createTokenResult ties the token to the request that started the login.
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
