/*
 * Asks the server whether a driver plan is still relevant by sending the plan id's raw value
 * together with a client hash.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVIsStillRelevantRequest;

/**
 * An API for determining whether a driver plan is still relevant.
 */

@RequestName("CarPoolDriver/IsStillRelevant")
public class IsStillRelevantRequest extends ThriftRequest<IsStillRelevantRequest, IsStillRelevantResponse, MVIsStillRelevantRequest> {

    public IsStillRelevantRequest(RequestContext requestContext, ServerId driverPlanId, String clientHash) {
        super(requestContext, IsStillRelevantRequest.class, IsStillRelevantResponse.class);

        MVIsStillRelevantRequest body = new MVIsStillRelevantRequest();
        // The id is read with getValue instead of ProtocolConverters.toInt, so a null driverPlanId
        // throws NullPointerException at this point.
        body.setDriverPlanId(driverPlanId.getValue());
        // clientHash is sent exactly as given.
        body.setClientHash(clientHash);

        setBody(body);
    }
}
