package com.cytadex.carpool;

import android.content.Context;

import com.cytadex.carpool.api.ServerBackend;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.di.UserContext;

public final class CarpoolActivityDataSourceFactory implements g.a.a<RequestContext> {
  private final CarpoolActivityModule module;

  private final g.a.a<Context> contextProvider;

  private final g.a.a<ServerBackend> configProvider;

  private final g.a.a<UserContext> sessionProvider;

  public CarpoolActivityDataSourceFactory(CarpoolActivityModule module,
      g.a.a<Context> contextProvider, g.a.a<ServerBackend> configProvider,
      g.a.a<UserContext> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RequestContext get() {
    // All three dependencies are fetched on each call, in the order createDataSource takes them:
    // context, config, session. A new RequestContext results every time.
    return provideDataSource(module, contextProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static CarpoolActivityDataSourceFactory create(CarpoolActivityModule module,
      g.a.a<Context> contextProvider, g.a.a<ServerBackend> configProvider,
      g.a.a<UserContext> sessionProvider) {
    return new CarpoolActivityDataSourceFactory(module, contextProvider, configProvider, sessionProvider);
  }

  /**
   * Static so a caller with a ready context, config and session can build a RequestContext without
   * the provider fields.
   */
  public static RequestContext provideDataSource(CarpoolActivityModule instance, Context context,
      ServerBackend config, UserContext session) {
    RequestContext dataSource = instance.createDataSource(context, config, session);
    f.a.b.c(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
