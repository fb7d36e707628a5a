/*
 * Supplies Volley request queues through javax.inject. Each get() asks the context provider for a
 * Context at that moment and has BackendModule build a new queue from it, so callers that want one
 * shared queue must keep the first result themselves.
 */
package com.cytadex.carpool.api;

import android.content.Context;

import com.android.volley.RequestQueue;

import com.cytadex.commons.utils.Preconditions;

import javax.inject.Provider;

public final class RequestQueueProvider implements Provider<RequestQueue> {

    private final BackendModule backend;

    private final Provider<Context> contextProvider;

    public RequestQueueProvider(BackendModule backend, Provider<Context> contextProvider) {
        this.backend = backend;
        this.contextProvider = contextProvider;
    }

    @Override
    public RequestQueue get() {
        return provideRequestQueue(backend, contextProvider.get());
    }

    public static RequestQueueProvider create(BackendModule backend, Provider<Context> contextProvider) {
        return new RequestQueueProvider(backend, contextProvider);
    }

    /**
     * A null from the module is turned into an immediate failure with a message.
     */
    public static RequestQueue provideRequestQueue(BackendModule instance, Context context) {
        return Preconditions.checkNotNull(instance.createRequestQueue(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
