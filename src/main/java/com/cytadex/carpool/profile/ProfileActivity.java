/*
 * Shows and edits the signed-in user's profile and car details, and sends the server only the
 * values that differ from the stored ones. On resume it registers a receiver with the user context
 * and rebinds both sections, so any broadcast it receives refreshes the form while the screen is
 * visible. Save checks the required fields and compares every field with stored data through
 * getChangedValue. It then either closes the screen or shows a wait dialog and submits; the
 * request listener finishes the activity or reports the error with a dialog or a retry snackbar.
 * Back and Up with pending edits open a discard dialog, whose button clicks return through
 * onButtonClick.
 */
package com.cytadex.carpool.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.request.listener.RequestListenerAdapter;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.UpdateDriverDetailsRequest;
import com.cytadex.carpool.api.request2.UpdateDriverDetailsResponse;
import com.cytadex.carpool.di.CarInfo;
import com.cytadex.carpool.di.ProfileInfo;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.net.request.errors.RequestErrorHelper;
import com.cytadex.carpool.util.AlertDialogFragment;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.WaitDialogFragment;
import com.cytadex.carpool.view.LabeledEditText;
import com.cytadex.commons.utils.MathUtils;
import com.cytadex.commons.utils.ObjectUtils;
import com.cytadex.commons.utils.StringUtils;

public class ProfileActivity extends CarpoolActivity implements AlertDialogFragment.ButtonClickListener {
    /**
     * Single holder for all bound views; its fields stay null until bindToActivity runs in
     * onCreate.
     */
    private final Views views = new Views();

    /**
     * Seat count currently chosen on screen. bindCarInfo sets it from stored car info and
     * onSeatsChecked sets it from the checked button's tag. It is compared with the stored count
     * to detect a seat change and to send one.
     */
    private int seatCount;

    /**
     * Package-private so ProfileActivityFieldSetter can assign it; submitProfile uses it to send
     * the update request.
     */
    CarpoolRequestFactory profileUpdater;
    /**
     * Supplies login state and the stored profile and car info, and is where the refresh receiver
     * is registered; it must be set before onResume runs.
     */
    UserContext profileManager;

    /**
     * On success the activity simply finishes; on failure control passes to onUpdateFailed.
     */
    private final RequestListener<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse> updateCallback = new RequestListenerAdapter<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse>() {
        @Override
        public void onError(UpdateDriverDetailsRequest request, VolleyError error) {
            onUpdateFailed(error);
        }

        @Override
        public void onResponse(UpdateDriverDetailsRequest request, UpdateDriverDetailsResponse response) {
            finish();
        }
    };

    /**
     * Any broadcast delivered between onResume and onPause rebinds both sections from stored data,
     * which replaces whatever the user has typed into the fields.
     */
    private final BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent i) {
            refreshProfile();
        }
    };

    /**
     * Reads views.toolbar, so it must run after binding; once setSupportActionBar has run,
     * getSupportActionBar refers to that toolbar.
     */
    private void setupToolbar() {
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupListeners() {
        views.carSeatsView.setOnCheckedChangeListener((radioGroup, i) -> onSeatsChecked(radioGroup, i));
    }

    /**
     * When the user is logged out it returns early, and the fields keep whatever the layout or an
     * earlier bind gave them.
     */
    private void bindProfile() {
        if (!profileManager.isLoggedIn()) {
            return;
        }

        bindProfileImage();
        bindUserName();
        bindRating();

        ProfileInfo profileInfo = profileManager.getProfileInfo();
        views.userFirstName.setText(profileInfo.getFirstName());
        views.userLastName.setText(profileInfo.getLastName());
        views.userSloganView.setText(profileInfo.getStatus());
        views.companyName.setText(profileInfo.getCompanyName());
        views.companyEmail.setText(profileInfo.getCompanyEmail());
    }

    /**
     * Uses the same login guard as bindProfile, so a logged-out user leaves seatCount unchanged.
     */
    private void bindCarInfo() {
        if (!profileManager.isLoggedIn()) {
            return;
        }

        CarInfo carInfo = profileManager.getCarInfo();
        views.carLicensePlateView.setText(carInfo.getLicencePlate());
        views.carModelNameView.setText(carInfo.getModel());
        views.carColorView.setText(carInfo.getColorName());

        int numOfSeats = carInfo.getNumOfSeats();
        // Seeding seatCount with the stored value means hasUnsavedChanges finds no seat change
        // until the user picks a different button.
        seatCount = numOfSeats;
        // Seat buttons are ordered by count: 4 seats checks the child at index 3. A driver without
        // car data has the -1 default, and then no button is checked.
        if (numOfSeats > 0) {
            int seatIndex = numOfSeats - 1;
            // The cast relies on every direct child of the group being a RadioButton.
            RadioButton radioButton = (RadioButton) views.carSeatsView.getChildAt(seatIndex);
            // check fires the listener installed in setupListeners, so onSeatsChecked then
            // overwrites seatCount with this button's tag. The tag order must therefore match the
            // index order, or a fresh load will count as an edit.
            views.carSeatsView.check(radioButton.getId());
        }
    }

    private void bindUserName() {
        String name = profileManager.getProfileInfo().getFullName();
        views.name.setText(name);
    }

    /**
     * A null URL shows the placeholder directly. Otherwise Glide shows the same placeholder while
     * loading, then crops the image to a centred circle.
     */
    private void bindProfileImage() {
        String imageUrl = profileManager.getProfileInfo().getImageUrl();
        if (imageUrl == null) {
            views.userImageView.setImageResource(R.drawable.profile_image_placeholder);
        } else {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new CircleCrop())
                    .placeholder(R.drawable.profile_image_placeholder);
            Glide.with(this)
                    .load(imageUrl)
                    .apply(options)
                    .into(views.userImageView);
        }
    }

    /**
     * A zero or negative rating hides the bar instead of showing empty stars. Nothing here makes
     * the bar visible again, so a later refresh with a positive rating only sets the value.
     */
    private void bindRating() {
        final float rating = profileManager.getProfileInfo().getRating();
        if (rating > 0) {
            views.ratingBar.setRating(rating);
        } else {
            views.ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Every field is checked instead of stopping at the first empty one, so all errors appear at
     * once, and fields that are filled have their error cleared. Focus ends on the last empty
     * field in argument order: with the first name and company email both empty, company email
     * gets focus.
     */
    private boolean hasEmptyRequiredFields(LabeledEditText... fields) {
        boolean hasEmpty = false;
        for (LabeledEditText field : fields) {
            final boolean isEmpty = StringUtils.isEmpty(field.getText());
            field.setError(isEmpty ? getString(R.string.required_field) : null);
            hasEmpty |= isEmpty;

            if (isEmpty) {
                field.requestFocus();
            }
        }

        return hasEmpty;
    }

    @Override
    public void onBackPressed() {

        // With edits pending, Back asks first; the dialog's positive button closes the screen
        // through onButtonClick.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save:
                onSaveClicked();
                return true;
            case android.R.id.home:
                // With edits pending, Up shows the discard dialog and consumes the event; without
                // edits the superclass handles home.
                if (hasUnsavedChanges()) {
                    showDiscardDialog();
                } else {
                    return super.onOptionsItemSelected(item);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must happen before any setup that
        // touches views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        views.bindToActivity(this);
        setupToolbar();
        setupListeners();

        views.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> ProfileActivity.this.onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fades the header content out well before the app bar is fully collapsed
        final float alphaFactor = 2.75f;
        // The header fades out over the first 1/2.75, about 36%, of the scroll range. With a range
        // of 550 and an offset of -100, 100/550*2.75 = 0.5, so alpha is 0.5; from an offset of 200
        // the product reaches 1 and alpha is 0.
        float alpha = 1f - MathUtils.clamp(0f, 1f, Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() * alphaFactor);
        views.appBarContent.setAlpha(alpha);
        // INVISIBLE keeps the header's layout space but stops the fully faded content from being
        // drawn.
        views.appBarContent.setVisibility(alpha == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        // Hands this activity to the component's injectProfile after the base class has done its
        // own injection.
        component.injectProfile(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_profile, menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while the
        // screen is in the foreground.
        profileManager.unregisterReceiver(profileReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        profileManager.registerReceiver(profileReceiver);
        // Rebinding on every resume means the form shows stored data again whenever the user
        // returns to this screen.
        refreshProfile();
    }

    private void showWaitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag check stops repeated save or retry taps from stacking several wait dialogs.
        if (fragmentManager.findFragmentByTag("wait_dialog") == null) {
            WaitDialogFragment.create().show(fragmentManager, "wait_dialog");
        }
    }

    private void dismissWaitDialog() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        WaitDialogFragment dialogFragment = (WaitDialogFragment) fragmentManager.findFragmentByTag("wait_dialog");
        if (dialogFragment != null) {
            // Allowing state loss lets this run from a request callback that arrives after the
            // activity's state has been saved.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    // Returns the field's new value, or null when it matches the stored one
    private static String getChangedValue(String before, LabeledEditText field) {
        // Null and empty count as equal here, so a stored null and an empty field both become ""
        // and report no change. When the user clears a stored value, the result is "" rather than
        // null, and that empty string is what gets sent.
        before = StringUtils.toStringOrEmpty(before);
        final String after = StringUtils.toStringOrEmpty(field.getText());
        final boolean isUnchanged = ObjectUtils.equalsNullSafe(before, after);
        if (isUnchanged) {
            return null;
        }

        return after;
    }

    private void onUpdateFailed(VolleyError e) {
        // The wait dialog is dismissed first, so only the error UI is left on screen.
        dismissWaitDialog();

        // User errors get a dialog built from the error; any other failure gets an indefinite
        // snackbar whose Retry resubmits the current field values.
        if (RequestErrorHelper.isUserRequestError(e)) {
            RequestErrorHelper.buildErrorDialog(this, e)
                    .show(getSupportFragmentManager(), "user_error_alert_dialog");
        } else {
            Snackbar snackbar = Snackbar.make(views.coordinatorLayout,
                    R.string.edit_profile_update_failure, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_retry, v -> onRetryClicked(v));
            snackbar.show();
        }
    }

    private boolean hasUnsavedChanges() {
        // Compares fields in order and returns at the first difference. The seat check compares
        // the stored count with seatCount, not with the radio group's current state.
        final ProfileInfo profileInfo = profileManager.getProfileInfo();

        String firstNameUpdate = getChangedValue(profileInfo.getFirstName(), views.userFirstName);
        if (firstNameUpdate != null) {
            return true;
        }

        String lastNameUpdate = getChangedValue(profileInfo.getLastName(), views.userLastName);
        if (lastNameUpdate != null) {
            return true;
        }

        String sloganUpdate = getChangedValue(profileInfo.getStatus(), views.userSloganView);
        if (sloganUpdate != null) {
            return true;
        }

        String companyNameUpdate = getChangedValue(profileInfo.getCompanyName(), views.companyName);
        if (companyNameUpdate != null) {
            return true;
        }

        String companyEmailUpdate = getChangedValue(profileInfo.getCompanyEmail(), views.companyEmail);
        if (companyEmailUpdate != null) {
            return true;
        }

        final CarInfo carInfo = profileManager.getCarInfo();

        String licensePlateUpdate = getChangedValue(carInfo.getLicencePlate(), views.carLicensePlateView);
        if (licensePlateUpdate != null) {
            return true;
        }

        String modelUpdate = getChangedValue(carInfo.getModel(), views.carModelNameView);
        if (modelUpdate != null) {
            return true;
        }

        String colorUpdate = getChangedValue(carInfo.getColorName(), views.carColorView);
        if (colorUpdate != null) {
            return true;
        }

        if (carInfo.getNumOfSeats() != seatCount) {
            return true;
        }

        return false;
    }

    private void showDiscardDialog() {
        // The tag given to show is what onButtonClick matches to recognise this dialog's buttons.
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setMessageResId(R.string.edit_profile_discard_changes_message);
        builder.setPositiveButtonResId(R.string.action_discard);
        builder.setNegativeButtonResId(R.string.action_cancel);
        builder.build().show(getSupportFragmentManager(), "discard_changes_tag");
    }

    private void onRetryClicked(View v) {
        showWaitDialog();
        submitProfile();
    }

    private void onSaveClicked() {
        trackButtonClick("save_clicked");
        // Only first name, last name and company email are required; the slogan, company name and
        // car fields may be left blank.
        if (hasEmptyRequiredFields(views.userFirstName, views.userLastName, views.companyEmail)) {
            return;
        }

        if (hasUnsavedChanges()) {
            showWaitDialog();
            submitProfile();
        } else {
            // When nothing was edited, the screen closes without sending a request.
            closeScreen();
        }
    }

    private void closeScreen() {
        finish();
    }

    private void submitProfile() {
        // Stored data is read again here, so a refresh between a failed save and a retry changes
        // which values count as edited.
        final ProfileInfo profileInfo = profileManager.getProfileInfo();
        final CarInfo carInfo = profileManager.getCarInfo();
        // Each argument is null when its value is unchanged, so the request carries only edits.
        // The seat count is boxed to an Integer only when it differs from the stored one.
        profileUpdater.requestRideCreate(
                getChangedValue(profileInfo.getFirstName(), views.userFirstName),
                getChangedValue(profileInfo.getLastName(), views.userLastName),
                getChangedValue(profileInfo.getStatus(), views.userSloganView),
                getChangedValue(profileInfo.getCompanyName(), views.companyName),
                getChangedValue(profileInfo.getCompanyEmail(), views.companyEmail),
                getChangedValue(carInfo.getLicencePlate(), views.carLicensePlateView),
                getChangedValue(carInfo.getModel(), views.carModelNameView),
                getChangedValue(carInfo.getColorName(), views.carColorView),
                carInfo.getNumOfSeats() != seatCount ? seatCount : null,
                null,
                updateCallback);
    }

    private void refreshProfile() {
        // Profile first, then car info; each returns early when the user is logged out.
        bindProfile();
        bindCarInfo();
    }

    private void onSeatsChecked(final RadioGroup radioGroup, final int i) {
        // i is the id of the newly checked button, and its tag must be a numeric string such as
        // "4", which is parsed into seatCount.
        RadioButton radioButton = radioGroup.findViewById(i);
        final String selectedVal = (String) radioButton.getTag();
        seatCount = Integer.parseInt(selectedVal);
    }

    /**
     * Adds no extras; everything the screen shows comes from the user context.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    public void onButtonClick(AlertDialogFragment alertDialogFragment, int which) {
        final String tag = alertDialogFragment.getTag();

        // Only the positive button of the discard dialog does anything; any other tag or button
        // leaves the screen open.
        if ("discard_changes_tag".equals(tag)) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                closeScreen();
            }
        }
    }

    /**
     * Field names, types and ids must match the lookups in ProfileActivity$Views_ViewBinding,
     * which assigns and clears these public fields.
     */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.coordinator_layout)
        public CoordinatorLayout coordinatorLayout;
        @BindView(R.id.app_bar)
        public AppBarLayout appBarLayout;
        @BindView(R.id.app_bar_content)
        public LinearLayout appBarContent;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.toolbar)
        public Toolbar toolbar;
        @BindView(R.id.user_info_first_name)
        public LabeledEditText userFirstName;
        @BindView(R.id.user_info_last_name)
        public LabeledEditText userLastName;
        @BindView(R.id.user_info_slogan)
        public LabeledEditText userSloganView;
        @BindView(R.id.company_name)
        public LabeledEditText companyName;
        @BindView(R.id.company_email)
        public LabeledEditText companyEmail;
        @BindView(R.id.car_info_license_plate)
        public LabeledEditText carLicensePlateView;
        @BindView(R.id.car_info_model)
        public LabeledEditText carModelNameView;
        @BindView(R.id.car_info_color)
        public LabeledEditText carColorView;
        @BindView(R.id.num_of_seats)
        public RadioGroup carSeatsView;
        @BindView(R.id.user_image)
        public ImageView userImageView;
    }
}
