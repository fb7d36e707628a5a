/*
 * Holds the location picker's comment, location and street-view views.
 * LocationPickerFragment$Views_ViewBinding fills these fields by id and nulls them again; they
 * stay null until bound.
 */
package com.cytadex.carpool.rideschedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;

public class LocationPickerFragment$Views extends ButterKnifeBinder {
    @BindView(R.id.comments_edit)
    public EditText comment;

    @BindView(R.id.location)
    public TextView location;

    @BindView(R.id.location_container)
    public View locationContainer;

    @BindView(R.id.street_view_action)
    public ImageView streetViewActionView;
}
