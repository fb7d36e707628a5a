/*
 * Holds a history separator row; it binds no views, so the row is shown as inflated.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;

public class HistorySeparatorViewHolder extends RideViewHolder {

    public HistorySeparatorViewHolder(View itemView) {
        super(itemView);
    }
}
