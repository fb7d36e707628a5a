/*
 * Builds a server request that changes how the driver confirms rides. It turns an app-level
 * DriverConfirmationStatus into the protocol enum and places it in a Thrift body when the request
 * is constructed. The original status is kept so that code holding the request can read back what
 * was asked for.
 */
package com.cytadex.carpool.rideconfirmation;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.ride.DriverConfirmationStatus;
import com.telmezo.cytadex.protocol.carpool.MVRideConfirmationStatus;
import com.telmezo.cytadex.protocol.carpool.MVUpdateRideConfirmationStatusRequest;

@RequestName("CarPoolDriver/UpdateRideConfirmationStatus")
public class UpdateRideConfirmationStatusRequest extends ThriftRequest<UpdateRideConfirmationStatusRequest, UpdateRideConfirmationStatusResponse, MVUpdateRideConfirmationStatusRequest> {

	/**
	 * Kept in its app-level form, while the body carries only the translated protocol value.
	 */
	private DriverConfirmationStatus status;

	public UpdateRideConfirmationStatusRequest(RequestContext requestContext, DriverConfirmationStatus status) {
		super(requestContext, UpdateRideConfirmationStatusRequest.class, UpdateRideConfirmationStatusResponse.class);

		this.status = status;

		MVUpdateRideConfirmationStatusRequest body = new MVUpdateRideConfirmationStatusRequest();
		body.setRideConfirmationStatus(toProtocolStatus(status));
		setBody(body);
	}

	/**
	 * Each of the three known statuses maps to one protocol counterpart and any other value
	 * throws. A null status fails at the switch with a NullPointerException before reaching
	 * default.
	 */
	private MVRideConfirmationStatus toProtocolStatus(DriverConfirmationStatus status) {
		switch (status) {
			case EVERY_RIDE:
				return MVRideConfirmationStatus.PER_RIDE;
			case EVERY_DAY:
				return MVRideConfirmationStatus.PER_DAY;
			case AUTO:
				return MVRideConfirmationStatus.AUTO_CONFIRM;
			default:
				throw new IllegalArgumentException("unknown status: " + status);
		}
	}

	public DriverConfirmationStatus getStatus() {
		return status;
	}
}
