package com.cytadex.carpool.request.listener;

import com.android.volley.VolleyError;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.api.request.ServerResponse;

/**
 * Identifies {@link com.cytadex.carpool.api.request.ServerRequest ServerRequest} life cycle.
 * Implement and register a listener with {@link ServerRequest#addListener(RequestListener)} to be notified for different stages in your request life cycle.
 *
 * @param <RQ> Identifies {@link ServerRequest} for which this listener is registered and relevant response is returned
 * @param <RS> Identifies {@link com.cytadex.carpool.api.request.ServerResponse} for which this listener is registered and relevant request is returned
 */
public interface RequestListener<RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> {

    /**
     * Indicates that the request has finished; called after onResponse or onError.
     */
    void onFinish(RQ request);

    /**
     * Indicates receiving valid response from server
     * @param response - response from server
     */
    void onResponse(RQ request, RS response);

    /**
     * Notifies failure of a request's execution.
     * @param error - the error of the request
     */
    void onError(RQ request, VolleyError error);
}
