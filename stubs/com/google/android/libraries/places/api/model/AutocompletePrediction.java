// Stand-in for the Places SDK's AutocompletePrediction (not served on Maven Central): a registered
// place that matched a query. The primary text is the place's name, the secondary its address;
// a given style marks where the query matched.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final Place place;
    private final String query;

    public AutocompletePrediction(Place place, String query) {
        this.place = place;
        this.query = query;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(place.getName(), matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(place.getAddress(), matchStyle);
    }

    /**
     * Name and address, as "name, address".
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(place.getName() + ", " + place.getAddress(), matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        // Only the first case-insensitive occurrence of the whole query is styled, while the SDK
        // styles the matched substrings the server reports, which may be several.
        int start = text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (matchStyle != null && start >= 0 && !query.isEmpty()) {
            spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
