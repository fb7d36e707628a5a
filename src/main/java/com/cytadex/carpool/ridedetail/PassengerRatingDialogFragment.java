/*
 * A dialog that asks the driver to rate one passenger. It shows the passenger's name and avatar
 * and records the star value the user picks. newInstance puts the Passenger in the arguments, and
 * onCreate reads it back. The views are bound in onStart and unbound in onStop. When the dialog is
 * dismissed, one listener is told and can read getRating.
 */
package com.cytadex.carpool.ridedetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytadex.carpool.CarpoolDialogFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.Preconditions;

public class PassengerRatingDialogFragment extends CarpoolDialogFragment<PassengerRideDetailsActivity> {

    private Passenger passenger;

    private final Views views;
    /**
     * Stays -1 until the user touches the bar, so a listener can tell "no rating given" apart from
     * any star value.
     */
    private int rating = -1;

    public PassengerRatingDialogFragment() {
        super(PassengerRideDetailsActivity.class);
        views = new Views();
    }

    public static PassengerRatingDialogFragment newInstance(Passenger passenger) {
        Bundle args = new Bundle();
        args.putParcelable("passenger", passenger);

        PassengerRatingDialogFragment dialog = new PassengerRatingDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    private void setupRatingBar() {
        // A new listener is attached on each onStart, because the views are bound again each time.
        views.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // The fromUser check ignores changes made in code. Rounding turns a fractional
                    // bar value into a whole number, so 3.5 stars becomes 4.
                    PassengerRatingDialogFragment.this.rating = Math.round(rating);
                }
            }
        });
    }

    private void loadPassengerImage() {
        String imageUrl = passenger.getAvatarUrl();
        // Without an avatar URL the placeholder is shown directly and Glide is never called.
        if (imageUrl == null) {
            views.image.setImageResource(R.drawable.profile_image_placeholder);
            return;
        }

        // The center crop runs before the circle crop, so the image is squared before it is masked
        // into a circle. The placeholder shows while the image loads.
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(R.drawable.profile_image_placeholder)
                ).into(views.image);
    }

    public int getRating() {
        return rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The assignment to passenger happens inside the argument to the check, so newInstance
        // must be used to create this dialog.
        Preconditions.checkNotNull(passenger = getArguments().getParcelable("passenger"), "passenger");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null listener the Send button only dismisses the dialog, and the rating is then
        // passed on through onDismiss.
        return new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_passenger_rating)
                .setPositiveButton(R.string.action_send, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Notify the first listener found: target fragment, then parent fragment, then activity.
        Fragment targetFragment = getTargetFragment();
        Fragment parentFragment = getParentFragment();
        FragmentActivity activity = getActivity();
        // Only the first match in this order is notified, so an activity listener is skipped
        // whenever a target or parent fragment implements the interface.
        if (targetFragment instanceof RatingDialogListener) {
            ((RatingDialogListener) targetFragment).onRatingDialogDismissed(PassengerRatingDialogFragment.this);
        } else if (parentFragment instanceof RatingDialogListener) {
            ((RatingDialogListener) parentFragment).onRatingDialogDismissed(PassengerRatingDialogFragment.this);
        } else if (activity instanceof RatingDialogListener) {
            ((RatingDialogListener) activity).onRatingDialogDismissed(PassengerRatingDialogFragment.this);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs after super.onStart has shown the dialog, so the views from
        // dialog_passenger_rating exist by this point.
        views.bindToDialog(getDialog());
        views.passengerRate.setText(getString(R.string.passenger_rating_rate_your_passenger, passenger.getFullName()));

        setupRatingBar();
        loadPassengerImage();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Undoes the binding from onStart. The rating field is not reset, so a value picked before
        // a stop is kept.
        views.unbind();
    }

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.passenger_rate)
        public TextView passengerRate;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
    }

    /**
     * Implemented by the target fragment, the parent fragment or the host activity to receive the
     * dismissed dialog.
     */
    public interface RatingDialogListener {

        void onRatingDialogDismissed(PassengerRatingDialogFragment dialog);
    }
}
