/*
 * Shows the last registration screen: three collapsible step sections and a Continue button that
 * logs an event and opens the home page through the host RegistrationActivity. onCreateView
 * inflates the layout and binds the views holder. It then wires each step header to show or hide
 * that step's text and rotate its icon, and sets the Continue listener. Whether a section is open
 * is kept only in its text view's visibility, so no field tracks it.
 */
package com.cytadex.carpool.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;

public class CompleteRegistrationFragment extends CarpoolFragment<RegistrationActivity> {

    /**
     * Holder reused for the fragment's life; its fields are null until onCreateView calls
     * bindToView, so nothing may read them earlier.
     */
    private final Views views = new Views();

    public CompleteRegistrationFragment() {
        // Passes the expected host activity class to CarpoolFragment; getCarpoolActivity is typed
        // as RegistrationActivity here.
        super(RegistrationActivity.class);
    }

    public static CompleteRegistrationFragment create() {
        return new CompleteRegistrationFragment();
    }

    /**
     * The text view's visibility is the open/closed state. VISIBLE means open, so a click hides
     * the text (GONE) and turns the icon back to 0 degrees. Any other visibility, GONE or
     * INVISIBLE, shows the text and turns the icon to 180 degrees. The rotations are absolute, so
     * repeated clicks swap between 0 and 180 instead of adding up.
     */
    private void setupExpandToggle(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textView.getVisibility() == View.VISIBLE) {
                    imageView.animate().rotation(0).start();
                    textView.setVisibility(View.GONE);
                } else {
                    imageView.animate().rotation(180).start();
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        final View contentView = inflater.inflate(R.layout.compleate_registration_layout, container, false);
        // Must run before the toggles and the Continue listener are set up, since both read holder
        // fields that stay null until bound.
        views.bindToView(contentView);

        // Expand view
        setupExpandToggle(views.step1ExpandButton, views.step1ExpandIcon, views.step1ExpandText);
        // Each call gets its own listener closing over one step's three views, so the sections
        // open and close independently.
        setupExpandToggle(views.step2ExpandButton, views.step2ExpandIcon, views.step2ExpandText);
        setupExpandToggle(views.step3ExpandButton, views.step3ExpandIcon, views.step3ExpandText);

        // Continue button
        views.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before navigation, so it is recorded even if opening the
                // home page replaces this screen.
                logScreenView("view_ride_clicked");
                getCarpoolActivity().openHomePage();
            }
        });

        return contentView;
    }

    /**
     * Field ids match the lookups in the binding class; every one must exist in
     * compleate_registration_layout or binding throws.
     */
    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.step_1_expand_button)
        public LinearLayout step1ExpandButton;

        @BindView(R.id.step_1_expand_image)
        public ImageView step1ExpandIcon;

        @BindView(R.id.step_1_expand_text)
        public TextView step1ExpandText;

        @BindView(R.id.step_2_expand_button)
        public LinearLayout step2ExpandButton;

        @BindView(R.id.step_2_expand_image)
        public ImageView step2ExpandIcon;

        @BindView(R.id.step_2_expand_text)
        public TextView step2ExpandText;

        @BindView(R.id.step_3_expand_button)
        public LinearLayout step3ExpandButton;

        @BindView(R.id.step_3_expand_image)
        public ImageView step3ExpandIcon;

        @BindView(R.id.step_3_expand_text)
        public TextView step3ExpandText;

        @BindView(R.id.continue_button)
        public Button continueButton;
    }
}
