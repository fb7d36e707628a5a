/*
 * Lets the user pick a place by typing a query, tapping a recent search, or choosing their current
 * location, then hands the chosen location on. onCreate binds the views and calls setUpSearchUi.
 * That method builds an autocomplete adapter bounded to the user's metro and attaches a text
 * watcher that switches between the results list and recent searches. Tapping a result fetches the
 * place's details, checks that the place lies in the user's metro, saves it to history and calls
 * finishWithLocation. finishWithLocation either returns the location to a calling
 * SetLocationActivity or starts one and forwards its OK result. setUpSearchUi reads
 * historyProvider, placesClient and sessionToken, so these must be set before onCreate reaches it.
 */
package com.cytadex.carpool.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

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
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.Metro;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.collections.CollectionUtils;

import java.util.List;

public class GoogleSearchActivity extends CarpoolActivity {

    /**
     * Both startActivityForResult calls use this code, and onActivityResult forwards a result only
     * when it matches.
     */
    private static final int SET_LOCATION_REQUEST_CODE = 2233;

    /**
     * The fields stay null until bindToActivity runs in onCreate.
     */
    private final Views views = new Views();

    private AutocompleteResultsAdapter resultsAdapter;

    private RecentSearchAdapter recentSearchAdapter;

    /**
     * Given to the results adapter so it can write text into the search box through setSearchText.
     */
    private SimpleGoogleSearchActivity.SearchTextListener searchTextSetter = this::setSearchText;

    /**
     * Called by the results adapter. onSearchStarted is empty, so this screen logs nothing when a
     * search starts.
     */
    private SimpleGoogleSearchActivity.SearchCallbacks searchCallbacks = new SimpleGoogleSearchActivity.SearchCallbacks() {
        @Override
        public void setProgressVisible(boolean visible) {
            showProgress(visible);
        }

        @Override
        public void showEmptyState(String message) {
            GoogleSearchActivity.this.showEmptyState(message);
        }

        @Override
        public void onSearchStarted(AnalyticsEventKey event, AnalyticsAttributeKey key, String value1, String value2) {
        }
    };

    /**
     * Supplies the user's metro id. That id chooses the autocomplete bounds, serves as the
     * reference in checkMetroSupported, and scopes SearchHistory.forMetro.
     */
    UserContext historyProvider;

    PlacesClient placesClient;

    AutocompleteSessionToken sessionToken;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // getItem can return null for a position with no prediction, and the tap is then
            // ignored.
            final AutocompletePrediction item = resultsAdapter.getItem(position);
            if (item == null) {
                return;
            }

            showProgress(true);

            // Logs the tapped caption, its index, the current result count, false for not from
            // history, and the typed query.
            reportLocationClicked(item.getPrimaryText(null).toString(), position, resultsAdapter.getCount(), false, getSearchText());

            // PLACE_FIELDS decides which place fields the response carries, and
            // LocationDescriptor.fromPlace reads from that place.
            FetchPlaceRequest request = FetchPlaceRequest.builder(item.getPlaceId(), LocationDescriptor.PLACE_FIELDS).build();
            placesClient.fetchPlace(request)
                    .addOnCompleteListener(fetchPlaceListener);
        }
    };

    /**
     * Any failure or empty response only hides the progress bar. The user gets no message and
     * stays on the screen.
     */
    private final OnCompleteListener<FetchPlaceResponse> fetchPlaceListener = new OnCompleteListener<FetchPlaceResponse>() {
        @Override
        public void onComplete(Task<FetchPlaceResponse> task) {
            showProgress(false);
            final FetchPlaceResponse response =  task.isSuccessful() ? task.getResult() : null;
            if (response == null) {
                return;
            }

            Place place = response.getPlace();
            if (place == null) {
                return;
            }
            final LocationDescriptor descriptor = LocationDescriptor.fromPlace(place);

            // Only a place inside the user's own metro is saved and returned. Otherwise
            // checkMetroSupported shows a snackbar and nothing else happens.
            if (checkMetroSupported(descriptor)) {
                saveRecentLocation(descriptor);
                finishWithLocation(descriptor);
            }
        }
    };

    /**
     * The store writes the addition to its file at once.
     */
    private void saveRecentLocation(LocationDescriptor descriptor) {
        SearchHistory.forMetro(historyProvider, this).getWindow().push(descriptor);
    }

    /**
     * Like an addition, a clear is written to the store's file at once.
     */
    private void clearRecentHistory() {
        // The history is cleared, then refreshAsync is called on the same SearchHistory instance.
        SearchHistory history = SearchHistory.forMetro(historyProvider, this);
        history.getWindow().clear();
        history.refreshAsync();
    }

    private void setUpSearchUi() {
        // The user's metro id picks the metro whose bounding box is passed to the results adapter.
        final LatLngBounds metroBounds = MetroConfigRegistry.getInstance().findMetroById(historyProvider.getUserInfo().getMetroId()).getBoundingBox();

        resultsAdapter = new AutocompleteResultsAdapter(this, placesClient, sessionToken, metroBounds, searchTextSetter, searchCallbacks);

        views.results.setAdapter(resultsAdapter);
        views.results.setOnItemClickListener(itemClickListener);

        views.clearableAutoCompleteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even deleting text, hides the recent searches. An empty box brings
                // them back in afterTextChanged.
                hideRecentSearches();

                if (views.resultsContainer.getVisibility() != View.VISIBLE) {
                    views.resultsContainer.setVisibility(View.VISIBLE); // We need to show it since it was previously hidden if no search is made.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the idle screen: the my-location button shows, the empty
                // state and results hide, the results are cleared and the recent searches are
                // shown again.
                if(s.length() == 0){
                    views.myLocation.setVisibility(View.VISIBLE);
                    views.emptyState.setVisibility(View.GONE);
                    resultsAdapter.clear();
                    if (views.resultsContainer.getVisibility() == View.VISIBLE) {
                        views.resultsContainer.setVisibility(View.GONE);
                    }

                    refreshRecentSearches();
                }else{
                    // Non-empty text is handed to the adapter's Filter. The adapter then reports
                    // progress and empty results through searchCallbacks.
                    resultsAdapter.getFilter().filter(s.toString());
                }
            }

        });

        // The watcher is attached before prefillFromExtras, so a prefilled address starts a search
        // at once. The prefill's text change also hides the recent searches just shown.
        bindMyLocationClick();
        refreshRecentSearches();
        prefillFromExtras();
    }

    private void setSearchText(String text) {
        views.clearableAutoCompleteEditText.setText(text);
        // Moves the cursor to the end of the new text.
        views.clearableAutoCompleteEditText.setSelection(text.length());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, GoogleSearchActivity.class);
        return intent;
    }

    private String getSearchText() {
        return views.clearableAutoCompleteEditText.getText().toString();
    }

    private List<LocationDescriptor> getRecentLocations() {
        return SearchHistory.forMetro(historyProvider, this).getWindow().getItems();
    }

    private void chooseMyLocation() {
        // When this screen was opened by SetLocationActivity, the current-location choice goes
        // back as a result. This avoids stacking a second SetLocationActivity.
        if (isCalledFromSetLocation()) {
            Intent intent = new Intent();
            SetLocationActivity.putCurrentLocationExtra(intent);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        Intent intent = SetLocationActivity.createCurrentLocationIntent(this);
        startActivityForResult(intent, SET_LOCATION_REQUEST_CODE);
    }

    private void showProgress(final boolean show) {
        // Callbacks can arrive off the main thread, so the call is reposted to the UI thread.
        // updateProgress calls back into this method there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> updateProgress(show));
            return;
        }


        // The null check skips the update if the views were already released.
        if (views.progressBar == null) {
            // The activity could be already dead.
            return;
        }
        // INVISIBLE keeps the bar's layout space, so the list doesn't shift when progress toggles.
        views.progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // Starting a search hides any previous "no results" message.
        if (show && views.emptyState != null) {
            views.emptyState.setVisibility(View.GONE);
        }
    }

    private void hideRecentSearches() {
        if (views.recentSearchContainer.getVisibility() == View.VISIBLE) {
            views.recentSearchContainer.setVisibility(View.GONE);
        }
    }

    private void updateProgress(boolean show) {
        showProgress(show);
    }

    private boolean checkMetroSupported(LocationDescriptor item) {
        // The place's degree coordinates are converted to LatLonE6, the form findMetroByLocation
        // takes.
        LatLonE6 position = LatLonE6.fromDegrees(item.getCoordinates().getLatitude(), item.getCoordinates().getLongitude());

        Metro metro = MetroConfigRegistry.getInstance().findMetroByLocation(position);


        // Metro ids are compared by numeric value. The check fails both for a place in no known
        // metro (null) and for one in a different metro.
        if (metro != null && metro.getMetroId().getValue() == historyProvider.getUserInfo().getMetroId().getValue()) {
            return true; // Service is supported.
        }

        Snackbar.make(views.content, R.string.unsupported_metro_title, Snackbar.LENGTH_LONG).show();
        return false;
    }

    private boolean isCalledFromSetLocation() {
        // getCallingActivity is non-null only when this activity was started for a result. The
        // caller is then matched by its class name suffix.
        return getCallingActivity() != null && getCallingActivity().getClassName().endsWith(SetLocationActivity.class.getSimpleName());
    }

    private void finishWithLocation(LocationDescriptor descriptor) {

        // Same two paths as chooseMyLocation: return the descriptor to a calling
        // SetLocationActivity, or open a new one for it.
        if (isCalledFromSetLocation()) {
            Intent intent = new Intent();
            SetLocationActivity.putLocationDescriptorExtra(intent, descriptor);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        Intent i = SetLocationActivity.createIntent(this, descriptor);
        startActivityForResult(i, SET_LOCATION_REQUEST_CODE);
    }

    private void bindMyLocationClick() {
        views.myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMyLocation();
            }
        });
    }

    private void prefillFromExtras() {
        // The address from this extra, if present, becomes the initial search text.
        LocationDescriptor extra = getIntent().getParcelableExtra("locationDescriptionExtra");

        if (extra != null) {
            String text = extra.getAddress();
            // Setting the text fires the text watcher, which starts an autocomplete search for the
            // address.
            views.clearableAutoCompleteEditText.setText(text);
        }
    }


    private void showEmptyState(final String message) {
        // Always posted to the UI thread, because searchCallbacks may call this from elsewhere.
        // The null checks cover views that were already released.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (views.emptyState != null) {
                    views.emptyState.setVisibility(View.VISIBLE);
                }

                if (views.resultsContainer != null) {
                    views.resultsContainer.setVisibility(View.GONE);
                }

                if (views.emptyStateMessage != null) {
                    views.emptyStateMessage.setText(message);
                }
            }
        });
    }

    private void refreshRecentSearches() {
        List<LocationDescriptor> recent = getRecentLocations();
        // With no history, the container keeps whatever visibility it already has.
        if (CollectionUtils.isNullOrEmpty(recent)) {
            return; // no recent searches, return.
        }

        views.recentSearchContainer.setVisibility(View.VISIBLE);

        // The adapter is built once, from the first non-empty list. Later refreshes reuse it and
        // only call notifyDataSetChanged.
        if (recentSearchAdapter == null) {
            recentSearchAdapter = new RecentSearchAdapter(this, recent, new RecentSearchAdapter.LocationSelectionListener() {
                @Override
                public void onLocationSelected(LocationDescriptor descriptor) {
                    // Writes the address plus a trailing space into the box. That text change runs
                    // a new search rather than finishing directly.
                    setSearchText(descriptor.getAddress() + " ");
                }
            });

            views.recentSearchList.setAdapter(recentSearchAdapter);
            views.recentSearchList.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LocationDescriptor item = recentSearchAdapter.getItem(position);
                    // Logged as a history pick with no query string, then used directly as the
                    // chosen location without a metro check.
                    reportLocationClicked(item.getAddress(), position, recentSearchAdapter.getCount(), true, null);
                    finishWithLocation(item);
                }
            });
        }

        recentSearchAdapter.notifyDataSetChanged();

        // Rebound on every refresh. A click clears the stored history, empties the adapter and
        // hides the section.
        views.clearRecentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecentHistory();
                recentSearchAdapter.clear();
                views.recentSearchContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds one LOCATION_CLICKED event. A null query is passed through as is for history picks.
     */
    private void reportLocationClicked(String info, int index, int numResults, boolean history, String query) {
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.LOCATION_CLICKED);

        eventBuilder.putString(AnalyticsAttributeKey.SELECTED_CAPTION, info);
        eventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, index);
        eventBuilder.putInt(AnalyticsAttributeKey.NUMBER_OF_RESULTS, numResults);
        eventBuilder.putBoolean(AnalyticsAttributeKey.SELECTED_FROM_HISTORY, history);
        eventBuilder.putString(AnalyticsAttributeKey.QUERY_STRING, query);

        trackAnalyticsEvent(eventBuilder.build());
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent carpoolComponent) {
        super.injectActivityComponent(carpoolComponent);
        carpoolComponent.injectGoogleSearch(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the SetLocationActivity this screen started is passed back to this
        // screen's caller, and this screen closes. Any other result leaves it open.
        if (requestCode == SET_LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.google_search_activity_layout);
        // Views must be bound before setUpSearchUi, which reads every field.
        views.bindToActivity(this);

        setUpSearchUi();
    }

    @Override
    public void onStop() {
        super.onStop();

        // As in SimpleGoogleSearchActivity; the store has already written every change.
        SearchHistory.forMetro(historyProvider, this).refreshAsync();
    }

    /**
     * Fields are filled from the annotated ids by GoogleSearchActivity$Views_ViewBinding and set
     * to null by its unbind.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.content)
        public LinearLayout content;

        @BindView(R.id.edit_text)
        public EditText clearableAutoCompleteEditText;

        @BindView(R.id.results_container)
        public LinearLayout resultsContainer;

        @BindView(R.id.results)
        public ListView results;

        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;

        @BindView(R.id.empty)
        public LinearLayout emptyState;

        @BindView(R.id.empty_state_message)
        public TextView emptyStateMessage;

        @BindView(R.id.recent_search_container)
        public View recentSearchContainer;

        @BindView(R.id.clear_recent_search)
        public View clearRecentSearch;

        @BindView(R.id.recent_search_list)
        public ListView recentSearchList;

        @BindView(R.id.my_location)
        public View myLocation;
    }
}
