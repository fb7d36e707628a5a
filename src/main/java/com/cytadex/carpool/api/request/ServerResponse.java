/*
 * Holds the HTTP status of a parsed reply. ServerRequest calls parseResponse, which records the
 * status and runs the subclass hook onResponseParsed only for 2xx codes, so any other reply leaves
 * only the status set.
 */
package com.cytadex.carpool.api.request;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.cytadex.carpool.net.request.errors.BadResponseException;

public abstract class ServerResponse<RQ extends ServerRequest<RQ, RS>, RS extends ServerResponse<RQ, RS>> {

    private int statusCode;

    @NonNull
    protected String getTypeName() {
        return getClass().getSimpleName();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        // Integer division picks out the hundreds digit: 204 / 100 is 2 and counts as success,
        // while 304 / 100 is 3 and does not.
        return (statusCode / 100) == 2;
    }

    final void parseResponse(RQ request, NetworkResponse response) throws ParseError, BadResponseException {
        statusCode = response.statusCode;
        boolean notModified = response.notModified;

        if (isSuccess()) {
            onResponseParsed(request, response);
        }
    }

    protected void onResponseParsed(RQ request, NetworkResponse response) throws ParseError, BadResponseException {
    }

}
