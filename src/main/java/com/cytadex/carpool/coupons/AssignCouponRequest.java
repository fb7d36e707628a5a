/*
 * Builds the request sent under the name "CarPoolDriver/AssignCouponToDriver", whose body carries
 * one coupon code. The response class is handed to the base class so that the reply can be parsed
 * into it.
 */
package com.cytadex.carpool.coupons;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.telmezo.cytadex.protocol.carpool.MVAssignCouponToDriverRequest;

@RequestName("CarPoolDriver/AssignCouponToDriver")
public class AssignCouponRequest extends ThriftRequest<AssignCouponRequest, AssignCouponResponse, MVAssignCouponToDriverRequest> {

    public AssignCouponRequest(RequestContext requestContext,
                               String couponCode) {
        super(requestContext, AssignCouponRequest.class, AssignCouponResponse.class);
        // The body is set in the constructor, so the request is complete as soon as it is built.
        setBody(new MVAssignCouponToDriverRequest(couponCode));
    }
}
