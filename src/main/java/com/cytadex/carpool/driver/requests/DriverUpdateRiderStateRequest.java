/*
 * Builds the server body that reports, from the driver's side, a passenger's new state on a ride,
 * with an optional rating and an optional GPS position. The state and rating are kept for
 * listeners to read back.
 */
package com.cytadex.carpool.driver.requests;

import static com.cytadex.commons.utils.Preconditions.checkNotNull;

import android.location.Location;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.ride.PassengerRideState;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateRiderStateRequest;
import com.telmezo.cytadex.protocol.common.MVGpsLocation;

@RequestName("CarPoolDriver/DriverUpdateRiderState")
public class DriverUpdateRiderStateRequest extends ThriftRequest<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse, MVDriverUpdateRiderStateRequest> {

    @Nullable
    private final Integer passengerRating;
    private final PassengerRideState rideState;

    public DriverUpdateRiderStateRequest(@NonNull RequestContext requestContext, @NonNull ServerId activeRideId, @NonNull String passengerId, @NonNull PassengerRideState passengerRideState, @Nullable Integer passengerRating, @Nullable Location location) {
        super(requestContext, DriverUpdateRiderStateRequest.class, DriverUpdateRiderStateResponse.class);

        // These checks run before the ride id is converted or the state is mapped, so a null fails
        // here with the argument's name.
        checkNotNull(activeRideId, "activeRideId");
        checkNotNull(passengerId, "passengerId");
        checkNotNull(passengerRideState, "passengerRideState");

        this.rideState = passengerRideState;
        this.passengerRating = passengerRating;

        MVDriverUpdateRiderStateRequest body = new MVDriverUpdateRiderStateRequest(
                ProtocolConverters.toInt(activeRideId),
                passengerId);
        // RideMapper turns the app's PassengerRideState into the protocol's rider state.
        body.setRiderState(RideMapper.toMVRiderState(passengerRideState));
        // When passengerRating is present it is written to the body's field of that name. Null
        // leaves that field unset.
        if (passengerRating != null) {
            body.setPassengerRating(passengerRating);
        }

        // optional gps location
        if (location != null) {
            // The Android Location goes through LatLonE6 and then into the protocol's lat/lon
            // form, wrapped in MVGpsLocation. A null location leaves the field unset.
            body.setUserLocation(new MVGpsLocation(ProtocolConverters.toMVLatLon(LatLonE6.fromLocation(location))));
        }

        setBody(body);
    }

    /**
     * Returns the rating as given, or null when none was sent.
     */
    public @Nullable Integer getPassengerRating() {
        return passengerRating;
    }

    public PassengerRideState getRideState() {
        return rideState;
    }
}
