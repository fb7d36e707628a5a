/*
 * Builds one call that either creates a ride or updates an existing one. The body always carries
 * the time, the journey and the full price, and it gains a ride id only when one is given.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverCreateOrUpateRideRequest;

@RequestName("CarPoolDriver/CreateOrUpdateRide")
public class CreateOrUpdateRideRequest extends ThriftRequest<CreateOrUpdateRideRequest, CreateOrUpdateRideResponse, MVDriverCreateOrUpateRideRequest> {

    public CreateOrUpdateRideRequest(RequestContext requestContext, JourneyInfo journey, long time, ServerId rideId, PriceInfo fullRidePrice) {
        super(requestContext, CreateOrUpdateRideRequest.class, CreateOrUpdateRideResponse.class);
        // At least one of journey or rideId is required, and with both null the constructor throws
        // before any body is built. For example, a null journey with rideId set passes this check,
        // and the null journey is still handed to the mapper.
        if (journey == null && rideId == null) {
            throw new IllegalArgumentException("Either journey or ride id must be non-null");
        }
        MVDriverCreateOrUpateRideRequest body = new MVDriverCreateOrUpateRideRequest(time);
        body.setJourney(RideMapper.toMVJourneyInfo(journey));
        body.setFullRidePrice(RideMapper.toMVCarPoolPrice(fullRidePrice));

        // A null rideId leaves the ride id field unset in the body.
        if (rideId != null) {
            body.setRideId(ProtocolConverters.toInt(rideId));
        }

        setBody(body);
    }
}
