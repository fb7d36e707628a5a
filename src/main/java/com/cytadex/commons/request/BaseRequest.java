/*
 * Sends one blocking HTTP GET and turns its body into a new response object. sendAndReadResponse
 * opens the connection, lets configureConnection set headers, checks the status, and creates RS by
 * reflection. It then hands the request, connection and body stream to readResponse. RQ and RS
 * refer to each other, so the response gets the concrete request type. The connection is always
 * disconnected before the method returns or throws.
 */
package com.cytadex.commons.request;

import android.content.Context;
import android.net.Uri;

import app.io.StreamUtils;

import com.cytadex.commons.utils.ApplicationBugException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking HTTP GET whose body is read by a new RS.
 */
public abstract class BaseRequest<RQ extends BaseRequest<RQ, RS>, RS extends BaseResponse<RQ, RS>> {

    /**
     * Kept for subclasses.
     */
    protected final Context context;
    private final Uri url;
    private final boolean acceptGzip;
    private final Class<RS> responseClass;

    /**
     * @param acceptGzip whether to ask for a gzip body; it is then unpacked here.
     */
    public BaseRequest(Context context, Uri url, boolean acceptGzip, Class<RS> responseClass) {
        this.context = context;
        this.url = url;
        this.acceptGzip = acceptGzip;
        this.responseClass = responseClass;
    }

    /**
     * Called before the connection is opened; subclasses call super.
     */
    protected void configureConnection(HttpURLConnection connection) {
        if (acceptGzip) {
            connection.setRequestProperty("Accept-Encoding", "gzip");
        }
    }

    /**
     * @throws IOException if the connection fails or the status is not 2xx.
     */
    @SuppressWarnings("unchecked")
    public RS sendAndReadResponse() throws IOException {
        // openConnection does not connect yet; getResponseCode does, so configureConnection runs
        // before any bytes are sent.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            configureConnection(connection);
            int status = connection.getResponseCode();
            // For example, a 304 or a 404 throws before the body is read.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            RS response;
            try {
                // getDeclaredConstructor finds a constructor that is not public, but newInstance
                // may still fail when it is not accessible, which ends in ApplicationBugException.
                response = responseClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new ApplicationBugException("Cannot create " + responseClass.getName(), e);
            }
            // The raw stream and the Content-Encoding header go to
            // StreamUtils.wrapContentEncoding, and its result is buffered.
            try (BufferedInputStream in = new BufferedInputStream(
                    StreamUtils.wrapContentEncoding(connection.getInputStream(), connection.getContentEncoding()))) {
                // The cast holds when a subclass passes itself as RQ.
                response.readResponse((RQ) this, connection, in);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
