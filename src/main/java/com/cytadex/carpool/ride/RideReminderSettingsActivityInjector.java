/*
 * Static setters that push three dependencies into RideReminderSettingsActivity fields. Each is a
 * direct assignment with no null check, and they can be called in any order.
 */
package com.cytadex.carpool.ride;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

/**
 * Injection setters for RideReminderSettingsActivity. Field names differ from method names: for
 * example, injectCarpoolRequestFactory sets confirmationService.
 */
public final class RideReminderSettingsActivityInjector {

    public static void injectRideManager(RideReminderSettingsActivity activity, RideManager rideManager) {
        activity.rideManager = rideManager;
    }

    /**
     * The UserContext is stored in the field settingsStore.
     */
    public static void injectUserContext(RideReminderSettingsActivity activity, UserContext settingsStore) {
        activity.settingsStore = settingsStore;
    }

    public static void injectCarpoolRequestFactory(RideReminderSettingsActivity activity, CarpoolRequestFactory confirmationService) {
        activity.confirmationService = confirmationService;
    }
}
