/*
 * Lists recently searched locations from a list the caller supplies and reports the one chosen to
 * a listener. getCount, getItem and getView read that list directly instead of ArrayAdapter's
 * storage. A row's copy button passes the whole LocationDescriptor to LocationSelectionListener,
 * not just its text.
 */
package com.cytadex.carpool.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.util.LocationDescriptor;

import java.util.List;

/**
 * Lists recently searched locations.
 */
public class RecentSearchAdapter extends ArrayAdapter<LocationDescriptor> {

    private LocationSelectionListener listener;
    /**
     * This is the same list object the caller passed in, so clear also empties the caller's list.
     */
    private List<LocationDescriptor> locations;

    public interface LocationSelectionListener {
        void onLocationSelected(LocationDescriptor locationDescriptor);
    }

    public RecentSearchAdapter(Context context, List<LocationDescriptor> locations, LocationSelectionListener listener) {
        super(context, R.layout.list_item_suggest, android.R.id.text1);
        this.listener = listener;
        this.locations = locations;
    }

    /***
     * History suggestion clicked
     */
    private void onLocationClicked(LocationDescriptor locationDescriptor, View caller) {
        if (listener != null) {
            listener.onLocationSelected(locationDescriptor);
        }
    }

    @Override
    public LocationDescriptor getItem(int position) {
        // A position out of range gives null, and getView then returns the row view untouched.
        if (locations.isEmpty() || position < 0 || position >= locations.size())
            return null;

        return locations.get(position);
    }

    @Override
    public void clear() {
        // Returns early when the list is already empty, so a clear with nothing to remove triggers
        // no redraw.
        if (locations.isEmpty()) return;
        
        locations.clear();
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return locations.size();
    }
    
    /**
     * Returns an item view at the given position within the list.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_suggest, parent, false);
        }

        final LocationDescriptor item = getItem(position);
        if (item == null)
            return view;

        final TextView location = view.findViewById(R.id.text1);
        location.setText(item.getName());

        final TextView locationLongTitle = view.findViewById(R.id.text2);
        locationLongTitle.setText(item.getAddress());

        // The listener is set again on every call, so a recycled row reports the descriptor it now
        // shows.
        view.findViewById(R.id.copy).setOnClickListener(v -> onLocationClicked(item, v));
        return view;
    }
}
