/*
 * Builds an activity-scope RequestContext from a Context, a ServerBackend and a UserContext, each
 * taken from its own provider. These are passed to CarpoolActivityModule.createDataSource. get()
 * asks every provider again on each call, and the module shown makes a new RequestContext each
 * time, so nothing here caches. The static create and provideDataSource let callers build either
 * the factory or the value directly.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.di.UserContext;

public final class CarpoolActivityDataSourceFactory implements javax.inject.Provider<RequestContext> {
  private final CarpoolActivityModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ServerBackend> configProvider;

  private final javax.inject.Provider<UserContext> sessionProvider;

  public CarpoolActivityDataSourceFactory(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerBackend> configProvider,
      javax.inject.Provider<UserContext> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RequestContext get() {
    // Arguments are resolved left to right: context, then config, then session. If any provider
    // throws, the later ones are not called and no RequestContext is built.
    return provideDataSource(module, contextProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static CarpoolActivityDataSourceFactory create(CarpoolActivityModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerBackend> configProvider,
      javax.inject.Provider<UserContext> sessionProvider) {
    return new CarpoolActivityDataSourceFactory(module, contextProvider, configProvider, sessionProvider);
  }

  public static RequestContext provideDataSource(CarpoolActivityModule instance, Context context,
      ServerBackend config, UserContext session) {
    RequestContext dataSource = instance.createDataSource(context, config, session);
    dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
