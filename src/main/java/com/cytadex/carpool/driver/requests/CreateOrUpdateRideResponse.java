/*
 * Processes the create or update reply. Passengers are mapped first, then a converter built from
 * them turns whichever ride variant is set into the app's form. A reply with no variant set fails,
 * and any exception raised during mapping is rethrown unchanged.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.telmezo.cytadex.protocol.carpool.MVDriverCreateOrUpdateRideResponse;
import com.telmezo.cytadex.protocol.carpool.MVDriverRide;

import java.util.ArrayList;

public class CreateOrUpdateRideResponse extends ThriftResponse<CreateOrUpdateRideRequest, CreateOrUpdateRideResponse, MVDriverCreateOrUpdateRideResponse> {
    public CreateOrUpdateRideResponse() {
        super(MVDriverCreateOrUpdateRideResponse.class);
    }

    @Override
    protected void handleResponse(CreateOrUpdateRideRequest request, MVDriverCreateOrUpdateRideResponse response) {
        try {
            // Passengers are converted before the ride so that the converter is given the full
            // list.
            ArrayList passengers = CollectionTransforms.transformAll(response.getRide().getPassengers(), RideMapper.passengerConverter);
            RideMapper.DriverRideConverter converter = new RideMapper.DriverRideConverter(passengers);
            MVDriverRide driverRide = response.getRide().getRide();
            // Variants are checked in the order historical, active, future, and only the first one
            // set is converted.
            if (driverRide.isSetHistoricalRide()) {
                converter.toHistoricalRide(driverRide.getHistoricalRide());
            } else if (driverRide.isSetActiveRide()) {
                converter.toActiveRide(driverRide.getActiveRide());
            } else if (driverRide.isSetFutureRide()) {
                converter.toFutureRide(driverRide.getFutureRide());
            } else {
                // Reached only when none of the three variants is set.
                throw new BadResponseException("No driver ride!");
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. Checked
            // exceptions therefore pass out unwrapped even though handleResponse does not declare
            // them.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is unchecked and erased at runtime, so t is thrown as its own type whatever T
        // is inferred to be.
        throw (T) t;
    }
}
