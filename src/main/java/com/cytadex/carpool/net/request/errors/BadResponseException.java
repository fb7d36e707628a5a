package com.cytadex.carpool.net.request.errors;

import com.android.volley.VolleyError;

/**
 * A bad response is any response that has error (except {@link com.android.volley.NetworkError}).
 */
public class BadResponseException extends VolleyError {
    /**
     * RequestErrorHelper has no case for this type, so users get the generic error title and text.
     */
    public BadResponseException() {
    }

    public BadResponseException(String s) {
        super(s);
    }

    public BadResponseException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public BadResponseException(Throwable throwable) {
        super(throwable);
    }
}
