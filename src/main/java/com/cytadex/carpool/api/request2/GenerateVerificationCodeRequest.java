/*
 * Asks the server to send a phone verification code for the given number and optional ISO country
 * code. It keeps the number so GenerateVerificationCodeResponse can save it once the call
 * succeeds.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.taxi.MVGenerateRegistrationRequest;

@RequestName("PhoneVerificationController/GenerateVerificationCode")
public class GenerateVerificationCodeRequest extends ThriftRequest<GenerateVerificationCodeRequest, GenerateVerificationCodeResponse, MVGenerateRegistrationRequest> {

    private final String phoneNumber;

    public GenerateVerificationCodeRequest(@NonNull RequestContext requestContext,
                                           @Nullable String isoCountryCode,
                                           @NonNull String mdn) {
        super(requestContext, GenerateVerificationCodeRequest.class, GenerateVerificationCodeResponse.class);
        // A null number is rejected before the body is built; the stored value is the same string
        // that is sent in the body.
        this.phoneNumber = Preconditions.checkNotNull(mdn, "phoneNumber");
        // A null country code goes into the body as is.
        MVGenerateRegistrationRequest tuple = new MVGenerateRegistrationRequest(mdn, isoCountryCode);
        setBody(tuple);
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
