/*
 * The reasons a driver can give for cancelling a passenger. Each reason pairs the string resource
 * shown in the survey list with the fixed option code that is sent to the server.
 */
package com.cytadex.carpool.ridedetail.cancelpassenger;

import com.cytadex.carpool.R;

public enum CancelPassengerOption {

    PASSENGER_DID_NOT_SHOW_UP(R.string.passenger_ride_annulled_survey_1, "option_1"),
    RIDE_DID_NOT_WORK_FOR_BOTH(R.string.passenger_ride_annulled_survey_2, "option_2"),
    WAS_LATE(R.string.passenger_ride_annulled_survey_3, "option_3"),
    DID_NOT_FIND_PICKUP_LOCATION(R.string.passenger_ride_annulled_survey_4, "option_4"),
    PROBLEMATIC_PICKUP_LOCATION(R.string.passenger_ride_annulled_survey_5, "option_5");

    private final int surveyText;
    /**
     * Goes into the survey answer in place of the displayed text, so it stays the same in every
     * language, e.g. WAS_LATE sends "option_3".
     */
    private final String serverOption;

    CancelPassengerOption(int surveyText, String serverOption) {
        this.surveyText = surveyText;
        this.serverOption = serverOption;
    }

    public String getServerOption() {
        return serverOption;
    }

    public int getSurveyText() {
        return surveyText;
    }
}
