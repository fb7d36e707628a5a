/*
 * Reads which location providers are enabled from the system LocationManager and tests whether any
 * of the named ones is among them.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;

public class LocationUtils {
    public static List<String> getEnabledProviders(Context context) {
        // getProviders(true) returns only the providers that are currently enabled.
        List<String> providers = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getProviders(true);

        if (providers == null) {
            return Collections.emptyList();
        } else {
            // The list is wrapped read-only, and a null answer becomes an empty list, so callers
            // never get null.
            return Collections.unmodifiableList(providers);
        }
    }

    /**
     * Each call queries the system afresh. With no provider names given, the loop never runs and
     * the result is false.
     */
    public static boolean isAnyProviderEnabled(Context context, String... providers) {
        List<String> enabled = getEnabledProviders(context);
        for (String provider : providers) {
            if (enabled.contains(provider)) {
                return true;
            }
        }
        return false;
    }
}
