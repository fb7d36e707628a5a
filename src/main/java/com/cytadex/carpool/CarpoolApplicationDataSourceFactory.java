/*
 * Builds a RequestContext for the application graph from a Context, a ServerBackend and a
 * UserContext. Each is read from its provider on every get() call and handed to
 * CarpoolApplicationModule.createDataSource, and the shown module returns a new RequestContext per
 * call. Unlike the activity-scope data source factory, the Context comes from the application
 * module and is the application itself.
 */
package com.cytadex.carpool;

import android.content.Context;

import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.di.UserContext;

public final class CarpoolApplicationDataSourceFactory implements javax.inject.Provider<RequestContext> {
  private final CarpoolApplicationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ServerBackend> configProvider;

  private final javax.inject.Provider<UserContext> sessionProvider;

  public CarpoolApplicationDataSourceFactory(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerBackend> configProvider,
      javax.inject.Provider<UserContext> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RequestContext get() {
    // Providers are called left to right; if one throws, the later ones are skipped and no
    // RequestContext is built.
    return provideDataSource(module, contextProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static CarpoolApplicationDataSourceFactory create(CarpoolApplicationModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerBackend> configProvider,
      javax.inject.Provider<UserContext> sessionProvider) {
    return new CarpoolApplicationDataSourceFactory(module, contextProvider, configProvider, sessionProvider);
  }

  /**
   * Static so a caller that already has the three values can build the RequestContext without a
   * factory instance.
   */
  public static RequestContext provideDataSource(CarpoolApplicationModule instance, Context context,
      ServerBackend config, UserContext session) {
    RequestContext dataSource = instance.createDataSource(context, config, session);
    dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
