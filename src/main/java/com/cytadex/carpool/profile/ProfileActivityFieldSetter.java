/*
 * Assigns ProfileActivity's two package-private dependencies, the user context and the request
 * factory, through one static setter each that writes the field directly.
 */
package com.cytadex.carpool.profile;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

public final class ProfileActivityFieldSetter {
    public static void injectUserContext(ProfileActivity instance, UserContext field) {
        instance.profileManager = field;
    }

    public static void injectCarpoolRequestFactory(ProfileActivity instance, CarpoolRequestFactory field) {
        instance.profileUpdater = field;
    }
}
