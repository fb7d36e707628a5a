/*
 * Holds the result of the Facebook connect call: whether the driver is new, and a token string.
 * Both are filled once in handleResponse and read through the getters afterwards.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverConnectFacebookResponse;

public class FacebookConnectResponse extends ThriftResponse<FacebookConnectRequest, FacebookConnectResponse, MVDriverConnectFacebookResponse> {

    /**
     * Both fields keep their defaults, false and null, until handleResponse runs.
     */
    private boolean newDriver;
    private String driverToken;

    public FacebookConnectResponse() {
        super(MVDriverConnectFacebookResponse.class);
    }

    @Nullable
    public String getDriverToken() {
        return driverToken;
    }

    public boolean isNewDriver() {
        return newDriver;
    }

    @Override
    protected void handleResponse(@NonNull FacebookConnectRequest requestBase,
                                  @NonNull MVDriverConnectFacebookResponse mvDriverConnectFacebookResponse) {
        newDriver = mvDriverConnectFacebookResponse.isNewDriver;
        // The token is taken from the response's error message field.
        driverToken = mvDriverConnectFacebookResponse.getErrorMsg();
    }
}
