/*
 * Copies the driver profile returned by the server into the shared UserContext. This covers name,
 * phone, rating, photo, description, work details, pickup and confirmation settings, car data and
 * whether a bank account is set. All edits go through one editor that is applied at the end.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.di.UserContext;
import com.telmezo.cytadex.protocol.carpool.MVCar;
import com.telmezo.cytadex.protocol.carpool.MVCarpoolDriver;
import com.telmezo.cytadex.protocol.carpool.MVCarpoolDriverDetails;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmationSettings;
import com.telmezo.cytadex.protocol.carpool.MVDriverDetailsResponse;

public class GetDriverDetailsResponse extends ThriftResponse<GetDriverDetailsRequest, GetDriverDetailsResponse, MVDriverDetailsResponse> {

    public GetDriverDetailsResponse() {
        super(MVDriverDetailsResponse.class);
    }

    @Override
    protected void handleResponse(@NonNull GetDriverDetailsRequest requestBase, @NonNull MVDriverDetailsResponse mvDriverDetailsResponse) {
        // The driver details, the driver and the bank details are dereferenced without null
        // checks, so the reply must carry all three.
        MVCarpoolDriverDetails driverDetails = mvDriverDetailsResponse.getDriverDetails();
        UserContext.Editor editor = requestBase.getRequestContext().getUserContext().edit();
        final MVCarpoolDriver carpoolDriver = driverDetails.getDriver();
        editor.setFirstName(carpoolDriver.getFirstName());
        editor.setLastName(carpoolDriver.getLastName());
        editor.setPhoneNumber(carpoolDriver.getPhoneNumber());
        // The rating is narrowed to float for storage.
        editor.setRating((float)carpoolDriver.getRating());
        editor.setProfileImageUrl(carpoolDriver.getProfileImageUrl());
        editor.setProfileStatus(carpoolDriver.getSelfDescription());
        // When work details are missing, null is stored for company name and email, which replaces
        // any earlier values.
        editor.setCompanyName(carpoolDriver.getWorkDetails() != null ? carpoolDriver.getWorkDetails().getCompanyName() : null);
        editor.setCompanyEmail(carpoolDriver.getWorkDetails() != null ? carpoolDriver.getWorkDetails().getCompanyEmail() : null);
        editor.setAllowMultiplePickupPoints(carpoolDriver.isAllowMultiplePickupPoints());
        final MVDriverConfirmationSettings mvDriverConfirmationSettings = carpoolDriver.getConfirmationSettings();
        // Confirmation settings are overwritten only when present; otherwise the stored ones stay.
        if (mvDriverConfirmationSettings != null) {
            editor.setDriverConfirmationSettings(mvDriverConfirmationSettings);
        }

        final MVCar car = carpoolDriver.getCar();
        // Without a car object, the stored car fields keep their previous values.
        if (car != null) {
            editor.setCarLicencePlate(car.getCarNumber());
            editor.setCarModel(car.getCarModel());
            editor.setCarColorName(car.getCarColor());
            editor.setCarImageUrl(car.getCarImageUrl());
            editor.setNumOfSeats(car.getMaxNumPassengers());

        }
        editor.setBankAccountExists(driverDetails.getBankDetails().getIsBankAccountSet());
        editor.apply();
    }
}
