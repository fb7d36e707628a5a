/*
 * Base for a response that BaseRequest creates by reflection and fills through readResponse.
 */
package com.cytadex.commons.request;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The response of a {@link BaseRequest}; created by reflection, so a subclass needs a public
 * no-argument constructor.
 */
public abstract class BaseResponse<RQ extends BaseRequest<RQ, RS>, RS extends BaseResponse<RQ, RS>> {

    public BaseResponse() {
    }

    /**
     * Called once, with the live connection so headers can be read. The stream is closed when this
     * returns, so it must not be kept.
     */
    protected abstract void readResponse(RQ request, HttpURLConnection connection, BufferedInputStream in) throws IOException;
}
