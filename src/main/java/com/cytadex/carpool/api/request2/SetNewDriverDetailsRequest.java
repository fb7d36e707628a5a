/*
 * Sends the first name, last name and email that create a new driver's profile. The constructor is
 * package-private, so only code in this package builds the request, and the empty
 * SetNewDriverDetailsResponse takes the reply.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.telmezo.cytadex.protocol.carpool.MVCreateDriverProfileRequest;

@RequestName("CarPoolDriver/SetNewDriverDetails")
public class SetNewDriverDetailsRequest extends ThriftRequest<SetNewDriverDetailsRequest, SetNewDriverDetailsResponse, MVCreateDriverProfileRequest> {

    SetNewDriverDetailsRequest(@NonNull RequestContext requestContext, @NonNull String firstName,
                               @NonNull String lastName, @NonNull String email) {
        super(requestContext, SetNewDriverDetailsRequest.class, SetNewDriverDetailsResponse.class);
        // All three values go into the body constructor together.
        MVCreateDriverProfileRequest driverProfileRequest = new MVCreateDriverProfileRequest(firstName, lastName, email);
        setBody(driverProfileRequest);
    }
}
