/*
 * Builds the driver's ride confirmation call from the ride's ServerId, converted to an int, and a
 * flag written to the body's daily field.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverConfirmRideRequest;

@RequestName("CarPoolDriver/ConfirmRide")
public class ConfirmRideRequest extends ThriftRequest<ConfirmRideRequest, ConfirmRideResponse, MVDriverConfirmRideRequest> {
    public ConfirmRideRequest(RequestContext requestContext, ServerId rideId, boolean weekly) {
        super(requestContext, ConfirmRideRequest.class, ConfirmRideResponse.class);

        MVDriverConfirmRideRequest body = new MVDriverConfirmRideRequest(ProtocolConverters.toInt(rideId));
        // weekly is copied into the daily field unchanged.
        body.setDaily(weekly);
        setBody(body);
    }
}
