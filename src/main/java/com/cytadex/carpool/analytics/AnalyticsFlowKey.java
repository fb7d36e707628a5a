/*
 * Resolves an Android activity to the analytics flow it belongs to. A lookup table filled once
 * during class initialization maps each activity's fully qualified class name to a flow constant.
 * Both of() overloads reduce their argument to that name string, so a Class and a ComponentName
 * for the same activity give the same result. Null input, or an activity without an entry, yields
 * null rather than an error.
 */
package com.cytadex.carpool.analytics;

import android.content.ComponentName;

import com.cytadex.carpool.balance.TotalBalanceActivity;
import com.cytadex.carpool.bank.CreateBankAccountActivity;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.profile.ProfileActivity;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.ride.EditRideActivity;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.ride.SetPriceActivity;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.ridedetail.map.RideDetailMapActivity;
import com.cytadex.carpool.search.GoogleSearchActivity;
import com.cytadex.carpool.search.SetLocationActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;
import com.cytadex.carpool.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics flow ids; activities can be mapped to their flow id by class or component name.
 */
public enum AnalyticsFlowKey {
    /**
     * OPEN_APP, CRASH, DRIVER_REQUEST_HEAD and PUSH have no activity entry, so neither of()
     * overload ever returns them; code can only get them by naming the constant directly.
     */
    OPEN_APP,
    CRASH,
    REGISTRATION_ACTIVITY,
    CARPOOL_DRIVER_ALL_RIDES,
    RIDE_DETAILS_ACTIVITY,
    PASSENGER_RIDE_DETAILS_ACTIVITY,
    RIDE_DETAILS_MAP_ACTIVITY,
    ADD_NEW_RIDE_ACTIVITY,
    EDIT_RIDE_ACTIVITY,
    USER_PROFILE_ACTIVITY,
    BANK_ACCOUNT_ACTIVITY,
    CARPOOL_DRIVER_SET_LOCATION,
    CARPOOL_LOCATION_SEARCH,
    DRIVER_REQUEST_HEAD,
    CARPOOL_BALANCE,
    SET_PRICE,
    WEB_VIEW_ACTIVITY,
    CARPOOL_SEARCH_LOCATION_ACTIVITY,
    DRIVER_REMINDER_SETTINGS,
    PUSH;

    /**
     * The keys are name strings rather than Class objects, so a ComponentName, which holds only
     * names, can be looked up without loading the class.
     */
    private static final Map<String, AnalyticsFlowKey> flowKeyByActivityName;

    static {
        // The table is written only here, during class initialization, and only read afterwards. A
        // new screen needs a put here; a second put for the same activity would replace the first
        // flow without any warning.
        flowKeyByActivityName = new HashMap<>();
        flowKeyByActivityName.put(HomePageActivity.class.getName(), CARPOOL_DRIVER_ALL_RIDES);
        flowKeyByActivityName.put(RegistrationActivity.class.getName(), REGISTRATION_ACTIVITY);
        flowKeyByActivityName.put(RideDetailActivity.class.getName(), RIDE_DETAILS_ACTIVITY);
        flowKeyByActivityName.put(PassengerRideDetailsActivity.class.getName(), PASSENGER_RIDE_DETAILS_ACTIVITY);
        flowKeyByActivityName.put(RideDetailMapActivity.class.getName(), RIDE_DETAILS_MAP_ACTIVITY);
        flowKeyByActivityName.put(CreateNewRideActivity.class.getName(), ADD_NEW_RIDE_ACTIVITY);
        flowKeyByActivityName.put(EditRideActivity.class.getName(), EDIT_RIDE_ACTIVITY);
        flowKeyByActivityName.put(ProfileActivity.class.getName(), USER_PROFILE_ACTIVITY);
        flowKeyByActivityName.put(CreateBankAccountActivity.class.getName(), BANK_ACCOUNT_ACTIVITY);
        flowKeyByActivityName.put(GoogleSearchActivity.class.getName(), CARPOOL_LOCATION_SEARCH);
        flowKeyByActivityName.put(SetLocationActivity.class.getName(), CARPOOL_DRIVER_SET_LOCATION);
        flowKeyByActivityName.put(TotalBalanceActivity.class.getName(), CARPOOL_BALANCE);
        flowKeyByActivityName.put(SetPriceActivity.class.getName(), SET_PRICE);
        flowKeyByActivityName.put(WebViewActivity.class.getName(), WEB_VIEW_ACTIVITY);
        flowKeyByActivityName.put(SimpleGoogleSearchActivity.class.getName(), CARPOOL_SEARCH_LOCATION_ACTIVITY);
        flowKeyByActivityName.put(RideReminderSettingsActivity.class.getName(), DRIVER_REMINDER_SETTINGS);
    }

    /**
     * This matches the exact runtime class name, so a subclass of a mapped activity returns null
     * unless it has its own entry.
     */
    public static AnalyticsFlowKey of(Class<?> activityClass) {
        return (activityClass == null) ? null : flowKeyByActivityName.get(activityClass.getName());
    }

    /**
     * getClassName() gives the name the component was built with, so the result is non-null only
     * when that name is exactly one of the fully qualified names stored above.
     */
    public static AnalyticsFlowKey of(ComponentName activityComponent) {
        return (activityComponent == null) ? null : flowKeyByActivityName.get(activityComponent.getClassName());
    }
}
