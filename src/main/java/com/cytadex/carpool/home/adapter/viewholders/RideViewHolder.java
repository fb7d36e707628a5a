/*
 * Base type for every row in the rides list, with one static factory per row kind. Each factory
 * inflates its own layout with the parent's context and wraps the view in the matching holder
 * subclass. A caller can therefore choose a factory by row kind and treat the result as a
 * RideViewHolder. getContext gives callers the row's context for resources.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.carpool.R;

public abstract class RideViewHolder extends RecyclerView.ViewHolder {

    public RideViewHolder(View itemView) {
        super(itemView);
    }

    public static RideViewHolder createMonthSeparatorViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the layout take its layout params from
        // the parent while the RecyclerView attaches the row itself; every factory here follows
        // the same pattern.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_separator_layout, parent, false);
        return new MonthSeparatorViewHolder(v);
    }

    public static RideViewHolder createVerticalSpaceViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_spac_layout, parent, false);
        return new VerticalSpaceViewHolder(v);
    }

    public static RideViewHolder createRideItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_ride_list_item, parent, false);
        return new RideItemViewHolder(v);
    }

    public static RideViewHolder createEmptyRideViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_calendar_ride_list_item, parent, false);
        return new EmptyRideViewHolder(v);
    }

    public static RideViewHolder createHeaderRideViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_header_item, parent, false);
        return new HeaderRideViewHolder(v);
    }

    public static RideViewHolder createHistorySeparatorViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_separator_layout, parent, false);
        return new HistorySeparatorViewHolder(v);
    }

    /**
     * Returns the context of the inflated row, which comes from the parent passed to the factory.
     */
    public Context getContext() {
        return this.itemView.getContext();
    }
}
