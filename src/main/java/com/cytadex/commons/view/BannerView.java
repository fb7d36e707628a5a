package com.cytadex.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.cytadex.commons.R;
import com.cytadex.commons.utils.UiUtils;

/**
 * The {@link BannerView} is a text message displayed at the top of the screen with an optional close(dismiss) action
 */
@SuppressWarnings("WeakerAccess")
public class BannerView extends ConstraintLayout
{
// ======================================================================================
// Fields
// ======================================================================================

    @NonNull
    private final TextView titleView;

    @NonNull
    private final ImageView dismissButton;

// ======================================================================================
// Initialization
// ======================================================================================

    public BannerView(Context context, AttributeSet attrs)
    {
        // The theme attribute bannerViewStyle lets a theme supply the default style.
        this(context, attrs, R.attr.bannerViewStyle);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Attaches the layout's views as children of this view. This must run before the
        // findViewById calls.
        LayoutInflater.from(context).inflate(R.layout.banner_view, this, true);

        // Both fields are @NonNull on the assumption that banner_view contains R.id.text and
        // R.id.button.
        titleView = findViewById(R.id.text);

        dismissButton = findViewById(R.id.button);

        TypedArray a = UiUtils.obtainStyledAttributes(context, attrs, R.styleable.BannerView, defStyleAttr, 0);
        try
        {
            // Zero means the attribute is unset. Then the text keeps the appearance set in the
            // layout.
            int appearanceId = a.getResourceId(R.styleable.BannerView_android_textAppearance, 0);
            if (appearanceId != 0)
            {
                setTextAppearance(appearanceId);
            }
            // A missing dismissIcon yields a null drawable, and a content description id of 0
            // yields no description.
            setDismissIcon(a.getDrawable(R.styleable.BannerView_dismissIcon), a.getResourceId(R.styleable.BannerView_dismissIconContentDescription, 0));
        }
        finally
        {
            // In finally, so the TypedArray is recycled even if applying an attribute throws.
            a.recycle();
        }
    }

// ======================================================================================
// Methods
// ======================================================================================

    /**
     * Set the appearance of the text that displayed in this {@link BannerView}
     *
     * @param appearanceResId the appearance resources
     */
    public void setTextAppearance(int appearanceResId)
    {
        TextViewCompat.setTextAppearance(titleView, appearanceResId);
    }

// ======================================================================================
// Implementation
// ======================================================================================

    /**
     * Set the icon that displayed in this {@link BannerView}
     *
     * @param icon                     dismiss icon
     * @param contentDescriptionResId  The resource id of a string to be used as a content description
     */
    private void setDismissIcon(Drawable icon, @StringRes int contentDescriptionResId)
    {
        UiUtils.setImageDrawable(dismissButton, icon);
        dismissButton.setContentDescription(contentDescriptionResId != 0 ? dismissButton.getContext().getString(contentDescriptionResId) : null);
    }
}
