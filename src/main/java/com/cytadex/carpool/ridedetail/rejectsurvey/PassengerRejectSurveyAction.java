/*
 * Defines three actions, REJECT, CHANGE_TIME and CANCEL_RIDE, plus CODER, an EnumSerializer built
 * over them in the declared order.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import com.cytadex.commons.io.serialization.EnumSerializer;

public enum  PassengerRejectSurveyAction {
    REJECT,
    CHANGE_TIME,
    CANCEL_RIDE;
    public static final EnumSerializer<PassengerRejectSurveyAction> CODER = new EnumSerializer<>(PassengerRejectSurveyAction.class, new PassengerRejectSurveyAction[]{REJECT, CHANGE_TIME, CANCEL_RIDE});
}
