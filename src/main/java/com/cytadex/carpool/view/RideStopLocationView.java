/*
 * A vertical LinearLayout that inflates the ride stop layout into itself and shows a time, label,
 * description, icon, divider and a navigate view that stays hidden until asked for. The
 * constructor inflates the layout, binds the Views holder and then reads styled attributes to set
 * the first content, so later setters only override what the layout or the attributes set. Callers
 * fill it with strings through setters that build on one another: setDetailsWithIcon calls
 * setDetails, which calls setTimeAndDescription.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.cytadex.carpool.R;
import com.cytadex.carpool.Styleables;
import com.cytadex.carpool.util.ButterKnifeBinder;

public class RideStopLocationView extends LinearLayout
{
    private final RideStopLocationView.Views views = new RideStopLocationView.Views();

    public RideStopLocationView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RideStopLocationView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Inflation with attachToRoot true must come before bindToView, since the holder looks its
        // views up under this layout. bindContent in turn needs the bound fields.
        LayoutInflater.from(context).inflate(R.layout.ride_stop_view, this, true);
        setOrientation(VERTICAL);
        views.bindToView(this);

        // Apply style
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleables.RideStopLocationView, 0, 0);
        try
        {
            // The indexes are positions in the Styleables.RideStopLocationView array. A missing
            // resource attribute yields 0 and a missing flag yields false, which bindContent
            // treats as "keep the layout's default".
            bindContent(array.getResourceId(4, 0),
                array.getResourceId(2, 0),
                array.getResourceId(3, 0),
                array.getResourceId(1, 0),
                array.getBoolean(0, false));
        }
        finally
        {
            array.recycle();
        }
    }

    private void bindContent(int timeRes, @StringRes int labelRes, @StringRes int descriptionRes, @DrawableRes int iconRes, boolean showDividers)
    {
        // A zero id means the attribute was not given. Time, description and icon then keep
        // whatever the inflated layout shows, while the label alone is hidden.
        if (timeRes != 0)
        {
            views.time.setText(timeRes);
        }

        if (labelRes != 0)
        {
            views.label.setText(labelRes);
        }
        else
        {
            views.label.setVisibility(GONE);
        }

        if (descriptionRes != 0)
        {
            views.description.setText(descriptionRes);
        }

        if (iconRes != 0)
        {
            views.icon.setImageResource(iconRes);
        }

        views.divider.setVisibility(showDividers ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible)
    {
        views.divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTimeAndDescription(String time, String description)
    {
        views.time.setText(time);
        views.description.setText(description);
    }

    public void setDetails(String time, String description, String label, @ColorRes int labelColorRes)
    {
        setTimeAndDescription(time, description);
        // A null label leaves the label as it was, so a label hidden by the constructor stays
        // GONE; a non-null label makes it visible. A zero color id likewise leaves both the label
        // and time colors unchanged.
        if (label != null)
        {
            views.label.setVisibility(VISIBLE);
            views.label.setText(label);
        }

        if (labelColorRes != 0)
        {
            // The one color is applied to both the label and the time.
            views.label.setTextColor(getResources().getColor(labelColorRes));
            views.time.setTextColor(getResources().getColor(labelColorRes));
        }
    }

    public void setDetailsWithIcon(String time, String description, String label, @ColorRes int labelColorRes, @DrawableRes int iconRes, boolean makeBold)
    {
        setDetails(time, description, label, labelColorRes);

        if(iconRes != 0)
        {
            views.icon.setImageResource(iconRes);
        }

        // Bold is added on top of the current typeface. Passing false does not remove bold set by
        // an earlier call.
        if (makeBold)
        {
            views.label.setTypeface(views.label.getTypeface(), Typeface.BOLD);
            views.time.setTypeface(views.time.getTypeface(), Typeface.BOLD);
        }
    }

    public void setDescriptionAndColor(String description, @ColorRes int labelColorRes) {
        views.description.setText(description);

        if (labelColorRes != 0) {
            views.description.setTextColor(getResources().getColor(labelColorRes));
        }
    }

    public void setIcon(@DrawableRes int iconRes)
    {
        views.icon.setImageResource(iconRes);
    }

    public void setupNavigateButton(OnClickListener listener)
    {
        // Nothing in this class hides the navigate view again once it is shown.
        views.navigate.setVisibility(VISIBLE);
        views.navigate.setOnClickListener(listener);
    }

    public static class Views extends ButterKnifeBinder
    {
        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.icon)
        public ImageView icon;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.navigate)
        public TextView navigate;
    }
}
