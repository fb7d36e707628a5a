/*
 * Volley error that carries a numeric code plus a short and a long description; RequestErrorHelper
 * shows the short one as the title and the long one as the message.
 */
package com.cytadex.carpool.net.request.errors;

import com.android.volley.VolleyError;
import com.cytadex.commons.utils.Preconditions;

/**
 * Error for user request.
 */

public class UserRequestError extends VolleyError {

    private final int errorCode;
    private final String shortDescription;
    private final String longDescription;

    public UserRequestError(int errorCode, String shortDescription, String longDescription) {
        // The short description also becomes the exception message; both descriptions are checked
        // for null before they are stored.
        super(shortDescription);
        this.errorCode = errorCode;

        Preconditions.checkNotNull(shortDescription, "shortDescription");
        this.shortDescription = shortDescription;

        Preconditions.checkNotNull(longDescription, "longDescription");
        this.longDescription = longDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
