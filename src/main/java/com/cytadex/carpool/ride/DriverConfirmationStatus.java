/*
 * Defines the three ways a driver can choose to confirm rides. Each constant carries a title
 * string resource, a description string resource and a fixed text value that is used as the
 * analytics value.
 */
package com.cytadex.carpool.ride;

import com.cytadex.carpool.R;

public enum DriverConfirmationStatus {
    EVERY_RIDE(R.string.carpool_driver_ride_reminder_settings_survey_1_title,
            R.string.carpool_driver_ride_reminder_settings_survey_1_description, "per_ride"),
    EVERY_DAY(R.string.carpool_driver_ride_reminder_settings_survey_2_title,
            R.string.carpool_driver_ride_reminder_settings_survey_2_description, "per_day"),
    AUTO(R.string.carpool_driver_ride_reminder_settings_survey_3_title,
            R.string.carpool_driver_ride_reminder_settings_survey_3_description, "auto_confirm");

    /**
     * title and description hold string resource ids, not text, so callers must resolve them
     * through Android resources before showing them.
     */
    private int title;
    private int description;
    private String analytics;

    DriverConfirmationStatus(int title, int description, String analytics) {
        this.title = title;
        this.description = description;
        this.analytics = analytics;
    }

    public String getAnalytics() {
        return analytics;
    }

    public int getDescription() {
        return description;
    }

    public int getTitle() {
        return title;
    }
}
