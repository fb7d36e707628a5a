/*
 * Backs a place-search suggestion list with Google Places autocomplete predictions. Typed text
 * reaches the inner Filter, whose performFiltering runs on the filter's worker thread and blocks
 * in fetchPredictions. publishResults then runs on the UI thread: it hides the progress indicator,
 * refills the shared predictions list and redraws. getCount, getItem and getView read that list
 * instead of ArrayAdapter's own storage. A row's copy button hands the prediction's primary text
 * back to the SearchTextListener.
 */
package com.cytadex.carpool.search;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity.SearchCallbacks;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity.SearchTextListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implement a Places Autocomplete filter that supports both fetching and filtering
 * types.
 */
public class AutocompleteResultsAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * The rows the list shows. The constructor creates it, clear empties it and publishResults
     * refills it.
     */
    private final List<AutocompletePrediction> predictions;
    private final PlacesClient placesClient;
    /**
     * Sent with each request so that the queries share one Places autocomplete session.
     */
    private final AutocompleteSessionToken sessionToken;

    /**
     * Wrapped as a location restriction, so predictions outside these bounds are not returned.
     */
    private final LatLngBounds bounds;

    private SearchTextListener suggestionListener;
    private SearchCallbacks searchListener;
    private CarpoolActivity activity;

    public AutocompleteResultsAdapter(CarpoolActivity activity, PlacesClient placesClient,
                                      AutocompleteSessionToken sessionToken,
            LatLngBounds bounds, SearchTextListener suggestionListener,
            SearchCallbacks searchListener) {
        super(activity, R.layout.list_item_suggest, android.R.id.text1);
        this.activity = activity;
        this.placesClient = placesClient;
        this.sessionToken = sessionToken;
        this.bounds = bounds;
        this.suggestionListener = suggestionListener;
        this.searchListener = searchListener;
        this.predictions = new ArrayList<>();
    }

    /***
     * Autocomplete suggestion clicked
     */
    private void onSuggestionClicked(AutocompletePrediction suggestion, View caller) {
        // A trailing space is appended, so primary text "Main St" is passed on as "Main St ". The
        // null style gives plain text without spans.
        if (suggestionListener != null) {
            suggestionListener.onSearchTextChosen(suggestion.getPrimaryText(null).toString() + " ");
        }
    }

    /**
     * Fetches a list of autocomplete predictions from the Places API.
     *
     * @param constraint The query string
     * @return Results from the API
     */
    private List<AutocompletePrediction> fetchPredictions(CharSequence constraint) {
        // The indicator is turned on only when a query is actually sent. publishResults turns it
        // off for every result, including empty queries that never reach this method.
        if (searchListener != null) {
            searchListener.setProgressVisible(true);
        }
        String errMsg = "";
        int statusCode = -1;
        try {
            final FindAutocompletePredictionsRequest prediction = FindAutocompletePredictionsRequest.builder()
                    .setQuery(constraint.toString())
                    .setLocationRestriction(RectangularBounds.newInstance(bounds))
                    .setSessionToken(sessionToken)
                    .build();
            // Tasks.await blocks for up to 10 seconds and throws if called on the main thread.
            // This method is therefore reached only through performFiltering on the filter's
            // worker thread.
            return Tasks.await(placesClient.findAutocompletePredictions(prediction), 10, TimeUnit.SECONDS)
                    .getAutocompletePredictions();
        } catch (Exception e) {
            // Tasks.await wraps a failed task in an ExecutionException, so the ApiException is its
            // cause. A timeout or an interruption has no ApiException cause, which leaves
            // statusCode at -1 and no error message.
            Throwable error = e.getCause();
            if (error instanceof ApiException) {
                ApiException apiException = (ApiException) error;
                statusCode = apiException.getStatusCode();
                errMsg = apiException.getMessage();
            }
            String errorMessage = "Error getting autocomplete prediction API call: " + statusCode;
            if (searchListener != null) {
                // Passes the failure event key, the reason attribute, the error message and the
                // query to the search callbacks.
                searchListener.onSearchStarted(AnalyticsEventKey.CARPOOL_GOOGLE_SEARCH_FAILURE,
                        AnalyticsAttributeKey.GOOGLE_SEARCH_FAILURE_REASON, errMsg, constraint.toString());
            }
            // Unlike an empty list, null marks a failed fetch. performFiltering turns it into
            // count -1, and publishResults may then show the empty state.
            return null;
        }
    }

    /**
     * Empties only this adapter's list and redraws. ArrayAdapter's internal list is not used.
     */
    @Override
    public void clear() {
        predictions.clear();
        notifyDataSetChanged();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // A position out of range gives null instead of throwing, and getView then returns the row
        // view unchanged.
        if (predictions.isEmpty() || position < 0 || position >= predictions.size())
            return null;

        return predictions.get(position);
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Returns an item view at the given position within the list.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            // A row is inflated only when no recycled view is offered. Otherwise the old row is
            // rebound below.
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_suggest, parent, false);
        }

        final AutocompletePrediction item = getItem(position);
        if (item == null)
            return view;

        final TextView location = view.findViewById(R.id.text1);
        // The Places library applies this bold span to the parts of the text that match the query.
        // One instance serves both lines.
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        location.setText(item.getPrimaryText(style));

        final TextView country = view.findViewById(R.id.text2);
        country.setText(item.getSecondaryText(style));

        // The listener is set again on every bind, so a recycled row reports the prediction it now
        // shows.
        view.findViewById(R.id.copy).setOnClickListener(v -> onSuggestionClicked(item, v));
        return view;
    }

    /**
     * Implement filtering using our fetchPredictions method
     */
    private final Filter filter = new Filter() {

        /**
         * Converts a filtering result to a string
         */
        @Override
        public CharSequence convertResultToString(Object object) {
            // A prediction converts to its full text without styling. Other objects fall back to
            // Filter's default conversion.
            if (object instanceof AutocompletePrediction) {
                return ((AutocompletePrediction) object).getFullText(null);
            }

            return super.convertResultToString(object);
        }

        /**
         * Fetches a list of autocomplete predictions.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<AutocompletePrediction> newPredictions;
            // An empty query skips the network call and yields an empty, non-null list. The list
            // is then cleared without the empty-state message.
            if (TextUtils.isEmpty(constraint)) {
                newPredictions = Collections.emptyList();
            } else {
                newPredictions = fetchPredictions(constraint);
            }

            final FilterResults results = new FilterResults();

            // Count -1 flags a failed fetch, but publishResults tests for null values rather than
            // for the count.
            if (newPredictions == null) {
                results.values = null;
                results.count = -1;
            } else {
                results.values = newPredictions;
                results.count = newPredictions.size();
            }

            return results;
        }

        /**
         * Adds fetched predictions into the adapter list
         */
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            
            // disable progress bar 
            if (searchListener != null) {
                searchListener.setProgressVisible(false);
            }
            
            // The old rows are dropped for every result, so a failed fetch leaves the list empty.
            predictions.clear();
            if ((results != null) && (results.values != null)) {
                predictions.addAll((List<AutocompletePrediction>) results.values);
            } else if (searchListener != null && contraint != null && contraint.length() > 2) {
                searchListener.showEmptyState(activity.getString(R.string.car_pool_search_location_empty_results));
            }

            notifyDataSetChanged();
        }
    };
}
