/*
 * Bundles the Android context, the server backend and the user state that every ServerRequest
 * needs. All three are checked for null on construction and fixed afterwards. ServerRequest reads
 * the backend to work out the method and URL, and reads the other two when it builds headers.
 */
package com.cytadex.carpool.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.commons.utils.Preconditions;

public class RequestContext {

    @NonNull
    private final Context context;

    @NonNull
    private final ServerBackend backend;

    @NonNull
    private final UserContext userContext;

    public RequestContext(@NonNull Context context, @NonNull ServerBackend backend, @NonNull UserContext userContext) {
        Preconditions.checkNotNull(context, "context");
        this.context = context;

        Preconditions.checkNotNull(backend, "backend");
        this.backend = backend;

        Preconditions.checkNotNull(userContext, "userContext");
        this.userContext = userContext;
    }

    @NonNull
    public ServerBackend getBackend() {
        return backend;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public UserContext getUserContext() {
        return userContext;
    }
}
