/*
 * Shows the user's rides in a sectioned RecyclerView and reloads them through the injected
 * RideManager. The fragment is the manager's listener between onStart and onStop, and loadRides
 * either starts a fetch or, when none is started, calls onSuccess directly. onSuccess fills the
 * adapter only once all three low bits of the cached mask are set, while onError detaches the
 * adapter and shows error views whose refresh link forces a reload. swapAdapter moves the one
 * click listener between adapters, so only the attached adapter opens ride details or ride
 * creation.
 */
package com.cytadex.carpool.home;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsAttributeKey;
import com.cytadex.carpool.analytics.AnalyticsEvent.AnalyticsEventBuilder;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.home.adapter.RideAdapter;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.view.decoration.SpacingItemDecoration;
import com.tonicartos.superslim.LayoutManager;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RidesFragment extends CarpoolFragment<CarpoolActivity> implements
        RideManager.RideMaskListener {

    /**
     * Holds the widgets that the generated binding fills in bindToView and clears in unbind; the
     * fields are public so that binding can assign them.
     */
    static public class Views extends ButterKnifeBinder {

        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;

        @BindView(R.id.swipe_refresh_layout)
        public SwipeRefreshLayout swipeRefreshLayout;

        @BindView(R.id.error_container)
        public ViewGroup errorContainer;

        @BindView(R.id.refresh)
        public TextView refresh;
    }

    @Inject
    RideManager ridePresenter;

    /**
     * Created once per fragment but rebound on every onCreateView, so its fields are usable only
     * between onCreateView and onDestroyView.
     */
    private final Views views = new Views();

    /**
     * Replaced on each onCreateView and kept while onError has detached it from the list, so
     * onSuccess can fill it and attach it again.
     */
    private RideAdapter rideAdapter;

    public RidesFragment() {
        super(CarpoolActivity.class);
    }

    @Override
    protected void inject(CarpoolComponent carpoolComponent) {
        super.inject(carpoolComponent);
        carpoolComponent.injectRides(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_page_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rides, container, false);

        views.bindToView(view);

        // getScrollTarget casts the list's layout manager back to this superslim type.
        views.recyclerView.setLayoutManager(new LayoutManager(view.getContext()));

        views.recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources()
                .getDimension(R.dimen.recycler_view_footer_large), true));

        // Pull-to-refresh stays off; the layout serves only as a spinner switched through
        // setRefreshingState.
        views.swipeRefreshLayout.setEnabled(false);

        rideAdapter = new RideAdapter();
        rideAdapter.setOnRideSelectedListener(rideClickListener);
        views.recyclerView.setAdapter(rideAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        views.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // A forced reload: loadRides(true) invalidates the filter in the manager before requesting
        // it.
        if (menuItem.getItemId() == R.id.refresh) {
            setRefreshingState(true);
            loadRides(true);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering before loadRides means a fetch started there reports back to this fragment;
        // onStop unregisters so no callbacks arrive while stopped.
        ridePresenter.registerListener(this, getRideFilter());

        loadRides(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        ridePresenter.unregisterListener(this);
    }

    @Override
    public void onSuccess(int filter) {
        // The check fails unless all three low bits are set: a mask of 3 returns here to wait for
        // a later callback, while 15 goes on.
        if ((ridePresenter.getCachedMask() & 7) != 7) { // not all ride types are cached yet
            return;
        }

        setRefreshingState(false);

        views.swipeRefreshLayout.setEnabled(false);

        List<Ride> rides = ridePresenter.getRides(7);

        views.errorContainer.setVisibility(View.GONE);

        // Read before setRides so the scroll below happens only when the list is filled for the
        // first time, not on every refresh.
        boolean isEmpty = rideAdapter.isEmpty();
        rideAdapter.setRides(rides);
        // After an error the list has no adapter: put it back with its ride listener.
        if (views.recyclerView.getAdapter() != rideAdapter) {
            swapAdapter(rideAdapter);
        }

        if (isEmpty) {
            scrollToPosition(rideAdapter.getCurrentRidePosition());
        }
    }

    @Override
    public void onError(int filter, VolleyError error) {
        setRefreshingState(false);

        // Passes null, so the list is emptied while the error views are shown; onSuccess puts the
        // adapter back.
        swapAdapter(null);

        views.errorContainer.setVisibility(View.VISIBLE);

        RequestErrorHelper.showErrorViews(views.errorContainer, error);

        // The click listener is set again on each error, replacing the previous one on the same
        // view.
        final TextView refresh = views.errorContainer.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.errorContainer.setVisibility(View.GONE);
                setRefreshingState(true);
                loadRides(true);
            }
        });
    }

    /**
     * The same value that onSuccess tests against the cached mask and passes to getRides.
     */
    private int getRideFilter() {
        return 7;
    }

    /**
     * Public entry point for a forced reload, with the same steps as the menu refresh.
     */
    public void refresh() {
        setRefreshingState(true);

        loadRides(true);
    }

    /**
     * Shared by whichever adapter is attached; swapAdapter removes it from the outgoing adapter
     * and sets it on the incoming one.
     */
    private final RideAdapter.OnRideSelectedListener rideClickListener = new RideAdapter.OnRideSelectedListener() {
        @Override
        public void onRideSelected(Ride ride) {
            logRideClick(ride);

            startActivity(RideDetailActivity.createIntent(getActivity(), ride.getRideId()));
        }

        @Override
        public void onDaySelected(Calendar day) {
            logScreenView("add_ride_from_empty_clicked");
            startActivity(CreateNewRideActivity.createIntentWithDate(getActivity(), day.getTimeInMillis()));
        }
    };

    /**
     * If either argument is null, returns the first argument's current ride position, or 0 when
     * the first is null; with both present it keeps the first visible position while item 0 is
     * still on screen, else the first argument's current ride position.
     */
    private int getScrollTarget(RideAdapter oldAdapter, RideAdapter newAdapter) {
        final int target;
        if ((oldAdapter == null) || (newAdapter == null)) {
            target = (oldAdapter != null) ? oldAdapter.getCurrentRidePosition() : 0;
        } else {
            final LayoutManager layoutManager = (LayoutManager) views.recyclerView.getLayoutManager();
            final boolean isHeaderPresent = (layoutManager != null) && (layoutManager.findViewByPosition(0) != null);
            target = isHeaderPresent ? layoutManager.findFirstVisibleItemPosition() : oldAdapter.getCurrentRidePosition();
        }
        return target;
    }

    /**
     * Switching the spinner on first measures the layout to the display size; switching it off
     * needs no measuring.
     */
    private void setRefreshingState(boolean refreshing) {
        if (refreshing) {
            measureRefreshLayout();
            views.swipeRefreshLayout.setRefreshing(true);
        } else {
            views.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reads the display through getActivity, so the fragment must be attached whenever a refresh
     * starts.
     */
    private void measureRefreshLayout() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        views.swipeRefreshLayout.measure(outSize.x, outSize.y);
    }

    /**
     * When requestRides returns false, onSuccess runs at once on what the manager already holds;
     * otherwise the spinner stays on until the listener is called back.
     */
    private void loadRides(boolean force) {
        final int filter = getRideFilter();
        if (force) {
            ridePresenter.invalidate(filter);
        }
        if (!ridePresenter.requestRides(filter)) {
            onSuccess(filter);
        } else {
            setRefreshingState(true);
        }
    }

    /**
     * Position 0 is skipped since the list already starts there; posting lets the scroll run after
     * the list has taken in the new data.
     */
    private void scrollToPosition(int pos) {
        if (pos != 0) {
            views.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    views.recyclerView.scrollToPosition(pos);
                }
            });
        }
    }

    /**
     * Logs a button-click event carrying the ride's state label from getRideState and its numeric
     * id.
     */
    private void logRideClick(Ride ride) {
        String rideState = getRideState(ride);
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "ride_clicked");
        builder.putString(AnalyticsAttributeKey.RIDE_STATE, rideState);
        builder.putInt(AnalyticsAttributeKey.RIDE_ID, ride.getRideId().getValue());
        logEvent(builder.build());
    }

    /**
     * Clearing the outgoing adapter's listener stops a detached adapter from opening screens.
     */
    private void swapAdapter(RideAdapter newAdapter) {
        RideAdapter oldAdapter = (RideAdapter) views.recyclerView.getAdapter();
        if (oldAdapter != null) {
            oldAdapter.setOnRideSelectedListener(null);
        }
        // Called with the incoming adapter first: in onError (null, old) gives 0, and after an
        // error (rideAdapter, null) gives rideAdapter's current ride position.
        final int scrollPos = getScrollTarget(newAdapter, oldAdapter);
        // Passing true makes RecyclerView drop the old adapter's views instead of reusing them.
        views.recyclerView.swapAdapter(newAdapter, true);
        if (scrollPos != 0) {
            views.recyclerView.post(
                    new Runnable() {

                        @Override
                        public void run() {

                            views.recyclerView.scrollToPosition(scrollPos);
                        }
                    }
            );
        }
        if (newAdapter != null) {
            newAdapter.setOnRideSelectedListener(rideClickListener);
        }
    }

    /**
     * Maps the ride variant to an analytics label; only variant 1 is cast to FutureRide to read
     * isOpen, and any other unlisted variant becomes "NA".
     */
    private String getRideState(Ride ride) {
        String rideState;
        switch (ride.getRideVariant()) {
            case 1:
                rideState = ((FutureRide) ride).isOpen() ? "future_confirmed" : "future_non_confirmed";
                break;
            case 2:
                rideState = "active";
                break;
            case 4:
                rideState = "history";
                break;
            default:
                rideState = "NA";
                break;
        }
        return rideState;

    }

}
