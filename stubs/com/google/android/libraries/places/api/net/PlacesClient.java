// Stand-in for the Places SDK's PlacesClient (not served on Maven Central): a small working search
// over the places a run or test registers here (register, clear). setFailure makes every call fail
// with the given ApiException until it is set back to null, as when Places is unreachable.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In the Places SDK, PlacesClient is an interface obtained from Places.createClient; here it is a
 * concrete class whose registered places and failure are static, so every client shares them.
 */
public class PlacesClient {

    private static final List<Place> places = new CopyOnWriteArrayList<>();
    private static volatile ApiException failure;

    public static void register(Place place) {
        places.add(place);
    }

    /**
     * Forgets every registered place and any failure.
     */
    public static void clear() {
        places.clear();
        failure = null;
    }

    public static void setFailure(ApiException apiException) {
        failure = apiException;
    }

    /**
     * The registered places inside the request's bounds whose name or address holds the query
     * (ignoring case and surrounding blanks), in the order they were registered.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        ApiException apiException = failure;
        if (apiException != null) {
            return Tasks.forException(apiException);
        }
        String query = request.getQuery().trim();
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : places) {
            boolean matches = place.getName().toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || place.getAddress().toLowerCase(Locale.ROOT).contains(lowerQuery);
            if (matches && request.getLocationRestriction().contains(place.getLatLng())) {
                predictions.add(new AutocompletePrediction(place, query));
            }
        }
        // The task is already complete when returned, while the SDK's tasks complete later, after
        // a network call.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /**
     * A place id that was never registered fails with an ApiException (status 13, NOT_FOUND).
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        ApiException apiException = failure;
        if (apiException != null) {
            return Tasks.forException(apiException);
        }
        for (Place place : places) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(13, "NOT_FOUND"));
    }
}
