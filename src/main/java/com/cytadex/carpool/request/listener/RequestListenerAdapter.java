package com.cytadex.carpool.request.listener;

import com.android.volley.VolleyError;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.api.request.ServerResponse;

/**
 * A convenient adapter for RequestListener
 * @param <RQ> Identifies ServerRequest for which this listener is registered and relevant response is returned
 * @param <RS> Identifies ServerResponse for which this listener is registered and relevant request is returned
 */
public abstract class RequestListenerAdapter<RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> implements RequestListener<RQ, RS>
{
    /**
     * Every callback does nothing here, so a subclass overrides only the stages it cares about.
     * Any of onFinish, onResponse or onError left alone is ignored.
     */
    @Override
    public void onFinish(RQ request)
    {
        // do nothing by default.
    }

    @Override
    public void onResponse(RQ request, RS response)
    {
        // do nothing by default.
    }

    @Override
    public void onError(RQ request, VolleyError error)
    {
        // do nothing by default.
    }
}
