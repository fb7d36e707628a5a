package com.cytadex.carpool.request.base;

import static com.cytadex.commons.utils.Preconditions.checkNotNull;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cytadex.carpool.ContextNotifier;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.api.request.ServerResponse;
import com.cytadex.carpool.request.listener.FutureRequestListener;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.concurrent.Future;

/**
 * An entity who handles sending - (en)queuing a {@link com.cytadex.carpool.api.request.ServerRequest  ServerRequest} to {@link com.android.volley.RequestQueue RequestQueue}<br>
 * It is meant to hold a {@link RequestHandler}-specific stuffs - overriding creation of {@link ServerRequest request}, response handling etc.
 */
public abstract class RequestHandler implements ContextNotifier.ContextListener
{
    private final RequestContext requestContext;
    private final RequestQueue requestQueue;

    /**
     * contextNotifier is used directly without a null check, unlike the other two arguments, so
     * passing null throws here.
     */
    public RequestHandler(RequestContext requestContext, RequestQueue requestQueue, ContextNotifier contextNotifier) {
        this.requestContext = checkNotNull(requestContext, "requestContext");
        this.requestQueue = checkNotNull(requestQueue, "requestQueue");
        contextNotifier.addListener(this);
    }

    @Override
    public void onContextAvailable(Context context) {
        // Cancels queued requests whose tag equals the given context. enqueue tags requests with
        // the request context's Context.
        cancelRequests(context);
    }

    /**
     * Cancels all {@link ServerRequest requests} tagged with the given tag
     * @see com.android.volley.Request#cancel()
     */
    public void cancelRequests(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /**
     * @see com.android.volley.Request#setTag(Object)
     * @return to be used by {@link #cancelRequests} and as a result - by {@link RequestQueue#cancelAll(Object)}
     */
    public Object getTag() {
        return getRequestContext().getContext();
    }

    /**
     * @return {@link RequestContext} for requests
     */
    protected RequestContext getRequestContext() {
        return requestContext;
    }

    /**
     * Enqueues to {@link com.android.volley.RequestQueue RequestQueue}, as a result 'fire and forget'.
     * @param request - request to enqueue
     * @param <RQ> the request
     * @param <RS> identifies {@link ServerResponse} for which this request is supposed to produce
     */
    protected <RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> Cancellable enqueue(RQ request) {
        // The tag must be set before add() so that cancelRequests(getTag()) can find this request.
        request.setTag(getTag());
        requestQueue.add(request);
        return request;
    }

    /**
     * Enqueues to {@link com.android.volley.RequestQueue RequestQueue}, returning a {@link Future} to query the request's blocking response.
     * @param request - request to enqueue
     * @param <RQ> the request
     * @param <RS> identifies {@link ServerResponse} for which this request is supposed to produce
     */
    protected <RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> Future<RS> enqueueForFuture(RQ request) {
        FutureRequestListener<RQ, RS> future = FutureRequestListener.create();
        // The listener is attached before the request is queued, so a fast response cannot be
        // delivered before the future is listening.
        request.addListener(future);
        // The tag is set before queuing for the same reason as in enqueue.
        request.setTag(getTag());
        requestQueue.add(request);
        return future;
    }
}
