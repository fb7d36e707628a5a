/*
 * After the update call succeeds, copies the values the request sent into the shared UserContext,
 * so the local profile matches without fetching the details again; the reply's content is not
 * read.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.cytadex.carpool.api.request.ServerResponse;
import com.cytadex.carpool.di.UserContext;

public class UpdateDriverDetailsResponse extends ServerResponse<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse> {

    @Override
    protected void onResponseParsed(@NonNull UpdateDriverDetailsRequest requestBase, @NonNull NetworkResponse networkResponse) {
        // A null getter means that value was not part of the update, so its stored value stays;
        // only the values that were sent change.
        UserContext.Editor editor = requestBase.getRequestContext().getUserContext().edit();
        if (requestBase.getFirstName() != null) {
            editor.setFirstName(requestBase.getFirstName());
        }
        if (requestBase.getLastName() != null) {
            editor.setLastName(requestBase.getLastName());
        }
        // Each value lands in the slot for the protocol field the request used; for example, the
        // email argument, sent as self description, is stored as the profile status.
        if (requestBase.getEmail() != null) {
            editor.setProfileStatus(requestBase.getEmail());
        }
        if (requestBase.getCompany() != null) {
            editor.setCompanyName(requestBase.getCompany());
        }
        if (requestBase.getJobTitle() != null) {
            editor.setCompanyEmail(requestBase.getJobTitle());
        }
        if (requestBase.getCarMake() != null) {
            editor.setCarLicencePlate(requestBase.getCarMake());
        }
        if (requestBase.getCarColor() != null) {
            editor.setCarModel(requestBase.getCarColor());
        }
        if (requestBase.getCarPlate() != null) {
            editor.setCarColorName(requestBase.getCarPlate());
        }
        if (requestBase.getSeats() != null) {
            editor.setNumOfSeats(requestBase.getSeats());
        }
        if (requestBase.getAutoConfirm() != null) {
            editor.setAllowMultiplePickupPoints(requestBase.getAutoConfirm());
        }

        // All changes are applied together in this one call.
        editor.apply();
    }
}
