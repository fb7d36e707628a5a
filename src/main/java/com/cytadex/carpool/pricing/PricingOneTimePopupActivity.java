/*
 * Shows a one-time popup screen that plays a looping promotional video above a styled fare tip.
 * createIntentIfNeeded decides whether to launch it. It returns an Intent only when the ride's
 * price range has a minimum that differs from its maximum and the stored flag is still false. Each
 * time the screen resumes, it sets that flag in its own preferences file, then starts the video
 * and fills in the tip text.
 */
package com.cytadex.carpool.pricing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.ResourceUris;
import com.cytadex.commons.utils.prefs.PreferenceValue;

public class PricingOneTimePopupActivity extends CarpoolActivity {

    /**
     * Set once the popup has been shown; while it is true, createIntentIfNeeded returns null.
     */
    public static PreferenceValue<Boolean> showPopupAction = new PreferenceValue.BooleanPreference("one_time_show_popup_action", false);

    protected final Views views = new Views();

    public static class Views extends ButterKnifeBinder{

        @BindView(R.id.root)
        public LinearLayout root;

        @BindView(R.id.tool_bar)
        public Toolbar toolbar;

        @BindView(R.id.video_view)
        public VideoView videoView;

        @BindView(R.id.promo_tip)
        public TextView promoTip;
    }

    public static Intent createIntentIfNeeded(Context context, Ride ride, SharedPreferences preferences){
        // Min and max count as the same under PriceInfo.equals, which checks the currency code and
        // the whole-number amount, and a ride with no price range also skips the popup. The
        // preferences passed in must be the one_time_show_popup_prefs file that onResume writes,
        // or the saved flag is not seen here.
        boolean samePriceRangeForAllPassengers = ride.getPriceRange() == null || ride.getPriceRange().getMinPrice().equals(ride.getPriceRange().getMaxPrice());
        return samePriceRangeForAllPassengers ? null : (showPopupAction.load(preferences) ? null : new Intent(context, PricingOneTimePopupActivity.class));
    }

    private SharedPreferences getPopupPreferences(){
        return getSharedPreferences("one_time_show_popup_prefs", MODE_PRIVATE);
    }

    private void bindPromoTip(){
        StringBuilder sb = new StringBuilder(getString(R.string.carpool_driver_set_fare_tip_popup)).append(" ").append(getString(R.string.carpool_driver_set_fare_description_popup));
        // Uses the length of the tip alone, so the spans below cover only the tip and leave the
        // space and description plain. For a 10-character tip, characters 0 to 9 turn yellow and
        // bold.
        int beforePricingLength = getString(R.string.carpool_driver_set_fare_tip_popup).length();
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        SpannableString descriptionText = new SpannableString(sb);
        descriptionText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 0, beforePricingLength, 0);
        descriptionText.setSpan(new StyleSpan(Typeface.BOLD), 0, beforePricingLength, 0);
        textBuilder.append(descriptionText);

        views.promoTip.setText(textBuilder, TextView.BufferType.SPANNABLE);
    }

    private void startPromoVideo(){
        Uri videoUri = ResourceUris.getResourceUri(getResources(), R.raw.carpool_pricing_promo);
        views.videoView.setVideoURI(videoUri);
        views.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set once the player is prepared, so the clip repeats after it ends.
                mediaPlayer.setLooping(true);
            }
        });
        views.videoView.start();
        // Places the video's surface above the activity window.
        views.videoView.setZOrderOnTop(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricing_one_time_popup_layout);
        // Binding looks views up in the layout that was just set, so it has to follow
        // setContentView.
        views.bindToActivity(this);
        setTitle("");
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is saved before the video starts, so opening the screen once is enough to make
        // createIntentIfNeeded return null later.
        showPopupAction.save(getPopupPreferences(), true);
        startPromoVideo();
        bindPromoTip();
    }
}
