/*
 * Typed response for the confirmation status update; it adds no fields or behavior of its own.
 */
package com.cytadex.carpool.rideconfirmation;

import com.cytadex.carpool.api.request.ServerResponse;

public class UpdateRideConfirmationStatusResponse extends ServerResponse<UpdateRideConfirmationStatusRequest, UpdateRideConfirmationStatusResponse> {}
