/*
 * Holds a day header row and exposes its date text, its day text and a today indicator image.
 * ButterKnife fills all three public fields when the holder is built.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;

public class HeaderRideViewHolder extends RideViewHolder {

    @BindView(R.id.header_date)
    public TextView date;

    @BindView(R.id.header_day)
    public TextView day;

    @BindView(R.id.today_indication)
    public ImageView todayIndicator;

    public HeaderRideViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
