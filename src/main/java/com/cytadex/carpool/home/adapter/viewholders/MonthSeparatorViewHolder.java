/*
 * Holds a month separator row and, on construction, binds its month_name text view into the public
 * month field so callers can set the text.
 */
package com.cytadex.carpool.home.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;

public class MonthSeparatorViewHolder extends RideViewHolder {

    @BindView(R.id.month_name)
    public TextView month;

    public MonthSeparatorViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
