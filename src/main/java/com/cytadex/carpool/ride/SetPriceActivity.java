/*
 * Screen where the driver picks a fare on a 0–100 seek bar, between the minimum and maximum of a
 * PriceRange passed in the start intent. Each bar position moves the price away from the starting
 * price by a fixed amount per step; the result is rounded to the metro's currency step and clamped
 * to the range. That price drives the price text, its color and description, and the
 * passenger-count label. onCreate binds views and reads the rounding step, onResume rebuilds the
 * bar each time, and Save returns a PriceInfo with the original currency and the chosen amount.
 */
package com.cytadex.carpool.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.pricing.PriceRange;
import com.cytadex.carpool.pricing.PriceRangeType;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.LayoutDirection;
import com.cytadex.commons.utils.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class SetPriceActivity extends CarpoolActivity {

    /** Price info extra key */
    private static final String PRICE_INFO_EXTRA = "priceInfoExtra";

    /** Recommended price information extra key */
    private static final String PRICE_RANGE_EXTRA = "priceRangeExtra";

    /** Saved state key of the current price */
    private static final String CURRENT_PRICE_EXTRA = "currentPrice";

    /** The views that this activity uses. */
    protected final Views views = new Views();

    /** User Context */
    UserContext carpoolManager;

    /** Min price in cents */
    private long minPrice;

    /** Max price in cents */
    private long maxPrice;

    /** Price step in cents */
    private float priceStep;

    /** Recommended price progress level */
    private int recommendedProgress;

    /** Current price in cents */
    private long currentPrice;

    /** New Price in cents */
    private long newPrice;

    /** Currency format used to display the fare */
    private NumberFormat priceFormat;

    /**
     * Currency step of the user's metro, read in onCreate; every chosen price is rounded to a
     * multiple of it.
     */
    private int roundingStep;

    /** Construct a new intent that can be used to start {@link SetPriceActivity}. */
    public static Intent createIntent(@NonNull Context appContext, @NonNull PriceInfo defaultPriceInfo, @NonNull PriceRange recommendedPriceRange) {
        // Both extras are read again on every resume and on save, so the intent must carry both
        // for the activity's whole life.
        Intent intent = new Intent(appContext, SetPriceActivity.class);
        intent.putExtra(PRICE_INFO_EXTRA, defaultPriceInfo);
        intent.putExtra(PRICE_RANGE_EXTRA, recommendedPriceRange);
        return intent;
    }

    /**
     * Works on both the start intent and the result intent, because saveFare stores its PriceInfo
     * under the same key.
     */
    public static PriceInfo getPriceInfo(@NonNull Intent intent) {
        return intent.getParcelableExtra(PRICE_INFO_EXTRA);
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent component) {
        super.injectActivityComponent(component);
        component.injectSetPrice(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_price_layout);
        views.bindToActivity(this);
        setTitle(R.string.carpool_driver_set_fare_activity_title);

        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);

        // Restores the price last shown before the activity was recreated; 0 means none, and
        // setupPriceBar then replaces it with the default.
        if (savedInstanceState !=null) {
            currentPrice = savedInstanceState.getLong(CURRENT_PRICE_EXTRA);
        }

        // carpoolManager must already be injected by this point, and roundingStep must be set here
        // before onResume calls updatePrice, which divides by it.
        final ServerId metroId = carpoolManager.getUserInfo().getMetroId();
        roundingStep = MetroConfigRegistry.getInstance().findMetroById(metroId).getCurrencyStep();

        views.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPriceExplanation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The bar and labels are rebuilt from currentPrice, which takes the
        // last shown price when there is one.
        if (newPrice != 0) {
            currentPrice = newPrice;
        }
        setupPriceBar();

        // The listener is set again on every resume and replaces the previous one, so Save still
        // fires once per tap.
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFare();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves newPrice, the price on screen, under the key that onCreate reads into
        // currentPrice. A value of 0, meaning nothing was shown yet, falls back to the default
        // after restore.
        outState.putLong(CURRENT_PRICE_EXTRA, newPrice);
        super.onSaveInstanceState(outState);
    }

    private void saveFare() {
        Intent intent = new Intent();
        PriceInfo info = getIntent().getParcelableExtra(PRICE_INFO_EXTRA);
        // Keeps the currency of the start intent's PriceInfo and takes newPrice, in cents, as the
        // amount.
        PriceInfo newInfo = new PriceInfo(info.getCurrency(), BigDecimal.valueOf(newPrice));
        intent.putExtra(PRICE_INFO_EXTRA, newInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showPriceExplanation() {
        PriceExplanationDialog.newInstance().show(getSupportFragmentManager(), "price_explanation_dialog");
    }

    private void updatePassengerLabel(final long realPrice,
                                      final SparseArray<PriceInfo> passengersByFare) {
        // Defaults to one more passenger than the number of fare levels
        int maxPassengers = passengersByFare.size() + 1;

        // passengersByFare holds thresholds keyed 1 to size, and the first key whose amount the
        // price reaches is the passenger limit. With {1: 2000, 2: 1500, 3: 1000}, a price of 1200
        // fails keys 1 and 2 and stops at 3, while a price of 800 matches none and keeps the
        // default of 4. Every key from 1 to size must be present, because get returns null for a
        // missing key.
        for (int i = 1; i <= passengersByFare.size(); i++) {
            if (realPrice >= passengersByFare.get(i).getAmount().longValue()) {
                maxPassengers = i;
                break;
            }
        }

        // The singular string is used only when the limit is exactly 1.
        final String passengers = maxPassengers == 1 ? getString(R.string.carpool_driver_number_passengers_single) : getString(R.string.carpool_driver_number_passengers_multiple, maxPassengers);
        views.maxPassengersLabel.setText(getString(R.string.carpool_driver_set_fare_multiple_passenger_dislcaimer, passengers));
    }

    private void setupPriceBar() {
        final PriceRange range = getIntent().getParcelableExtra(PRICE_RANGE_EXTRA);
        final PriceInfo defaultPriceInfo = getIntent().getParcelableExtra(PRICE_INFO_EXTRA);

        // If RTL switch the seekbar layout direction
        if (LayoutDirection.isRtl(this)) {
            // This only ever switches the bar to RTL; in LTR the bar keeps its layout default.
            views.priceLevelBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Waits for layout because the bar and indicator widths are zero before it. The listener
        // removes itself after the first pass, so the indicator is placed once per resume.
        views.minMaxContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) views.recommendedIndicator.getLayoutParams();
                // The margin is recommended ÷ max × drawable width + thumb offset + half the
                // indicator width. For example, a recommended 1500 of a max 3000, on a 600 px
                // drawable with thumb offset 20 and a 24 px indicator, gives 300 + 20 + 12 = 332
                // px.
                params.setMarginStart(
                        (int) ((float) range.getRecommendedPrice().getAmount().longValue() / (float) range.getMaxPrice().getAmount().longValue() *
                                views.priceLevelBar.getProgressDrawable().getBounds().width()) +
                                views.priceLevelBar.getThumbOffset() + views.recommendedIndicator.getWidth() / 2);

                views.recommendedIndicator.setLayoutParams(params);

                views.minMaxContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        this.minPrice = range.getMinPrice().getAmount().longValue();
        this.maxPrice = range.getMaxPrice().getAmount().longValue();
        // The long division happens before the float conversion, so the fraction is dropped: min
        // 500 and max 2550 give 20, not 20.5.
        this.priceStep = (maxPrice - minPrice) / 100;

        // currentPrice is 0 only on a fresh start with nothing restored or shown; the default fare
        // then becomes the bar's anchor.
        if (currentPrice == 0) {
            currentPrice = defaultPriceInfo.getAmount().longValue();
        }

        priceFormat = StringUtils.getCurrencyFormat(defaultPriceInfo.getCurrency());

        // This is the bar position of currentPrice, not of the range's recommended price: with min
        // 500, max 2500 (step 20) and currentPrice 1500, it is 50.
        recommendedProgress = (int) ((currentPrice - minPrice) / priceStep);

        // The price is computed explicitly below because, on the first resume, no change listener
        // is attached yet when the bar is set.
        views.priceLevelBar.setProgress(recommendedProgress);
        views.recommendedPriceLabel.setText(getString(R.string.carpool_driver_recommended_fare_label) + " " + range.getRecommendedPrice().formatAmount());
        updatePrice(recommendedProgress, range.getPassengerPriceLevels());

        views.priceLevelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and programmatic changes alike, since fromUser is not
                // checked.
                updatePrice(progress, range.getPassengerPriceLevels());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    private void updatePrice(int progress, final SparseArray<PriceInfo> passengersByFare) {

        // Prices are anchored on currentPrice at recommendedProgress, so returning to that
        // position gives currentPrice before rounding. For example, currentPrice 1500 at position
        // 50, with step 20 and progress 53, gives 1560.
        long rawPrice = (long) (currentPrice + ((progress - recommendedProgress) * priceStep));
        // Rounds to the nearest multiple of roundingStep: with a step of 25, 1560 / 25 = 62.4
        // rounds to 62, giving 1550.
        long roundedPrice = (long) Math.round(rawPrice / (roundingStep * 1.0f)) * roundingStep;

        newPrice = roundedPrice;

        // The ends of the bar snap exactly to max and min even when the stepped price falls short
        // of them, and any price outside the range is clamped.
        if ((roundedPrice > maxPrice) || (progress == 100)) {
            newPrice = maxPrice;
        } else if (roundedPrice < minPrice || progress == 0) {
            newPrice = minPrice;
        }

        updatePassengerLabel(newPrice, passengersByFare);

        // Format and set the Price
        final BigDecimal realPrice = BigDecimal.valueOf(newPrice);
        // Converts cents to currency units by moving the decimal point two places, so 1550 is
        // formatted as 15.50.
        views.price.setText(priceFormat.format(realPrice.movePointLeft(2)));

        // The range type colors the price and picks the description. RECOMMENDED gets the plain
        // gray text; any other type gets a message containing its own description in the range
        // color.
        final PriceRangeType rangeType = PriceRangeType.findRangeByPercentage(getIntent().getParcelableExtra(PRICE_RANGE_EXTRA), newPrice);
        views.price.setTextColor(getResources().getColor(rangeType.getRangeColor()));

        // Fill a Spannable with the Type description colored with the range color.
        if (rangeType.equals(PriceRangeType.RECOMMENDED)) {
            views.priceDescription.setTextAppearance(this, R.style.TextAppearance_FontRegular_16_Gray52);
            views.priceDescription.setText(R.string.carpool_driver_set_fare_description);
        } else {
            views.priceDescription.setTextAppearance(this, R.style.TextAppearance_FontRegular_16_Gray93);

            final String styledText = getString(rangeType.getDescription());
            final String fullText = getString(R.string.carpool_driver_set_fare_message, styledText);

            // The colored span covers the first place where the description occurs inside the full
            // message.
            int indexStart = fullText.indexOf(styledText);
            int indexEnd = indexStart + styledText.length();

            final Spannable spannable = new SpannableString(fullText);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(rangeType.getRangeColor())), indexStart , indexEnd, 0);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(spannable);
            views.priceDescription.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    /** The views that this activity uses. */
    public static class Views extends ButterKnifeBinder {

        @BindView(R.id.tool_bar)
        public Toolbar toolbar;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.price)
        public TextView price;

        @BindView(R.id.price_description)
        public TextView priceDescription;

        @BindView(R.id.price_level)
        public SeekBar priceLevelBar;

        @BindView (R.id.min_max_container)
        public LinearLayout minMaxContainer;

        @BindView(R.id.recommended_indicator)
        public ImageView recommendedIndicator;

        @BindView(R.id.recommended_price_label)
        public TextView recommendedPriceLabel;

        @BindView (R.id.max_passengers_label)
        public TextView maxPassengersLabel;

        @BindView(R.id.save_button)
        public Button saveButton;
    }

}
