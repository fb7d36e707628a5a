/*
 * Adapts BackendModule to a javax.inject Provider: get() returns the backend the module was built
 * with, so every call yields that same instance.
 */
package com.cytadex.carpool.api;

import com.cytadex.commons.utils.Preconditions;

import javax.inject.Provider;

public final class BackendProvider implements Provider<ServerBackend> {

    private final BackendModule backend;

    public BackendProvider(BackendModule backend) {
        this.backend = backend;
    }

    @Override
    public ServerBackend get() {
        return provideBackend(backend);
    }

    public static BackendProvider create(BackendModule backend) {
        return new BackendProvider(backend);
    }

    /**
     * Fails at once with a message if the module returns null.
     */
    public static ServerBackend provideBackend(BackendModule instance) {
        return Preconditions.checkNotNull(instance.getBackend(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
