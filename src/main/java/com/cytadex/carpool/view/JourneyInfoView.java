/*
 * Shows a journey's pickup and drop-off, each as a header, an optional place name and an address.
 * Construction reads the styled attributes. An orientation value chooses the horizontal or
 * vertical layout, which is inflated into this frame and bound into views. Then any text
 * appearances given in XML are applied to the individual text views. After that, setJourneyInfo or
 * the per-location setters fill in the text, and the appearance setters can run at any time
 * because all of them reach the same bound TextViews.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.Styleables;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.LocationDescriptor;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.utils.UiUtils;

public class JourneyInfoView extends FrameLayout  {

    /** All view references that we should retrieve. */
    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.pickup_header) public TextView pickupHeader;

        @BindView(R.id.pickup_name) public TextView pickupName;

        @BindView(R.id.pickup_address) public TextView pickupAddress;

        @BindView(R.id.drop_off_header) public TextView dropOffHeader;

        @BindView(R.id.drop_off_name) public TextView dropOffName;

        @BindView(R.id.drop_off_address) public TextView dropOffAddress;
    }

    /**
     * bindToView fills this during construction. Every public setter dereferences its fields, so
     * none of them can run before applyAttributes has bound the views.
     */
    private final Views views = new Views();

    public JourneyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JourneyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is always 0 here, so styling comes only from defStyleAttr and the XML
        // attributes.
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs,
                                 @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {

        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, Styleables.JourneyInfoView, defStyleAttr, defStyleRes);
        try {
            // A value of 0, which is also the fallback, selects the horizontal layout; any other
            // value selects the vertical one.
            int orientation = a.getInt(0, 0);
            int layoutRes = (orientation == 0 ? R.layout.journey_info_horizontal_view : R.layout.journey_info_vertical_view);
            LayoutInflater.from(context).inflate(layoutRes, this, true);
            // Binding must come after inflation, because the ids it looks up exist only once the
            // layout has been attached as this view's children.
            views.bindToView(this);

            // A resource id of 0 means the attribute is unset, so the TextView keeps the
            // appearance from its layout. Indexes 5, 6 and 4 style the pickup header, name and
            // address.
            int headerTextAppearance = a.getResourceId(5, 0);
            if (headerTextAppearance != 0) {
                setPickupHeaderTextAppearance(headerTextAppearance);
            }

            int nameTextAppearance = a.getResourceId(6, 0);
            if (nameTextAppearance != 0) {
                setPickupNameTextAppearance(nameTextAppearance);
            }

            int addressTextAppearance = a.getResourceId(4, 0);
            if (addressTextAppearance != 0) {
                setPickupAddressTextAppearance(addressTextAppearance);
            }

            // The same locals are reused for the drop-off views: indexes 2, 3 and 1 style the
            // drop-off header, name and address.
            headerTextAppearance = a.getResourceId(2, 0);
            if (headerTextAppearance != 0) {
                setDropOffHeaderTextAppearance(headerTextAppearance);
            }

            nameTextAppearance = a.getResourceId(3, 0);
            if (nameTextAppearance != 0) {
                setDropOffNameTextAppearance(nameTextAppearance);
            }

            addressTextAppearance = a.getResourceId(1, 0);
            if (addressTextAppearance != 0) {
                setDropOffAddressTextAppearance(addressTextAppearance);
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * An empty name, as judged by StringUtils.isEmpty, hides the name line with GONE so it takes
     * no space. VISIBLE is set again in the else branch because an earlier call on this view may
     * have hidden it.
     */
    private void bindLocationText(TextView nameView, LocationDescriptor locationDescriptor) {
        String name = locationDescriptor.getName();
        if (StringUtils.isEmpty(name)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    public void setDropOffAddressTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.dropOffAddress, resId);
    }

    public void setDropOffHeaderTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.dropOffHeader, resId);
    }

    public void setDropOffLocationDescriptor(@NonNull LocationDescriptor locationDescriptor) {
        // The address is set whether or not it is empty. Only the name line can be hidden.
        views.dropOffAddress.setText(locationDescriptor.getAddress());
        bindLocationText(views.dropOffName, locationDescriptor);
    }

    public void setDropOffNameTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.dropOffName, resId);
    }

    public void setHeadersTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupHeader, resId);
        TextViewCompat.setTextAppearance(views.dropOffHeader, resId);
    }

    /**
     * Pickup is bound first, then drop-off. Each location writes to its own three views, so the
     * order does not change the result.
     */
    public void setJourneyInfo(@NonNull JourneyInfo journeyInfo) {
        setPickupLocationDescriptor(journeyInfo.getPickupLocation());
        setDropOffLocationDescriptor(journeyInfo.getDropOffLocation());
    }

    public void setLocationsAddressTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupAddress, resId);
        TextViewCompat.setTextAppearance(views.dropOffAddress, resId);
    }

    public void setLocationsNameTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupName, resId);
        TextViewCompat.setTextAppearance(views.dropOffName, resId);
    }

    public void setPickupAddressTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupAddress, resId);
    }

    public void setPickupHeaderTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupHeader, resId);
    }

    public void setPickupLocationDescriptor(@NonNull LocationDescriptor locationDescriptor) {
        views.pickupAddress.setText(locationDescriptor.getAddress());
        bindLocationText(views.pickupName, locationDescriptor);
    }

    public void setPickupNameTextAppearance(@StyleRes int resId) {
        TextViewCompat.setTextAppearance(views.pickupName, resId);
    }

    /**
     * Applies one style to all six text views, replacing any per-view appearances that were set
     * from XML during construction.
     */
    public void setTextAppearance(@StyleRes int resId) {
        setHeadersTextAppearance(resId);
        setLocationsNameTextAppearance(resId);
        setLocationsAddressTextAppearance(resId);
    }
}
