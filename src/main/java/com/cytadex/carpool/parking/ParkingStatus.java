/*
 * Parking eligibility state carried by ParkingServiceInfo and serialized through CODER, which
 * lists all three constants.
 */
package com.cytadex.carpool.parking;

import com.cytadex.commons.io.serialization.EnumSerializer;

public enum ParkingStatus {

    ELIGIBLE,

    NOT_ELIGIBLE,

    PARKED;

    public static final EnumSerializer<ParkingStatus> CODER = new EnumSerializer<>(ParkingStatus.class, new ParkingStatus[]{ELIGIBLE, NOT_ELIGIBLE, PARKED});
}
