package com.cytadex.carpool.request.listener;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.api.request.ServerResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * {@link RequestFuture} + {@link RequestListener}
 *
 * @param <RQ> Identifies {@link ServerRequest} for which this listener is registered and relevant response is returned
 * @param <RS> Identifies {@link com.cytadex.carpool.api.request.ServerResponse} for which this listener is registered and relevant request is returned
 */
public class FutureRequestListener<RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> implements RequestListener<RQ, RS>, Future<RS> {

    /**
     * Turns listener callbacks into a Volley RequestFuture, so a caller can block on get() until
     * onResponse or onError completes it.
     */
    private final RequestFuture<RS> future;

    /**
     * Private so that instances come only from create(), which infers both type parameters for the
     * caller.
     */
    private FutureRequestListener() {
        future = RequestFuture.newFuture();
    }

    /**
     * Obtain a new instance of FutureRequestListener
     */
    public static <RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> FutureRequestListener<RQ, RS> create() {
        return new FutureRequestListener<>();
    }

    //region RequestFuture
    @Override
    public void onResponse(RQ request, RS response) {
        // Completes the future with the response. The request argument is ignored because the
        // future carries only the response.
        future.onResponse(response);
    }

    @Override
    public void onError(RQ request, VolleyError error) {
        // After an error, get() throws an ExecutionException that wraps this VolleyError.
        future.onErrorResponse(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public RS get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public RS get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }
    //endregion

    //region RequestListener
    @Override
    public void onFinish(RQ request) {
        // do nothing
    }
    //endregion
}
