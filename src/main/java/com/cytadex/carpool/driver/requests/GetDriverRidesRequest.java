/*
 * Builds a request for the driver's rides, with an int bit mask choosing which kinds to fetch. The
 * three include methods decode the mask, and both the request body and the response parsing rely
 * on them.
 */
package com.cytadex.carpool.driver.requests;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.telmezo.cytadex.protocol.carpool.MVDriverRidesRequest;

@RequestName("CarPoolDriver/GetDriverRides")
public class GetDriverRidesRequest extends ThriftRequest<GetDriverRidesRequest, GetDriverRidesResponse, MVDriverRidesRequest> {

    /**
     * Bit 0x1 selects future rides, 0x2 active and 0x4 historical. For example, 5 asks for future
     * and historical but not active.
     */
    private final int rideFlags;

    public GetDriverRidesRequest(@NonNull RequestContext requestContext, int rideFlags) {
        super(requestContext, GetDriverRidesRequest.class, GetDriverRidesResponse.class);
        this.rideFlags = rideFlags;
        // The protocol constructor takes its flags in the order future, active, historical, which
        // differs from the order of the bits.
        MVDriverRidesRequest thriftRequest = new MVDriverRidesRequest(includeFuture(), includeActive(), includeHistorical());
        setBody(thriftRequest);
    }

    public int getRideFlags() {
        return rideFlags;
    }

    public boolean includeActive() {
        return (this.rideFlags & 0x2) != 0;
    }

    public boolean includeFuture() {
        return (this.rideFlags & 0x1) != 0;
    }

    public boolean includeHistorical() {
        return (this.rideFlags & 0x4) != 0;
    }

}
