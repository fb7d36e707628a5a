/*
 * Handles the ride cancellation reply. When the server includes driver confirmation settings, it
 * marks the response confirmed and stores those settings in the user context through an editor.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.di.UserContext;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmationSettings;

public class CancelRideResponse extends ThriftResponse<CancelRideRequest, CancelRideResponse, MVDriverCancelRideResponse> {

    /**
     * False by default; set true only when the reply carries confirmation settings.
     */
    private boolean confirmed;

    public CancelRideResponse() {
        super(MVDriverCancelRideResponse.class);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    protected void handleResponse(CancelRideRequest request, MVDriverCancelRideResponse response) {
        // if driver confirmation settings were obtained successfully - save them
        MVDriverConfirmationSettings driverConfirmationSettings = response.getDriverConfirmationSettings();
        // With no settings in the reply, confirmed stays false and the user context is left
        // untouched.
        if (driverConfirmationSettings == null) {
            return;
        }

        confirmed = true;
        // The edit goes through the sending request's own context, so the settings land in the
        // user context of the caller that issued the cancellation.
        UserContext.Editor userEditor = request.getRequestContext().getUserContext().edit();
        userEditor.setDriverConfirmationSettings(driverConfirmationSettings);
        userEditor.apply();
    }
}
