/*
 * Dialog shown over RideDetailActivity that tells the user whether parking is reserved and links
 * to a promotional web page. newInstance stores the two inputs in the fragment arguments.
 * onCreateDialog inflates the layout and binds the Views holder, and then bindContent fills it
 * from those arguments. bindContent also logs which variant was shown and wires the button to log
 * a click and open WebViewActivity.
 */
package com.cytadex.carpool.parking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.analytics.AnalyticsEvent;
import com.cytadex.carpool.analytics.AnalyticsEventKey;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.web.WebViewActivity;

public class ParkingSpotDialog extends CarpoolDialogFragment<RideDetailActivity> {

    private final Views views = new Views();

    public ParkingSpotDialog() {
        super(RideDetailActivity.class);
    }

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated through the empty
     * constructor; a dialog created without this method has null getArguments() and bindContent
     * fails.
     */
    public static ParkingSpotDialog newInstance(boolean enableOccupancy, int numberPassenger) {
        ParkingSpotDialog parkingSpotDialog = new ParkingSpotDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("parking_spots_extra", enableOccupancy);
        bundle.putInt("min_passengers_extra", numberPassenger);

        parkingSpotDialog.setArguments(bundle);
        return parkingSpotDialog;
    }

    private void openPromoWebPage() {
        String link = getString(R.string.carpool_parking_promo_web_link);
        String title = getString(R.string.carpool_parking_promo_web_activity_title);

        startActivity(WebViewActivity.createIntent(getContext(), link, title));
    }

    private void trackEvent(AnalyticsEventKey eventKey) {
        getCarpoolActivity().trackAnalyticsEvent(new AnalyticsEvent.AnalyticsEventBuilder(eventKey).build());
    }

    private void bindContent() {

        // A true enableOccupancy selects the reserved variant, which also shows the passenger
        // count; false selects the not-reserved variant and ignores numberPassenger.
        if (getArguments().getBoolean("parking_spots_extra")) {
            int numPassengers = getArguments().getInt("min_passengers_extra");
            String passengersStr;
            // Only exactly 1 uses the singular string; 3, for example, and also 0 go through the
            // plural string with the count as its format argument.
            if (numPassengers == 1) {
                passengersStr = getString(R.string.carpool_driver_number_passengers_single);
            } else {
                passengersStr = getString(R.string.carpool_driver_number_passengers_multiple, numPassengers);
            }

            views.icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_cp_parking_94dp_saved));
            views.title.setText(getString(R.string.carpool_parking_reserved_popup_title));
            views.description.setText(getString(R.string.carpool_parking_reserved_popup_subtitle, passengersStr));

            // Logged each time content is bound, which happens on every onCreateDialog call.
            trackEvent(AnalyticsEventKey.PARKING_RESERVED_POPUP_SHOWN);

        } else {
            views.icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_cp_parking_94dp_soldout));
            views.title.setText(getString(R.string.carpool_parking_not_reserved_popup_title));
            views.description.setText(getString(R.string.carpool_parking_not_reserved_popup_subtitle));

            trackEvent(AnalyticsEventKey.PARKING_NOT_RESERVED_POPUP_SHOWN);
        }

        views.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarpoolActivity().trackButtonClick("popup_learn_more_clicked");
                openPromoWebPage();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.parking_service_dialog_layout, null);

        // Binding must come before bindContent, which dereferences the views fields; bindToView is
        // what sets them.
        views.bindToView(view);
        bindContent();
        return new AlertDialog.Builder(getContext()).setView(view).create();
    }

    /**
     * Holder for the dialog's four views; the fields are package-private so the matching
     * _ViewBinding class in this package can assign and clear them.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.button)
        Button button;
    }
}
