/*
 * Base for responses whose body is one JSON object. readResponse decodes the stream into text
 * using the declared charset, parses it, and hands the object to onJsonResponse, which subclasses
 * implement.
 */
package com.cytadex.carpool.api.request;

import app.io.StreamUtils;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.BaseRequest;
import com.cytadex.commons.request.BaseResponse;
import com.cytadex.commons.utils.MediaType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest2<RQ extends BaseRequest<RQ, RS>, RS extends JsonRequest2<RQ, RS>> extends BaseResponse<RQ, RS> {

    @Override
    protected void readResponse(RQ request, HttpURLConnection connection, BufferedInputStream in) throws IOException {
        try {
            MediaType contentType = null;
            String contentTypeHeader = connection.getContentType();
            if (contentTypeHeader != null) {
                contentType = MediaType.parse(contentTypeHeader);
            }

            // Uses the charset named in the Content-Type header, falling back to utf-8 when the
            // header is absent.
            String charset = contentType != null ? contentType.getCharset("utf-8") : "utf-8";
            InputStreamReader reader = new InputStreamReader(in, charset);

            String data = new String(StreamUtils.readAllChars(reader));

            onJsonResponse(request, connection, new JSONObject(data));
        } catch (ParseException | UnsupportedEncodingException | JSONException e) {
            throw new BadResponseException(e);
        }
    }

    protected abstract void onJsonResponse(RQ request, HttpURLConnection connection, JSONObject response) throws JSONException;

}
