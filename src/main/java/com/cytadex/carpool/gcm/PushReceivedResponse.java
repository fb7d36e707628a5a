/*
 * Typed reply to PushReceivedRequest that adds nothing to the base server response.
 */
package com.cytadex.carpool.gcm;

import com.cytadex.carpool.api.request.ServerResponse;

public class PushReceivedResponse extends ServerResponse<PushReceivedRequest, PushReceivedResponse> {
}
