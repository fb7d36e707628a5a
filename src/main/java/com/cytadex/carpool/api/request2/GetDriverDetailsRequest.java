/*
 * Fetches the signed-in driver's profile, car and bank status without a body.
 * GetDriverDetailsResponse copies the reply into the shared UserContext.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.annotation.RequestName;

@RequestName("CarPoolDriver/GetDriverDetails")
public class GetDriverDetailsRequest extends ServerRequest<GetDriverDetailsRequest, GetDriverDetailsResponse> {

    public GetDriverDetailsRequest(@NonNull RequestContext requestContext) {
        super(requestContext, GetDriverDetailsRequest.class, GetDriverDetailsResponse.class);
    }
}
