/*
 * Holds the ServerBackend that the API layer uses and builds Volley request queues.
 * BackendProvider and RequestQueueProvider read the module through its package-private methods.
 */
package com.cytadex.carpool.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cytadex.commons.utils.Preconditions;

public class BackendModule {

    @NonNull
    private final ServerBackend backend;

    /**
     * Falls back to ServerBackend.getDefault(), which builds a new backend on each call.
     */
    public BackendModule() {
        this(ServerBackend.getDefault());
    }

    public BackendModule(@NonNull ServerBackend backend) {
        Preconditions.checkNotNull(backend, "backend");
        this.backend = backend;
    }

    ServerBackend getBackend() {
        return backend;
    }

    @NonNull
    RequestQueue createRequestQueue(Context context) {
        return Volley.newRequestQueue(context);
    }

}
