/*
 * Reports to the server that the push with the given id reached the device. It sends the id as a
 * Thrift body to the endpoint named in the annotation at priority 0, with PushReceivedResponse as
 * the typed reply.
 */
package com.cytadex.carpool.gcm;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.Priority;
import com.cytadex.carpool.request.annotation.RequestName;
import com.telmezo.cytadex.protocol.carpool.MVPushReceivedRequest;

@RequestName("V4/UserDetails/pushReceived")
@Priority(0)
public class PushReceivedRequest extends ThriftRequest<PushReceivedRequest, PushReceivedResponse, MVPushReceivedRequest> {

    public PushReceivedRequest(@NonNull RequestContext requestContext, @NonNull String pushId) {
        super(requestContext, PushReceivedRequest.class, PushReceivedResponse.class);

        setBody(new MVPushReceivedRequest(pushId));
    }
}
