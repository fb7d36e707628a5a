/*
 * Holds one ride row: time and destination text, a status container with its text, three passenger
 * images and an active-ride indicator image. ButterKnife fills every field when the holder is
 * built, so callers set them directly through the public fields.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;

public class RideItemViewHolder extends RideViewHolder {

    @BindView(R.id.ride_time)
    public TextView rideTime;

    @BindView(R.id.ride_destination)
    public TextView rideDestination;

    /**
     * This is typed as LinearLayout, so the row layout must use that class for the status id or
     * binding fails.
     */
    @BindView(R.id.status)
    public LinearLayout statusContainer;

    @BindView(R.id.status_text)
    public TextView statusText;

    @BindView(R.id.passenger1)
    public ImageView passenger1;

    @BindView(R.id.passenger2)
    public ImageView passenger2;

    @BindView(R.id.passenger3)
    public ImageView passenger3;

    @BindView(R.id.active_ride_indication)
    public ImageView activeRideIndicator;

    public RideItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
