/*
 * Shows server search results as suggestion rows, each with a title and an optional subtitle. The
 * list is unset until setItems supplies it, and getCount, getItem and getView read it instead of
 * ArrayAdapter's storage. A row's copy button sends the item's title plus a trailing space to the
 * SearchTextListener.
 */
package com.cytadex.carpool.search.cytadex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;

import java.util.List;

/**
 * Implement a cytadex's custom search adapter.
 */
public class CytadexSearchAdapter extends ArrayAdapter<SearchLocationItem> {
    
    /**
     * Null until setItems is first called. getCount and clear treat null as an empty list.
     */
    private List<SearchLocationItem> items;
    private SimpleGoogleSearchActivity.SearchTextListener listener;

    public CytadexSearchAdapter(Context context, SimpleGoogleSearchActivity.SearchTextListener suggestionListener,
                               SimpleGoogleSearchActivity.SearchCallbacks searchListener) {
        super(context, R.layout.list_item_suggest, android.R.id.text1);
        this.listener = suggestionListener;
    }

    @Override
    public SearchLocationItem getItem(int position) {
        if (items.isEmpty() || position < 0 || position >= items.size())
            return null;

        return items.get(position);
    }

    public void setItems(List<SearchLocationItem> items) {
        // Stores the given list object itself, so a later clear also empties the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        if (items != null) items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns an item view at the given position within the list.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_suggest, parent, false);
        }

        final SearchLocationItem item = getItem(position);
        if (item == null)
            return view;

        final TextView location = view.findViewById(R.id.text1);
        final TextView country = view.findViewById(R.id.text2);
        location.setText(item.getTitle());
        String subTitle = item.getSubTitle();
        // A null or empty subtitle hides the second line with GONE, and the row shrinks to the
        // title alone. VISIBLE is set again explicitly because a recycled row may arrive with the
        // line hidden.
        if (subTitle != null && !subTitle.isEmpty()) {
            country.setVisibility(View.VISIBLE);
            country.setText(subTitle);
        } else {
            country.setVisibility(View.GONE);
        }
        view.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // For example, the title "Central Station" is sent as "Central Station ".
                    listener.onSearchTextChosen(item.getTitle() + " ");
                }
            }
        });
        return view;
    }
}
