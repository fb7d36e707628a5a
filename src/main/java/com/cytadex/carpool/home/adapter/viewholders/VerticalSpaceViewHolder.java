/*
 * Holds a row inflated from the vertical space layout; it binds no views.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;

public class VerticalSpaceViewHolder extends RideViewHolder {

    public VerticalSpaceViewHolder(View itemView) {
        super(itemView);
    }
}
