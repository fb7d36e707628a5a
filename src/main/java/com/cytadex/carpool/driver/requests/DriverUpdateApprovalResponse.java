/*
 * Reads the server's reply to an approval update. If the server sent driver confirmation settings,
 * it stores them in the user context. It then maps the server's action code to a
 * DriverApprovalAction for listeners.
 */
package com.cytadex.carpool.driver.requests;

import androidx.annotation.Nullable;

import com.cytadex.carpool.parking.DriverApprovalAction;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.di.UserContext;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmationSettings;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateApprovalResponse;

public class DriverUpdateApprovalResponse extends ThriftResponse<DriverUpdateApprovalRequest, DriverUpdateApprovalResponse, MVDriverUpdateApprovalResponse> {

    /**
     * Null when the server sent no action; otherwise one of the mapped values.
     */
    private DriverApprovalAction approvalAction;

    /**
     * True only when the response carried settings and they were written to the user context.
     */
    private boolean settingsApplied;

    public DriverUpdateApprovalResponse() {
        super(MVDriverUpdateApprovalResponse.class);
    }

    /**
     * Server actions with no case here fall back to NOTHING, so only a missing action yields null.
     */
    @Nullable
    private DriverApprovalAction toApprovalAction(MVDriverUpdateApprovalResponse response) {
        if (response.getAction() == null) {
            return null;
        }

        switch (response.getAction()) {
            case NOTHING:
                return DriverApprovalAction.NOTHING;
            case GOT_PARKING_POPUP:
                return DriverApprovalAction.PARKING_APPROVED;
            case PARKING_UNAVILABLE_POPUP:
                return DriverApprovalAction.PARKING_NOT_APPROVED;
            default:
                return DriverApprovalAction.NOTHING;
        }
    }

    @Nullable
    public DriverApprovalAction getApprovalAction() {
        return approvalAction;
    }

    public boolean isSettingsApplied() {
        return settingsApplied;
    }

    @Override
    protected void handleResponse(DriverUpdateApprovalRequest request, MVDriverUpdateApprovalResponse response) {
        MVDriverConfirmationSettings settings = response.getDriverConfirmationSettings();
        if (settings != null) {
            this.settingsApplied = true;
            UserContext.Editor editor = request.getRequestContext().getUserContext().edit();
            editor.setDriverConfirmationSettings(settings);
            editor.apply();
        }

        approvalAction = toApprovalAction(response);
    }
}
