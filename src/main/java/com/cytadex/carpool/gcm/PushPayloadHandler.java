/*
 * Reacts to incoming push payloads by type through the payload visitor interface. Only the
 * auto-confirmation update has an effect: it copies the payload's flag and status into the user
 * context held by the application component, and every other payload kind is accepted and left
 * unhandled. The constructor requires a non-null context but keeps no state, so one instance can
 * visit any number of payloads.
 */
package com.cytadex.carpool.gcm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.gcm.payload.GcmPayload;
import com.cytadex.carpool.gcm.payload.InfoPayload;
import com.cytadex.carpool.gcm.payload.RidePayload;
import com.cytadex.carpool.gcm.payload.RideRequestPayload;
import com.cytadex.carpool.gcm.payload.UpdateAutoConfirmationPayload;
import com.cytadex.carpool.gcm.payload.UrlPayload;
import com.cytadex.carpool.gcm.rideconfirmation.DailyRidePlanConfirmationPayload;
import com.cytadex.carpool.gcm.rideconfirmation.RidePlanConfirmationPayload;
import com.cytadex.commons.utils.Preconditions;

public class PushPayloadHandler implements GcmPayload.PayloadVisitor {

    public PushPayloadHandler(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    @Override
    public void visitUrl(@NonNull UrlPayload payload) {
        // Not handled
    }

    @Override
    public void visitUpdateAutoConfirmation(@NonNull UpdateAutoConfirmationPayload payload) {
        // The user context comes from the application-wide component, so the change is visible to
        // every reader of that context.
        UserContext userContext = CarpoolApplication.getInstance().getAppComponent().getUserContext();
        if (userContext == null) {
            // When no user context is available the update is dropped and only a Crashlytics log
            // line records it.
            FirebaseCrashlytics.getInstance().log("Can'y initiate user context in PushActions");
        } else {
            UserContext.Editor editor = userContext.edit();
            editor.setAllowAutoConfirm(payload.isAutoConfirmation());
            editor.setConfirmationStatus(payload.getStatusOrdinal());
            // Both values go through one editor and are committed together by apply.
            editor.apply();
        }
    }

    @Override
    public void visitDailyRidePlanConfirmation(@NonNull DailyRidePlanConfirmationPayload payload) {
        // Not handled
    }

    @Override
    public void visitRide(@NonNull RidePayload payload) {
        // Not handled
    }

    @Override
    public void visitRideRequest(@NonNull RideRequestPayload payload) {
        // Not handled
    }

    @Override
    public void visitRidePlanConfirmation(@NonNull RidePlanConfirmationPayload payload) {
        // Not handled
    }

    @Override
    public void visitInfo(@NonNull InfoPayload payload) {
        // Not handled
    }
}
