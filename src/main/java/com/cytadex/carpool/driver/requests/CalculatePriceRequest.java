/*
 * Builds the CalculatePrice call. It converts the origin and destination descriptors to their wire
 * form, stores the time, and hands the resulting body to the base request. The matching response
 * class reads the reply as a price range.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.LocationDescriptor;
import com.telmezo.cytadex.protocol.carpool.MVCalculatePriceRequest;

@RequestName("CarPoolDriver/CalculatePrice")
public class CalculatePriceRequest extends ThriftRequest<CalculatePriceRequest, CalculatePriceResponse, MVCalculatePriceRequest>
{
    /**
     * time is copied into the body unchanged as a long, with no unit conversion.
     */
    public CalculatePriceRequest(RequestContext requestContext, LocationDescriptor from, LocationDescriptor to, long time)
    {
        super(requestContext, CalculatePriceRequest.class, CalculatePriceResponse.class);

        MVCalculatePriceRequest body = new MVCalculatePriceRequest();
        // Both endpoints go through the same converter, so origin and destination always share one
        // wire format.
        body.setOrigin(ProtocolConverters.toMVRideLocationDescriptor(from));
        body.setDestination(ProtocolConverters.toMVRideLocationDescriptor(to));
        body.setTime(time);

        setBody(body);
    }
}
