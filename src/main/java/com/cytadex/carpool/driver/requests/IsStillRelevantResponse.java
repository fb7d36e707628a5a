/*
 * Reads the server's relevance flag into a field that callers query with isRelevant.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.telmezo.cytadex.protocol.carpool.MVIsStillRelevantResponse;

public class IsStillRelevantResponse extends ThriftResponse<IsStillRelevantRequest, IsStillRelevantResponse, MVIsStillRelevantResponse> {

    /**
     * False until handleResponse copies the server's flag, so a response not yet handled reads as
     * not relevant.
     */
    private boolean relevant;

    public IsStillRelevantResponse() {
        super(MVIsStillRelevantResponse.class);
    }

    public boolean isRelevant() {
        return relevant;
    }

    @Override
    protected void handleResponse(IsStillRelevantRequest request, MVIsStillRelevantResponse response) {
        relevant = response.isIsRelevant();
    }
}
