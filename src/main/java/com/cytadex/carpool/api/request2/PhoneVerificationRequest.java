/*
 * Builds the request that sends a phone verification code to the
 * PhoneVerificationController/Verify endpoint. The body is tagged with the car pool driver source
 * feature, and the reply is parsed into PhoneVerificationResult.
 */
package com.cytadex.carpool.api.request2;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.taxi.MVSourceFeature;
import com.telmezo.cytadex.protocol.taxi.MVVerificationRequest;

@RequestName("PhoneVerificationController/Verify")
public class PhoneVerificationRequest extends ThriftRequest<PhoneVerificationRequest, PhoneVerificationResult, MVVerificationRequest>
{
	public PhoneVerificationRequest(RequestContext requestContext, String verificationCode)
	{
		super(requestContext, PhoneVerificationRequest.class, PhoneVerificationResult.class);
		// The code goes through checkNotNull before it becomes the body's only constructor
		// argument.
		MVVerificationRequest body = new MVVerificationRequest(Preconditions.checkNotNull(verificationCode, "code"));
		body.setSourceFeature(MVSourceFeature.CAR_POOL_DRIVER);
		setBody(body);
	}
}
