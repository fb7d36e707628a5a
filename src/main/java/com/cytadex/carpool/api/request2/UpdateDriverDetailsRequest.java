/*
 * Sends a partial update of the driver's profile, car and work details. Any argument left null is
 * left out of the body, so the server keeps its current value for it. The constructor also keeps
 * every argument in a field. After the call succeeds, UpdateDriverDetailsResponse reads them back
 * through the package-private getters and writes the non-null ones into the shared UserContext.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.telmezo.cytadex.protocol.carpool.MVUpdateDriverProfileRequest;
import com.telmezo.cytadex.protocol.common.MVCarPoolWorkDetails;

@RequestName("CarPoolDriver/UpdateDriverDetails")
public class UpdateDriverDetailsRequest extends ThriftRequest<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse, MVUpdateDriverProfileRequest> {

    /**
     * These copies of the constructor arguments exist for UpdateDriverDetailsResponse; null means
     * that value is not being changed.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String company;
    private String jobTitle;
    private String carMake;
    private String carColor;
    private String carPlate;
    private Integer seats;
    private Boolean autoConfirm;

    UpdateDriverDetailsRequest(@NonNull RequestContext requestContext, String firstName,
                               String lastName, String email, String company, String jobTitle,
                               @Nullable String carMake, @Nullable String carColor, @Nullable String carPlate, @Nullable Integer seats,
                               @Nullable Boolean autoConfirm) {
        super(requestContext, UpdateDriverDetailsRequest.class, UpdateDriverDetailsResponse.class);

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.company = company;
        this.jobTitle = jobTitle;
        this.carMake = carMake;
        this.carColor = carColor;
        this.carPlate = carPlate;
        this.seats = seats;
        this.autoConfirm = autoConfirm;

        // Each protocol field is set only for a non-null argument, so passing null never clears a
        // value on the server.
        MVUpdateDriverProfileRequest request = new MVUpdateDriverProfileRequest();
        if (firstName != null) {
            request.setFirstName(firstName);
        }
        if (lastName != null) {
            request.setLastName(lastName);
        }
        // The arguments go into the protocol fields paired as written here: email into self
        // description, car make into car number, car color into car model, and plate into car
        // color. UpdateDriverDetailsResponse writes each one into the user-context slot for the
        // same field, so a change to any pairing must be made in both classes.
        if (email != null) {
            request.setSelfDescription(email);
        }
        if (carMake != null) {
            request.setCarNumber(carMake);
        }
        if (carColor != null) {
            request.setCarModel(carColor);
        }
        if (carPlate != null) {
            request.setCarColor(carPlate);
        }
        if (seats != null) {
            request.setMaxNumPassengers(seats);
        }
        if (autoConfirm != null) {
            request.setAllowMultiplePickupPoints(autoConfirm);
        }
        // The work details object is created only when company or job title is given, and it
        // carries only the values given; for example, a company alone sends work details holding
        // just the company name.
        if (company != null || jobTitle != null) {
            MVCarPoolWorkDetails mvCarPoolWorkDetails = new MVCarPoolWorkDetails();
            if (company != null) {
                mvCarPoolWorkDetails.setCompanyName(company);
            }
            if (jobTitle != null) {
                // The job title goes into the company email field.
                mvCarPoolWorkDetails.setCompanyEmail(jobTitle);
            }
            request.setDriversWorkData(mvCarPoolWorkDetails);
        }

        setBody(request);
    }

    @Nullable
    Boolean getAutoConfirm() {
        return autoConfirm;
    }

    @Nullable
    String getCarPlate() {
        return carPlate;
    }

    @Nullable
    String getCarMake() {
        return carMake;
    }

    @Nullable
    String getCarColor() {
        return carColor;
    }

    @Nullable
    Integer getSeats() {
        return seats;
    }

    @Nullable
    String getJobTitle() {
        return jobTitle;
    }

    @Nullable
    String getCompany() {
        return company;
    }

    @Nullable
    String getFirstName() {
        return firstName;
    }

    @Nullable
    String getLastName() {
        return lastName;
    }

    @Nullable
    String getEmail() {
        return email;
    }
}
