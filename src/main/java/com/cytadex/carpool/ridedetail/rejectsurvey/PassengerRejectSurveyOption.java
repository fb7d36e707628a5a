/*
 * Lists the reject-survey choices. Each one pairs a string resource, used as its row label, with a
 * PassengerRejectSurveyAction. CODER hands EnumSerializer an explicit array of all four values.
 */
package com.cytadex.carpool.ridedetail.rejectsurvey;

import com.cytadex.carpool.R;
import com.cytadex.commons.io.serialization.EnumSerializer;

public enum PassengerRejectSurveyOption {
    /**
     * Choosing a wrong ride time maps to CHANGE_TIME. WRONG_PICKUP_OR_DROPOFF and OTHER share the
     * REJECT action.
     */
    RIDE_TIME_IS_WRONG(R.string.reject_passenger_survey_options_1, PassengerRejectSurveyAction.CHANGE_TIME),
    CANCEL_RIDE(R.string.reject_passenger_survey_options_2, PassengerRejectSurveyAction.CANCEL_RIDE),
    WRONG_PICKUP_OR_DROPOFF(R.string.reject_passenger_survey_options_3, PassengerRejectSurveyAction.REJECT),
    OTHER(R.string.reject_passenger_survey_options_6, PassengerRejectSurveyAction.REJECT);

    public static final EnumSerializer<PassengerRejectSurveyOption> CODER = new EnumSerializer<>(PassengerRejectSurveyOption.class,
            new PassengerRejectSurveyOption[]{RIDE_TIME_IS_WRONG, CANCEL_RIDE, WRONG_PICKUP_OR_DROPOFF, OTHER});

    /**
     * String resource id, passed to TextView.setText by the activity's adapter.
     */
    private final int surveyText;
    private final PassengerRejectSurveyAction action;

    PassengerRejectSurveyOption(int surveyText, PassengerRejectSurveyAction action) {
        this.surveyText = surveyText;
        this.action = action;
    }

    public PassengerRejectSurveyAction getAction() {
        return action;
    }

    public int getSurveyText() {
        return surveyText;
    }
}
