/*
 * Response to a rider-state update that adds no data of its own beyond ServerResponse.
 */
package com.cytadex.carpool.driver.requests;

import com.cytadex.carpool.api.request.ServerResponse;

public class DriverUpdateRiderStateResponse extends ServerResponse<DriverUpdateRiderStateRequest, DriverUpdateRiderStateResponse> {

}
