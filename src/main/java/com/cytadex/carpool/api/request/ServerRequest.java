/*
 * Base for every backend call, built on Volley's Request. The constructor resolves the method and
 * URL from annotations through ServerBackend; Volley then asks for headers and body; and
 * parseNetworkResponse creates a response of the given class that parses itself. Results and
 * errors go to the registered RequestListeners: each gets onResponse or onError, then onFinish,
 * and then the list is emptied. The self-typed RQ and RS parameters let listeners receive the
 * concrete request type.
 */
package com.cytadex.carpool.api.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.googleauth.GoogleAuthHelper;
import com.cytadex.carpool.net.request.errors.BadRequestException;
import com.cytadex.carpool.net.request.errors.UserRequestError;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.utils.collections.CollectionUtils;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ServerRequest<RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> extends com.android.volley.Request<RS> implements Cancellable {

    private static final int DEFAULT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);

    @NonNull
    private final RequestContext requestContext;

    @NonNull
    private final Class<RS> responseClass;

    @NonNull
    private final List<RequestListener<RQ, RS>> listeners;

    public ServerRequest(@NonNull RequestContext requestContext, @NonNull Class<RQ> requestClass, @NonNull Class<RS> responseClass) {
        // The method and URL come from the annotations on requestClass, not on getClass(), so
        // requestClass should be the concrete subclass that carries those annotations.
        super(requestContext.getBackend().getVersion(requestClass), requestContext.getBackend().buildUrl(requestClass), null);

        Preconditions.checkNotNull(requestContext, "requestContext");
        this.requestContext = requestContext;
        Preconditions.checkNotNull(responseClass, "responseClass");
        this.responseClass = responseClass;

        listeners = new ArrayList<>(2);

        // Allows one retry with a backoff multiplier of 1. Volley grows the timeout by itself
        // times the multiplier, so the first attempt waits 30 s and the retry waits 60 s.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1f));

        getRequestName();
        String requestLog = "Request: " + getUrl();
    }
    public void addListener(@NonNull RequestListener<RQ, RS> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    protected void deliverResponse(@NonNull RS response) {
        // onResponse runs for every listener before any onFinish. notifyListeners then clears the
        // list, so a listener added after delivery is never called.
        synchronized (listeners) {
            for (final RequestListener<RQ,RS> listener : listeners) {
                listener.onResponse(self(), response);
            }
            notifyListeners();
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Delegates to Volley's cancel() and returns true whether or not the request had already
        // run.
        cancel();
        return true;
    }
    @Override
    public void deliverError(VolleyError error) {
        // Volley's own error handling runs first; then each listener gets onError followed by
        // onFinish, in the same way as deliverResponse.
        super.deliverError(error);
        synchronized (listeners) {
            for (final RequestListener<RQ,RS> listener : listeners) {
                listener.onError(self(), error);
            }
            notifyListeners();
        }
    }

    @NonNull
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new ArrayMap<>(4);

        headers.put("PHONE_TYPE", "2");
        headers.put("APP_TYPE", "DRIVER");
        headers.put("CLIENT_VERSION", "1.18.0.57");

        UserContext userContext = requestContext.getUserContext();

        // A signed-in user is identified by user id; otherwise the device's Android id is sent
        // instead, never both.
        if (userContext.isLoggedIn()) {
            headers.put("USER_KEY", userContext.getUserInfo().getUserId());
        } else {
            String androidId = ObjectUtils.getAndroidId(requestContext.getContext());
            headers.put("Android-Id", androidId);
        }

        // Subclasses opt in by overriding shouldAddSecurityData. Fetching the token can block,
        // which fits because Volley asks for headers on its network thread.
        if (shouldAddSecurityData()) {
            headers.put("SECURITY_DATA", getSecurityData());
        }

        getRequestName();

        String headersLog = "Headers: " + CollectionUtils.mapToString(headers);

        return headers;
    }

    @NonNull
    protected String getRequestName() {
        return getClass().getSimpleName();
    }

    @NonNull
    public final RequestContext getRequestContext() {
        return requestContext;
    }

    @NonNull
    protected RS newResponseInstance() {
        try {
            return responseClass.newInstance();
        } catch (InstantiationException e) {
            throw new BadRequestException("Unable to instantiate " + responseClass, e);
        } catch (IllegalAccessException e) {
            throw new BadRequestException("Unable to access" + responseClass, e);
        }
    }

    protected boolean shouldAddSecurityData() {
        return false;
    }

    @Nullable
    @WorkerThread
    protected String getSecurityData() {
        // Any exception from the token fetch is swallowed, and null is returned.
        String authToken = null;

        try {
            authToken = GoogleAuthHelper.fetchAuthToken(requestContext.getContext());
        } catch (Exception e) {
            getRequestName();
        }

        return authToken;
    }

    protected void notifyListeners() {
        // Clearing the list after notifying makes each delivery one-shot and drops the references
        // to the listeners.
        synchronized (listeners) {
            for (final RequestListener<RQ,RS> listener : listeners) {
                listener.onFinish(self());
            }
            listeners.clear();
        }
    }

    @SuppressWarnings({"unchecked"})
    @NonNull
    protected final RQ self() {
        return (RQ) this;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        // Only status 424 with a body is treated as a structured server error; everything else
        // falls back to Volley's default handling.
        if ((networkResponse != null)
                && (networkResponse.statusCode == 424)
                && (networkResponse.data != null)) {
            return parseErrorResponse(networkResponse);
        }

        return super.parseNetworkError(volleyError);
    }

    private VolleyError parseErrorResponse(NetworkResponse response) {
        // Decodes the body as an MVErrorMessage, choosing binary or JSON by Content-Type, and
        // turns its code, title and message into a UserRequestError. A decoding failure of any
        // kind is wrapped in a plain VolleyError instead of being thrown.
        try {
            MVErrorMessage mvErrorMessage = new MVErrorMessage();
            ProtocolConverters.createDeserializer(response).deserialize(mvErrorMessage, response.data);

            int errorCode = mvErrorMessage.getErrorCode();

            String titleHeader = mvErrorMessage.getTitle();

            String message = mvErrorMessage.getMessage();

            getRequestName();

            String errorLog = "Server error message: " + mvErrorMessage;

            return new UserRequestError(errorCode, titleHeader, message);
        } catch (Exception e) {
            return new VolleyError(e);
        }
    }

    @Override
    protected final Response<RS> parseNetworkResponse(NetworkResponse response) {
        getRequestName();
        String parsingLog = "Parsing network response, statusCode=" + response.statusCode + ", data length=" + (response.data == null ? -1 : response.data.length);

        // Cache metadata is taken from the response headers so that Volley can store the result.
        final Cache.Entry result = HttpHeaderParser.parseCacheHeaders(response);

        try {
            // Creates a fresh response object for each parse. Failures raised as VolleyError
            // become an error result and reach deliverError rather than propagating.
            RS r = newResponseInstance();
            r.parseResponse(self(), response);
            return Response.success(r, result);
        } catch (VolleyError e) {
            getRequestName();
            return Response.error(e);
        }
    }
}
