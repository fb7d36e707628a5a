/*
 * Turns the server's answer to GetDriverRideRequest into one client Ride. handleResponse first
 * converts the response's passenger list and builds a RideMapper.DriverRideConverter over it, then
 * converts whichever ride form the server filled in; getRide returns the result.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.telmezo.cytadex.protocol.carpool.MVDriverGetRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverRide;

import java.util.ArrayList;

public class GetDriverRideResponse extends ThriftResponse<GetDriverRideRequest, GetDriverRideResponse, MVDriverGetRideResponse> {

    /**
     * Stays null until handleResponse finishes without throwing, so getRide returns null before
     * then.
     */
    private Ride ride = null;

    public GetDriverRideResponse() {
        super(MVDriverGetRideResponse.class);
    }

    public Ride getRide() {
        return ride;
    }

    @Override
    protected void handleResponse(GetDriverRideRequest request, MVDriverGetRideResponse response) {
        try {
            // The passengers must be converted first, because the converter resolves each rider's
            // passenger id against this list.
            ArrayList<Passenger> passengers = CollectionTransforms.transformAllAsArray(response.getRide().getPassengers(), RideMapper.passengerConverter);
            RideMapper.DriverRideConverter converter = new RideMapper.DriverRideConverter(passengers);
            MVDriverRide driverRide = response.getRide().getRide();
            // The forms are checked in the order historical, active, future, and the first one set
            // wins; a response with none of them fails with BadResponseException.
            if (driverRide.isSetHistoricalRide()) ride = converter.toHistoricalRide(driverRide.getHistoricalRide());
            else if (driverRide.isSetActiveRide()) ride = converter.toActiveRide(driverRide.getActiveRide());
            else if (driverRide.isSetFutureRide()) ride = converter.toFutureRide(driverRide.getFutureRide());
            else throw new BadResponseException("No driver ride!");
        } catch (Throwable e) {
            // Lets checked failures such as BadResponseException leave unwrapped even though
            // handleResponse declares none; rethrow itself always throws, and the outer throw only
            // satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        //noinspection unchecked
        throw (T)e;
    }
}
