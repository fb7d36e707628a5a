/*
 * Holds the result of a phone verification call. handleResponse copies the server's verified flag
 * and isVerified returns it; the flag stays false until a response has been handled.
 */
package com.cytadex.carpool.api.request2;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.telmezo.cytadex.protocol.taxi.MVVerificationResponse;

public class PhoneVerificationResult extends ThriftResponse<PhoneVerificationRequest, PhoneVerificationResult, MVVerificationResponse>
{
	private boolean verified;

	public PhoneVerificationResult()
	{
		super(MVVerificationResponse.class);
	}

	public boolean isVerified()
	{
		return verified;
	}

	@Override
	protected void handleResponse(PhoneVerificationRequest request, MVVerificationResponse response)
	{
		// This is the only place where verified is set.
		verified = response.isVerified();
	}
}
