/*
 * Dagger factory for CarpoolRequestFactory, the request sender that PrefsModule passes into
 * DriverCodeManager. get() resolves a RequestContext, a Volley RequestQueue and a ContextNotifier,
 * in that order. It passes them with the module to proxyRequestSender, which calls
 * PrefsModule.createRequestSender and null-checks the result.
 */
package com.cytadex.carpool.di;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.ContextNotifier;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;

import dagger.internal.Factory;
import com.cytadex.commons.utils.Preconditions;
import javax.inject.Provider;

public final class RequestSenderFactory implements Factory<CarpoolRequestFactory> {
  private final PrefsModule module;

  private final Provider<RequestContext> requestContextProvider;

  private final Provider<RequestQueue> queueProvider;

  private final Provider<ContextNotifier> contextNotifierProvider;

  public RequestSenderFactory(PrefsModule module, Provider<RequestContext> requestContextProvider,
      Provider<RequestQueue> queueProvider, Provider<ContextNotifier> contextNotifierProvider) {
    this.module = module;
    this.requestContextProvider = requestContextProvider;
    this.queueProvider = queueProvider;
    this.contextNotifierProvider = contextNotifierProvider;
  }

  @Override
  public CarpoolRequestFactory get() {
    // Java evaluates the three provider calls left to right before the module method runs, so a
    // failure in any of them happens before a sender is built.
    return proxyRequestSender(module, requestContextProvider.get(), queueProvider.get(), contextNotifierProvider.get());
  }

  public static RequestSenderFactory create(PrefsModule module,
      Provider<RequestContext> requestContextProvider, Provider<RequestQueue> queueProvider,
      Provider<ContextNotifier> contextNotifierProvider) {
    return new RequestSenderFactory(module, requestContextProvider, queueProvider, contextNotifierProvider);
  }

  /**
   * Static form of the build step, for callers that already hold the three collaborators.
   */
  public static CarpoolRequestFactory proxyRequestSender(PrefsModule instance,
      RequestContext requestContext, RequestQueue requestQueue, ContextNotifier contextNotifier) {
    return Preconditions.checkNotNull(instance.createRequestSender(requestContext, requestQueue, contextNotifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
