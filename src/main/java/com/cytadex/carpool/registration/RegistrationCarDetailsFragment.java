package com.cytadex.carpool.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.api.request2.UpdateDriverDetailsRequest;
import com.cytadex.carpool.api.request2.UpdateDriverDetailsResponse;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.commons.utils.StringUtils;

/**
 * Registration step 8. Sends the driver's slogan, car model, car colour and free seats as a driver
 * details update, then completes the step. The holder is the top-level
 * RegistrationCarDetailsFragment$Views class, whose binding fills it.
 */
public class RegistrationCarDetailsFragment extends CarpoolFragment<RegistrationActivity> {

    private final RegistrationCarDetailsFragment$Views views = new RegistrationCarDetailsFragment$Views();

    private final RequestListener<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse> carDetailsCallback =
            new RequestListenerAdapter<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse>() {
                @Override
                public void onError(UpdateDriverDetailsRequest request, VolleyError error) {
                    View view = getView();
                    if (view == null) {
                        return;
                    }
                    views.continueButton.setEnabled(true);
                    Snackbar.make(view, R.string.generic_error_text, Snackbar.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(UpdateDriverDetailsRequest request, UpdateDriverDetailsResponse response) {
                    RegistrationActivity activity = getCarpoolActivity();
                    // The activity may be gone when the response arrives; navigation is then
                    // skipped.
                    if (activity != null) {
                        activity.completeStep(8);
                    }
                }
            };

    public RegistrationCarDetailsFragment() {
        super(RegistrationActivity.class);
    }

    public static RegistrationCarDetailsFragment newInstance() {
        return new RegistrationCarDetailsFragment();
    }

    /**
     * Each seat button carries its count as its tag. No checked button sends no seat count.
     */
    private Integer getSelectedSeats() {
        RadioButton checked = views.numOfSeats.findViewById(views.numOfSeats.getCheckedRadioButtonId());
        return checked != null ? Integer.valueOf((String) checked.getTag()) : null;
    }

    /**
     * Only the car fields are sent, in the places ProfileActivity uses: the slogan as the self
     * description, then model, colour and seats.
     */
    private void onContinueClicked(View view) {
        logScreenView("continue_clicked");
        views.continueButton.setEnabled(false);
        getCarpoolActivity().registrationService.requestRideCreate(null, null,
                StringUtils.toStringOrNull(views.userSlogen.getText()), null, null, null,
                StringUtils.toStringOrNull(views.carModel.getText()),
                StringUtils.toStringOrNull(views.carColor.getText()),
                getSelectedSeats(), null, carDetailsCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_car_details, container, false);
        views.bindToView(view);

        views.continueButton.setOnClickListener(this::onContinueClicked);

        return view;
    }
}
