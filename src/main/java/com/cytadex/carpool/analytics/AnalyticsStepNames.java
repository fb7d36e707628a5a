/*
 * Maps a message bar's type string to an analytics step name: "driver_profile" gives
 * "add_profile_info", "bank_account" gives "add_payment_info", and any other type or a null bar
 * gives the literal string "null".
 */
package com.cytadex.carpool.analytics;

import com.cytadex.carpool.messagebar.MessageBar;

public abstract class AnalyticsStepNames {

    public static String getAddInfoStep(MessageBar messageBar) {
        if (messageBar == null) {
            return "null";
        }
        final String stepName;
        switch (messageBar.getType()) {
            case "driver_profile":
                stepName = "add_profile_info";
                break;
            case "bank_account":
                stepName = "add_payment_info";
                break;
            default:
                stepName = "null";
        }
        return stepName;
    }
}
