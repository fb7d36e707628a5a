package com.cytadex.carpool.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

/**
 * Starts turn-by-turn navigation to a point in the navigation app.
 */
public class NavigationHelper {

    /**
     * Hands the destination to the app that handles "google.navigation:q=lat,lng", e.g.
     * "google.navigation:q=32.08,34.78".
     */
    public static void startNavigation(@NonNull Context context, @NonNull LatLonE6 destination) {
        Uri uri = Uri.parse("google.navigation:q=" + destination.getLatitude() + "," + destination.getLongitude());
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
