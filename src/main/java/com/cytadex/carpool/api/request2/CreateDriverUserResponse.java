/*
 * Handles the reply to the driver-creation call. It checks that a user key came back, then stores
 * that key and the returned metro id in the shared UserContext.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.net.request.errors.BadResponseException;
import com.telmezo.cytadex.protocol.carpool.MVCreateCarPoolDriverResponse;
import com.telmezo.cytadex.protocol.users.MVCreateUser;

public class CreateDriverUserResponse extends ThriftResponse<CreateDriverUserRequest, CreateDriverUserResponse, MVCreateCarPoolDriverResponse> {

    public CreateDriverUserResponse() {
        super(MVCreateCarPoolDriverResponse.class);
    }

    @Override
    protected void handleResponse(@NonNull CreateDriverUserRequest requestBase, @NonNull MVCreateCarPoolDriverResponse mvCreateCarPoolDriverResponse) throws BadResponseException {
        final MVCreateUser mvCreateUser = mvCreateCarPoolDriverResponse.getUser();
        // A missing user object or missing key fails the whole response with BadResponseException,
        // and nothing is written to the user context.
        if (mvCreateUser == null || mvCreateUser.getUserKey() == null) {
            throw new BadResponseException("User key may not be null");
        }
        final UserContext.Editor userContextEditor = requestBase.getRequestContext().getUserContext().edit();
        userContextEditor.setUserId(mvCreateUser.getUserKey());
        userContextEditor.setMetroId(ProtocolConverters.toServerId(mvCreateUser.getMetroId()));
        // Both values go through one editor and are applied together.
        userContextEditor.apply();
    }
}
