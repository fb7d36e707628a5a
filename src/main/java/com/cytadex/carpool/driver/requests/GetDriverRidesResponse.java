/*
 * Turns the server's ride lists into app ride objects. Passengers are converted first and shared
 * by all three ride converters. Only the kinds the request asked for are converted, each list also
 * being appended to allRides.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.telmezo.cytadex.protocol.carpool.MVDriverRidesResponse;

import java.util.ArrayList;
import java.util.List;

public class GetDriverRidesResponse extends ThriftResponse<GetDriverRidesRequest, GetDriverRidesResponse, MVDriverRidesResponse> {

    /**
     * These three lists stay null for a kind the request did not ask for, so a null means not
     * requested rather than empty.
     */
    private List<ActiveRide> activeRides = null;
    private List<FutureRide> futureRides = null;
    private List<HistoricalRide> historicalRides = null;
    /**
     * Collects every converted ride in the order historical, active, future.
     */
    private List<Ride> allRides = new ArrayList<>();

    public GetDriverRidesResponse() {
        super(MVDriverRidesResponse.class);
    }

    public List<ActiveRide> getActiveRides() {
        return this.activeRides;
    }

    public List<FutureRide> getFutureRides() {
        return this.futureRides;
    }

    public List<HistoricalRide> getHistoricalRides() {
        return this.historicalRides;
    }

    @Override
    protected void handleResponse(GetDriverRidesRequest request, MVDriverRidesResponse response) {
        // Passengers are converted once and handed to the converters, so each ride kind draws on
        // the same passenger objects.
        List passengers = CollectionTransforms.transformAll(response.getPassengers(), RideMapper.passengerConverter);
        RideMapper.DriverRideConverter converters = new RideMapper.DriverRideConverter(passengers);

        // Each block tests the request's own flags, so what the server sends for an unrequested
        // kind is ignored.
        if (request.includeHistorical()) {
            this.historicalRides = CollectionTransforms.transformAll(response.getHistoricalRides(), converters.historicalRideConverter);
            this.allRides.addAll(this.historicalRides);
        }
        if (request.includeActive()) {
            this.activeRides = CollectionTransforms.transformAll(response.getActiveRides(), converters.activeRideConverter);
            this.allRides.addAll(this.activeRides);
        }
        if (request.includeFuture()) {
            this.futureRides = CollectionTransforms.transformAll(response.getFutureRides(), converters.futureRideConverter);
            this.allRides.addAll(this.futureRides);
        }
    }
}
