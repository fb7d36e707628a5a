/*
 * Holds the empty-day row of the rides list and binds its title text view with ButterKnife when
 * the holder is built, so callers can set its text.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;

public class EmptyRideViewHolder extends RideViewHolder {

    @BindView(R.id.title)
    public TextView title;

    public EmptyRideViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
