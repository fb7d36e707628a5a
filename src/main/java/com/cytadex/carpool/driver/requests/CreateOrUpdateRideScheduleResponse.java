/*
 * Handles the schedule reply by passing the returned schedule through RideMapper.toRideSchedule.
 * The mapped result is not kept on the response.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateRideScheduleResponse;

public class CreateOrUpdateRideScheduleResponse extends ThriftResponse<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse, MVCreateOrUpdateRideScheduleResponse> {
    public CreateOrUpdateRideScheduleResponse() {
        super(MVCreateOrUpdateRideScheduleResponse.class);
    }

    @Override
    protected void handleResponse(CreateOrUpdateRideScheduleRequest request, MVCreateOrUpdateRideScheduleResponse response) {
        // An exception thrown while mapping is not caught here and leaves handleResponse.
        RideMapper.toRideSchedule(response.getRideSchedule());
    }
}
