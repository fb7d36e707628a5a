/*
 * Builds the driver's ride cancellation call from the ride's ServerId, converted to an int, and a
 * flag copied into the body's daily field.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelRideRequest;

@RequestName("CarPoolDriver/CancelRide")
public class CancelRideRequest extends ThriftRequest<CancelRideRequest, CancelRideResponse, MVDriverCancelRideRequest> {
    public CancelRideRequest(RequestContext requestContext, ServerId id, boolean cancelWeekly) {
        super(requestContext, CancelRideRequest.class, CancelRideResponse.class);

        MVDriverCancelRideRequest body = new MVDriverCancelRideRequest(ProtocolConverters.toInt(id));
        // cancelWeekly is written into the daily field exactly as given, with no inversion.
        body.setDaily(cancelWeekly);
        setBody(body);
    }
}
