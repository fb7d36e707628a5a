/*
 * Builds a call that creates or updates a recurring ride schedule. Journey, days of week, time of
 * day and next ride time are the body's constructor fields. The full price is set afterwards, and
 * a schedule id is added only when one is given.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DayTime;
import com.cytadex.carpool.util.time.DaysOfWeek;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateRideScheduleRequest;

@RequestName("CarPoolDriver/CreateOrUpdateRideSchedule")
public class CreateOrUpdateRideScheduleRequest extends ThriftRequest<CreateOrUpdateRideScheduleRequest, CreateOrUpdateRideScheduleResponse, MVCreateOrUpdateRideScheduleRequest> {

    /**
     * nextRideTime is copied unchanged as a long. rideScheduleId may be null, in which case no
     * schedule id is sent.
     */
    public CreateOrUpdateRideScheduleRequest(RequestContext requestContext, JourneyInfo journey, DaysOfWeek days, DayTime rideTime, long nextRideTime, ServerId rideScheduleId, PriceInfo fullRidePrice) {
        super(requestContext, CreateOrUpdateRideScheduleRequest.class, CreateOrUpdateRideScheduleResponse.class);

        // Each value passes through its own converter, so days and ride time reach the wire in
        // protocol form rather than as the app's types.
        MVCreateOrUpdateRideScheduleRequest body = new MVCreateOrUpdateRideScheduleRequest(RideMapper.toMVJourneyInfo(journey), ProtocolConverters.toMVDaysOfWeek(days), ProtocolConverters.toMVDayTime(rideTime), nextRideTime);
        body.setFullRidePrice(RideMapper.toMVCarPoolPrice(fullRidePrice));

        if (rideScheduleId != null) {
            body.setRideScheduleId(ProtocolConverters.toInt(rideScheduleId));
        }
        setBody(body);
    }
}
