// Stand-in for the Places SDK's FindAutocompletePredictionsRequest (not served on Maven Central).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final RectangularBounds locationRestriction;

    private FindAutocompletePredictionsRequest(String query, RectangularBounds locationRestriction) {
        this.query = query;
        this.locationRestriction = locationRestriction;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public static final class Builder {
        private String query = "";
        private RectangularBounds locationRestriction;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds locationRestriction) {
            this.locationRestriction = locationRestriction;
            return this;
        }

        /**
         * The stand-in search keeps no sessions.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            // The token is dropped, so this request has no getSessionToken, unlike the SDK's.
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, locationRestriction);
        }
    }
}
