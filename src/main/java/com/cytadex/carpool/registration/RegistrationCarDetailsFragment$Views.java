/*
 * Holds the car-details screen's views: the slogan, car model and colour fields, the seat-count
 * radio group and the continue button. Each is tied by annotation to a layout id, which the
 * matching binding class uses.
 */
package com.cytadex.carpool.registration;

import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.view.LabeledEditText;

public class RegistrationCarDetailsFragment$Views extends ButterKnifeBinder {

    @BindView(R.id.user_info_slogan)
    public LabeledEditText userSlogen;

    @BindView(R.id.car_model_edit_text)
    public LabeledEditText carModel;

    @BindView(R.id.car_color_edit_text)
    public LabeledEditText carColor;

    @BindView(R.id.continue_button)
    public TextView continueButton;

    @BindView(R.id.num_of_seats)
    public RadioGroup numOfSeats;
}
