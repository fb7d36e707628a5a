/*
 * Asks the server for the list of supported banks. The request carries no body, and
 * GetBanksResponse parses the reply into Bank objects.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.annotation.RequestName;

@RequestName("CarPoolDriver/GetAllBanks")
public class GetAllBanksRequest extends ServerRequest<GetAllBanksRequest, GetBanksResponse> {

    public GetAllBanksRequest(@NonNull RequestContext requestContext) {
        super(requestContext, GetAllBanksRequest.class, GetBanksResponse.class);
    }
}
