package com.cytadex.carpool.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.Metro;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.search.cytadex.CytadexSearchAdapter;
import com.cytadex.carpool.search.cytadex.CytadexSearchRequest;
import com.cytadex.carpool.search.cytadex.CytadexSearchRequestFactory;
import com.cytadex.carpool.search.cytadex.CytadexSearchResponse;
import com.cytadex.carpool.search.cytadex.SearchLocationItem;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.async.Cancellable;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Location search screen backed by Google Places autocomplete, which switches to Cytadex search
 * results once a Cytadex search has been started. Returns the selected {@link LocationDescriptor}
 * if it lies in the user's metro.
 */
public class SimpleGoogleSearchActivity extends CarpoolActivity implements GoogleApiClient.OnConnectionFailedListener, SearchView.OnQueryTextListener {

    /**
     * Package-private so the injection component can assign it; setupSearchViews passes it to the
     * autocomplete adapter.
     */
    PlacesClient placesClient;

    /**
     * Shared with the autocomplete adapter, so all of this screen's predictions use the same
     * session token.
     */
    AutocompleteSessionToken sessionToken;

    /**
     * Supplies the metro id that sets the autocomplete bounds, scopes the search history and
     * decides which picked locations isSupportedMetro accepts.
     */
    UserContext userSession;

    /**
     * Issues the Cytadex search-page requests in runCytadexSearch.
     */
    CarpoolRequestFactory requestManager;

    /**
     * The clicked "autocomplete" predictions, by place id. Used to build the location once the
     * matching {@link Place} has been fetched.
     */
    private final HashMap<String, AutocompletePrediction> predictionsById = new HashMap<>();

    /**
     * Whether a Cytadex search was started.
     * When true, we use Cytadex adapters; when false, we use Google Places adapters.
     */
    private boolean useCytadexSearch = false;

    /**
     * The adapter for the Google Places auto-complete results.
     */
    private AutocompleteResultsAdapter autocompleteAdapter;

    /**
     * The adapter for the Cytadex service search results.
     */
    private CytadexSearchAdapter cytadexAdapter;

    /**
     * The adapter for the recent-search list.
     */
    private RecentSearchAdapter recentSearchAdapter;
    /**
     * The Cytadex request in flight, or null. A new search cancels it, so only the latest query
     * fills the list.
     */
    private Cancellable currentTask;

    /** Butterknife views references */
    private final Views views = new Views();

    /** Listener for search text selection from recent/suggestions */
    private final SearchTextListener textListener = this::applyQuerySuggestion;

    /** Callbacks for search events */
    private final SearchCallbacks searchCallbacks = new SearchCallbacks() {

        @Override
        public void setProgressVisible(boolean visible) {
            // setLoading reposts itself to the main thread, so callers may invoke this from any
            // thread.
            SimpleGoogleSearchActivity.this.setLoading(visible);
        }

        @Override
        public void onSearchStarted(AnalyticsEventKey eventKey, AnalyticsAttributeKey attrKey, String attrValue, String query) {
            // This is the only place the flag becomes true, and nothing sets it back. Every later
            // text change in g goes to Cytadex search.
            useCytadexSearch = true;
            // Posted to the UI thread because runCytadexSearch swaps the list adapter and changes
            // view visibility.
            runOnUiThread(() -> logSearchEvent(eventKey, attrKey, attrValue, query));
        }

        private void logSearchEvent(AnalyticsEventKey eventKey, AnalyticsAttributeKey attrKey, String attrValue, String query) {
            logAnalyticsEvent(eventKey, attrKey, attrValue);
            runCytadexSearch(CytadexSearchRequestFactory.fromQuery(query));
        }

        @Override
        public void showEmptyState(String reason) {
            showEmptyMessage(reason);
        }
    };

    /**
     * The on-click listener for a Google location result
     */
    private AdapterView.OnItemClickListener placesItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // A null item is ignored, so the click has no effect and no loading state is shown.
            final AutocompletePrediction item = autocompleteAdapter.getItem(position);
            if (item == null) {
                return;
            }

            // Cleared again as the first step of fetchPlaceCallback, whatever the fetch outcome.
            setLoading(true);
            // A null style passed to getPrimaryText gives the caption as plain text.
            logLocationClicked(item.getPrimaryText(null).toString(), position, autocompleteAdapter.getCount(), false, currentQuery());

            // Need to get the place-id from the prediction, stash it away for later, then resolve the place-id into a Place object
            final String placeId = item.getPlaceId();
            // Keyed by place id so fetchPlaceCallback can pair the fetched Place with its
            // prediction. A repeat click on the same place overwrites the entry; nothing removes
            // entries.
            predictionsById.put(placeId, item);

            // Only the fields in LocationDescriptor.PLACE_FIELDS are requested for the place.
            final FetchPlaceRequest request =
                FetchPlaceRequest.builder(placeId, LocationDescriptor.PLACE_FIELDS)
                    .build();

            placesClient
                .fetchPlace(request)
                .addOnCompleteListener(fetchPlaceCallback);

        }
    };

    /**
     * The on-click listener for a Cytadex search result location
     */
    private AdapterView.OnItemClickListener cytadexItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final SearchLocationItem item = cytadexAdapter.getItem(position);
            if (item == null) {
                return;
            }

            logLocationClicked(item.getTitle(), position, cytadexAdapter.getCount(), false, currentQuery());

            // Cytadex results need no second fetch; the list item already holds enough to build the
            // location.
            LocationDescriptor location = LocationDescriptor.fromSearchItem(item);

            // When the metro check fails, isSupportedMetro shows the snackbar and the screen stays
            // open.
            if (isSupportedMetro(location)) {
                saveLocationToHistory(location);
                returnResult(location);
            }
        }
    };

    /**
     * The callback for fetching the full {@link Place} details for an auto-complete prediction
     */
    private final OnCompleteListener<FetchPlaceResponse> fetchPlaceCallback = new OnCompleteListener<FetchPlaceResponse>() {
        @Override
        public void onComplete(Task<FetchPlaceResponse> task) {
            // Runs before any early return, so the spinner is hidden on every outcome.
            setLoading(false);
            // With no response, the click ends here with no message and the user stays on this
            // screen.
            final FetchPlaceResponse response = task.isSuccessful() ? task.getResult() : null;
            if (response == null) {
                return;
            }

            final Place place = response.getPlace();
            if (place == null) {
                return;
            }

            final LocationDescriptor location;
            // No stashed prediction for this id means the location is built from the Place alone.
            final AutocompletePrediction prediction = predictionsById.get(place.getId());
            if (prediction != null) {
                location = LocationDescriptor.fromAutocompletePrediction(place, prediction);
            } else {
                location = LocationDescriptor.fromPlace(place);
            }

            if (isSupportedMetro(location)) {
                saveLocationToHistory(location);
                returnResult(location);
            }
        }
    };

    /**
     * Prepares this activity to receive the "source" search-text.
     */
    private void prefillSearchFromIntent() {
        // The same extra key carries the input location and the returned result; it must match
        // returnResult and getLocationFromResult.
        LocationDescriptor source =
            getIntent()
                .getParcelableExtra("locationDescriptionExtra");

        if (source != null) {
            String sourceAddress = source.getAddress();
            // submit=false only fills the text, but SearchView still reports the text change.
            // Prefilling therefore starts a search for the address.
            views.searchView.setQuery(sourceAddress, false);
        }
    }

    /**
     * Show empty state with optional error message.
     */
    private void showEmptyMessage(String reason) {
        // Posted to the UI thread because it is reached through searchCallbacks, which other
        // components call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the empty state
                if (views.emptyState != null) {
                    views.emptyState.setVisibility(View.VISIBLE);
                }
                // Hide the results container
                if (views.resultsContainer != null) {
                    views.resultsContainer.setVisibility(View.GONE);
                }
                // Update empty state message if needed
                if (views.emptyStateMessage != null) {
                    views.emptyStateMessage.setText(reason);
                }
            }
        });
    }

    /** Refreshes the recent-search UI, from the recent-searches persistence */
    private void refreshRecentSearches() {
        final List<LocationDescriptor> recentLocations = loadRecentLocations();
        if (CollectionUtils.isNullOrEmpty(recentLocations)) {
            views.recentSearchContainer.setVisibility(View.GONE);
        } else {
            views.recentSearchContainer.setVisibility(View.VISIBLE);

            // The adapter and its row-click listener are created on the first non-empty load only;
            // later refreshes reuse them.
            if (recentSearchAdapter == null) {
                recentSearchAdapter = new RecentSearchAdapter(this, recentLocations, new RecentSearchAdapter.LocationSelectionListener() {
                    @Override
                    public void onLocationSelected(LocationDescriptor location) {
                        // Only fills the query text, with a trailing space. A tap on the row
                        // itself returns the location directly.
                        setSearchText(location.getAddress() + " ");
                    }
                });

                views.recentSearchList.setAdapter(recentSearchAdapter);
                views.recentSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        final LocationDescriptor location = recentSearchAdapter.getItem(position);
                        if (location != null) {
                            logLocationClicked(location.getAddress(), position, recentSearchAdapter.getCount(), true, null);
                            // History picks are returned without the metro check and are not saved
                            // to history again.
                            returnResult(location);
                        }
                    }
                });
            }

            recentSearchAdapter.notifyDataSetChanged();

            // Set on every refresh; each call replaces the previous listener.
            views.clearRecentSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearRecentHistory();

                    // remove the items from the adapter, because the view is going to be hidden
                    recentSearchAdapter.clear();
                    views.recentSearchContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /** Builds an Analytics event with details about the clicked location */
    private void logLocationClicked(String caption, int index, int resultsCount, boolean fromHistory, String query) {
        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder =  new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.LOCATION_CLICKED);

        eventBuilder.putString(AnalyticsAttributeKey.SELECTED_CAPTION, caption);
        eventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, index);
        eventBuilder.putInt(AnalyticsAttributeKey.NUMBER_OF_RESULTS, resultsCount);
        eventBuilder.putBoolean(AnalyticsAttributeKey.SELECTED_FROM_HISTORY, fromHistory);
        eventBuilder.putString(AnalyticsAttributeKey.QUERY_STRING, query);

        trackAnalyticsEvent(eventBuilder.build());
    }

    /** Saves the given location to the Recent Locations history */
    private void saveLocationToHistory(LocationDescriptor location) {
        // Saved under the user's current metro, the same metro isSupportedMetro required for the
        // pick.
        SearchHistory history = SearchHistory.forMetro(userSession, this);
        history.getWindow().push(location);
    }

    /** Clears the Recent Locations history */
    private void clearRecentHistory() {
        SearchHistory history = SearchHistory.forMetro(userSession, this);
        history.getWindow().clear();
        // Clearing changes only the in-memory window; refreshAsync is then started for the same
        // store.
        history.refreshAsync();
    }

    /**
     * Configures the [SearchView] to start acting on user actions
     */
    private void setupSearchViews() {
        // The user's metro bounds the Places autocomplete, so predictions favour that area.
        final Metro metro = MetroConfigRegistry.getInstance().findMetroById(userSession.getUserInfo().getMetroId());

        // Uses the metro boundary as the search bounds
        final LatLngBounds bounds = metro.getBoundingBox();

        autocompleteAdapter =
                new AutocompleteResultsAdapter(this, placesClient, sessionToken, bounds, textListener, searchCallbacks);
        // The list starts on the Google adapter; runCytadexSearch later replaces both the adapter
        // and the click listener.
        views.results.setAdapter(autocompleteAdapter);
        views.results.setOnItemClickListener(placesItemClickListener);
        views.searchView.requestFocus();

        views.searchView.setIconifiedByDefault(false);
        views.searchView.setQueryHint(getString(R.string.carpool_search_location_hint));
        views.searchView.setOnQueryTextListener(this);

        // Recent searches are shown before the prefill. A non-empty prefilled address then hides
        // them again through g.
        refreshRecentSearches();
        prefillSearchFromIntent();
    }

    /** Updates the backing search bar text */
    private void setSearchText(String text) {
        views.searchView.setQuery(text, false);
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        // Assigns placesClient, sessionToken, userSession and requestManager on this activity.
        component.injectSimpleGoogleSearch(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simple_google_search_activity_layout);
        // Binding must come before setupSearchViews, which dereferences the views directly.
        views.bindToActivity(this);

        setSupportActionBar(views.toolbar);

        setupSearchViews();
    }

    @Override
    public void onStop() {
        super.onStop();

        final SearchHistory history = SearchHistory.forMetro(userSession, this);
        // Runs each time the screen stops, on the same cached per-metro instance that saves and
        // clears use.
        history.refreshAsync();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Toast.makeText(this, "Could not connect to Google API Client: Error " + result.getErrorCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Called when the query text in the SearchView is changed.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the recent-search view. Any other text hides it and runs a
        // search.
        if (newText.length() == 0) {
            // reset the content of the results
            views.emptyState.setVisibility(View.GONE);
            // Only the adapter selected by useCytadexSearch is cleared; the other one is left as
            // is.
            if (useCytadexSearch) {
                cytadexAdapter.clear();
            } else {
                autocompleteAdapter.clear();
            }

            // hide the results
            if (views.resultsContainer.getVisibility() == View.VISIBLE) {
                views.resultsContainer.setVisibility(View.GONE);
            }

            refreshRecentSearches();
        } else {
            hideRecentSearches();

            // show the results
            if (views.resultsContainer.getVisibility() != View.VISIBLE) {
                views.resultsContainer.setVisibility(View.VISIBLE);
            }

            // Ask the adapter to request results for the latest query
            if (useCytadexSearch) {
                // Each keystroke starts a new request, which cancels the previous one.
                runCytadexSearch(CytadexSearchRequestFactory.fromQuery(newText));
            } else {
                autocompleteAdapter.getFilter().filter(newText);
            }
        }

        return true;
    }

    private String currentQuery() {
        return views.searchView.getQuery().toString();
    }

    private List<LocationDescriptor> loadRecentLocations() {
        final SearchHistory history = SearchHistory.forMetro(userSession, this);
        return history.getWindow().getItems();
    }

    /** Shows or hides the loading indicator, on the UI thread */
    private void setLoading(boolean firstLoad) {
        // When called off the main thread, this reposts itself to the UI thread and returns; the
        // reposted call passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> setLoadingDeferred(firstLoad));
            return;
        }
        // Views are unset before binding and after unbind, so calls then have no effect.
        if (views.progressBar == null) {
            // Not yet ready
            return;
        }
        // INVISIBLE rather than GONE, so the layout does not shift when loading toggles.
        views.progressBar.setVisibility(firstLoad ? View.VISIBLE : View.INVISIBLE);

        if (firstLoad && views.emptyState != null) {
            views.emptyState.setVisibility(View.GONE);
        }
    }

    /** Hides the 'recent locations' UI */
    private void hideRecentSearches() {
        if (views.recentSearchContainer.getVisibility() == View.VISIBLE) {
            views.recentSearchContainer.setVisibility(View.GONE);
        }
    }

    private void setLoadingDeferred(boolean firstLoad) {
        setLoading(firstLoad);
    }

    /**
     * Called when a search text is chosen
     */
    private void applyQuerySuggestion(String queryString) {
        setSearchText(queryString);
    }

    /**
     * Validates whether the given location an address inside a supported-metro
     * @return True if the location is in a supported metro, false otherwise
     */
    private boolean isSupportedMetro(LocationDescriptor locationDescriptor) {
        final LatLonE6 latLonE6 = LatLonE6.fromDegrees(locationDescriptor.getCoordinates().getLatitude(), locationDescriptor.getCoordinates().getLongitude());
        final MetroConfigRegistry metroConfigRegistry = MetroConfigRegistry.getInstance();

        Metro newMetro = metroConfigRegistry.findMetroByLocation(latLonE6);

        // If the new metro is un-supported, show a snack-bar error
        if (newMetro == null || newMetro.getMetroId().getValue() != this.userSession.getUserInfo().getMetroId().getValue()) {
            Snackbar.make(views.content, R.string.unsupported_metro_title, 0).show();
            return false;
        } else {
            return true;
        }
    }

    /** Displays Cytadex search results in the list view */
    private void showCytadexResults(List<SearchLocationItem> items, String query) {
        // Items are set before the empty check, so an empty response also clears the previous
        // results.
        cytadexAdapter.setItems(items);

        if (items.isEmpty()) {
            this.searchCallbacks.showEmptyState(getString(R.string.car_pool_search_location_empty_results));
        } else {
            // The Places failure that started the Cytadex search showed the empty state after this
            // request went out, so the list is shown again for its results.
            views.emptyState.setVisibility(View.GONE);
            views.resultsContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Runs a Cytadex service search using the given request */
    private void runCytadexSearch(CytadexSearchRequestFactory request) {
        // Initialize Cytadex adapter if needed
        if (cytadexAdapter == null) {
            // Created on the first Cytadex search only; from then on the list keeps the Cytadex
            // adapter and its click listener.
            cytadexAdapter = new CytadexSearchAdapter(this, textListener, searchCallbacks);
            views.results.setAdapter(cytadexAdapter);
            views.results.setOnItemClickListener(cytadexItemClickListener);
        }

        // hide the google logo
        views.googleLogo.setVisibility(View.GONE);
        searchCallbacks.setProgressVisible(true);

        // Cancelled before the new request is issued, so a late response from the old query cannot
        // overwrite the newer results.
        if (currentTask != null) {
            // make sure, only a single query would lead to the displayed results
            currentTask.cancel(true);
            currentTask = null;
        }

        this.currentTask = requestManager.requestSearchPage(request, new RequestListenerAdapter<CytadexSearchRequest, CytadexSearchResponse>() {
            @Override
            public void onError(CytadexSearchRequest request, VolleyError error) {
                // Failures are only logged. The list keeps whatever it showed before.
                logAnalyticsEvent(
                    AnalyticsEventKey.CARPOOL_CYTADEX_SEARCH_FAILURE,
                    AnalyticsAttributeKey.CYTADEX_SEARCH_FAILURE_REASON,
                    error.getMessage());
            }

            @Override
            public void onFinish(CytadexSearchRequest request) {
                super.onFinish(request);
                searchCallbacks.setProgressVisible(false);
            }

            @Override
            public void onResponse(CytadexSearchRequest request, CytadexSearchResponse response) {
                showCytadexResults(response.getItems(), request.getSearchPageToken().getQuery());
            }
        });
    }

    private void returnResult(LocationDescriptor locationDescriptor) {
        final Intent result = new Intent();
        // Same extra key as prefillSearchFromIntent and getLocationFromResult.
        result.putExtra("locationDescriptionExtra", locationDescriptor);

        setResult(Activity.RESULT_OK, result);

        // setResult must come before finish for the caller to receive the location.
        finish();
    }

    private void logAnalyticsEvent(AnalyticsEventKey eventKey, AnalyticsAttributeKey attributeKey, String value) {
        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder =  new AnalyticsEvent.AnalyticsEventBuilder(eventKey);
        eventBuilder.putString(attributeKey, value);

        trackAnalyticsEvent(eventBuilder.build());
    }

    /**
     * Sent from within the search-UI to set the search text to the given text.
     */
    public interface SearchTextListener {
        /**
         * Implemented here by applyQuerySuggestion, which only replaces the query text.
         */
        void onSearchTextChosen(String text);
    }

    /**
     * Sent from the search-bar on events that should result in different behaviors (log, network-requests, alerts)
     * */
    public interface SearchCallbacks {
        void setProgressVisible(boolean visible);

        /** Flags that a Cytadex search has started */
        void onSearchStarted(AnalyticsEventKey eventKey, AnalyticsAttributeKey attrKey, String attrValue, String query);

        /** Displays the given [message] in a relevant UI component */
        void showEmptyState(String message);
    }

    /**
     * No extras are set, so prefillSearchFromIntent leaves the query empty.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SimpleGoogleSearchActivity.class);
    }

    /**
     * @return The {@link LocationDescriptor} data from the google-search result provided by the given [result] intent.
     * */
    public static LocationDescriptor getLocationFromResult(Intent result) {
        // Returns null when the intent has no location extra.
        return result.getParcelableExtra("locationDescriptionExtra");
    }

    /**
     * Fields are package-private so the binder class can assign them. Every view here is required
     * by the layout.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.tool_bar)
        Toolbar toolbar;

        @BindView(R.id.content)
        public LinearLayout content;

        @BindView(R.id.search_view)
        SearchView searchView;
        @BindView(R.id.results_container)
        LinearLayout resultsContainer;
        @BindView(R.id.results)
        ListView results;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.empty)
        LinearLayout emptyState;
        @BindView(R.id.empty_state_message)
        TextView emptyStateMessage;
        @BindView(R.id.recent_search_container)
        View recentSearchContainer;
        @BindView(R.id.clear_recent_search)
        View clearRecentSearch;
        @BindView(R.id.recent_search_list)
        ListView recentSearchList;
        @BindView(R.id.google_logo)
        ImageView googleLogo;
    }
}
