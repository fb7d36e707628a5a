/*
 * Requests the driver's balance history without a body. GetBalanceResponse turns the reply into
 * monthly balances, each of which holds per-ride balances.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.annotation.RequestName;

@RequestName("CarPoolDriver/GetBalance")
public class GetBalanceRequest extends ServerRequest<GetBalanceRequest, GetBalanceResponse> {

	public GetBalanceRequest(@NonNull RequestContext requestContext) {
		super(requestContext, GetBalanceRequest.class, GetBalanceResponse.class);
	}
}
