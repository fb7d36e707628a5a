/*
 * Builds the call that asks the server for one driver ride by its id. The constructor hands the
 * request and response classes to the ThriftRequest base and sets the protocol body.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverGetRideRequest;

@RequestName("CarPoolDriver/GetRide")
public class GetDriverRideRequest extends ThriftRequest<GetDriverRideRequest, GetDriverRideResponse, MVDriverGetRideRequest> {

    public GetDriverRideRequest(RequestContext requestContext, ServerId rideId) {
        super(requestContext, GetDriverRideRequest.class, GetDriverRideResponse.class);
        // The body carries the ride id as a plain int, converted from the ServerId by
        // ProtocolConverters.toInt.
        setBody(new MVDriverGetRideRequest(ProtocolConverters.toInt(rideId)));
    }
}
