/*
 * Response to ConfirmRideRequest; it adds no fields or handling of its own.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ServerResponse;

public class ConfirmRideResponse extends ServerResponse<ConfirmRideRequest, ConfirmRideResponse> {
}
