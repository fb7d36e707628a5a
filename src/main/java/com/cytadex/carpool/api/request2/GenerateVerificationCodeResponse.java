/*
 * Once the verification-code reply has been parsed, saves the phone number held by the originating
 * request into the shared UserContext; the reply's content is not read.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.cytadex.carpool.api.request.ServerResponse;
import com.cytadex.carpool.di.UserContext;

public class GenerateVerificationCodeResponse extends ServerResponse<GenerateVerificationCodeRequest, GenerateVerificationCodeResponse> {

    @Override
    protected void onResponseParsed(@NonNull GenerateVerificationCodeRequest requestBase,
                                    @NonNull NetworkResponse networkResponse) {
        final UserContext.Editor userContextEditor = requestBase.getRequestContext().getUserContext().edit();
        userContextEditor.setPhoneNumber(requestBase.getPhoneNumber());
        userContextEditor.apply();
    }
}
