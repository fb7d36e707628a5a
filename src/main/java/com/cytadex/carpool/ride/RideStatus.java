/*
 * Five stages of a ride. CODER serializes them through EnumSerializer with this explicit constant
 * array.
 */
package com.cytadex.carpool.ride;

import com.cytadex.commons.io.serialization.EnumSerializer;

public enum  RideStatus {
    NOT_STARTED, DRIVING_TO_PICKUP_LOCATION, AT_PICKUP_LOCATION, DRIVING_TO_DESTINATION, FINISHED;

    /**
     * Array order may define the serialized codes, so reordering it could change stored values.
     */
    public static final EnumSerializer<RideStatus> CODER = new EnumSerializer<>(RideStatus.class, new RideStatus[] {
         NOT_STARTED, DRIVING_TO_PICKUP_LOCATION, AT_PICKUP_LOCATION, DRIVING_TO_DESTINATION, FINISHED
    });
}
