/*
 * Sends a driver's plan cancellation. The plan's ServerId is converted to an int and passed to the
 * body's constructor, which is the only field this request sets.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverCancelPlanRequest;

/**
 * Request for the driver to cancel a plan.
 */
@RequestName("CarPoolDriver/CancelPlan")
public class CancelPlanRequest extends ThriftRequest<CancelPlanRequest, CancelPlanResponse, MVDriverCancelPlanRequest> {

    /**
     * id is passed straight to ProtocolConverters.toInt, with no null check of its own.
     */
    public CancelPlanRequest(RequestContext requestContext, ServerId id) {
        super(requestContext, CancelPlanRequest.class, CancelPlanResponse.class);

        MVDriverCancelPlanRequest body = new MVDriverCancelPlanRequest(ProtocolConverters.toInt(id));

        setBody(body);
    }
}
