/*
 * Shows a splash layout for two seconds, then opens the home page and finishes. While it is
 * visible it asks the RideManager to fetch all rides and, for one metro id, shows a partner
 * attribution with logo and text. The delayed launch runs on a Handler and is removed in
 * onDestroy, so a destroyed splash does not start the home page.
 */
package com.cytadex.carpool.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.ride.RideManager;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.ServerId;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashScreenActivity extends CarpoolActivity {

    static public class Views extends ButterKnifeBinder {

        @BindView(R.id.attribution)
        public View attribution;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.text)
        public TextView text;
    }

    private final Views views = new Views();

    @Inject
    RideManager ridePresenter;

    @Inject
    UserContext accountManager;

    private Handler handler = new Handler();
    private Runnable launchHomeTask = new Runnable() {
        @Override
        public void run() {
            startActivity(HomePageActivity.createIntent(SplashScreenActivity.this));
            finish();
        }
    };

    @Override
    protected void injectActivityComponent(CarpoolComponent carpoolComponent) {
        super.injectActivityComponent(carpoolComponent);
        carpoolComponent.injectSplashScreen(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView skips binding, the ride request and the delayed launch.
        if (isFinishing()) { // nothing to show if the activity is already finishing
            return;
        }

        setContentView(R.layout.splash_screen_layout);

        views.bindToActivity(this);

        showPartnerLogo();

        loadRides();

        handler.postDelayed(launchHomeTask, TimeUnit.SECONDS.toMillis(2));
    }

    @Override
    protected void onDestroy() {
        // Because both fields are nulled after the callback is removed, a repeated onDestroy
        // passes the check and does nothing.
        if (handler != null && launchHomeTask != null) {
            handler.removeCallbacks(launchHomeTask);
            handler = null;
            launchHomeTask = null;
        }
        super.onDestroy();
    }

    private void loadRides() {
        ridePresenter.requestAllRides();
    }

    private void showPartnerLogo() {

        ServerId currentMetroId = accountManager.getUserInfo().getMetroId();

        // metro that shows a partner attribution
        if(MetroConfigRegistry.getInstance().findMetroById(currentMetroId).getMetroId().getValue() == 61) {
            views.attribution.setVisibility(View.VISIBLE);
            views.text.setText(R.string.carpool_driver_partnership);
            views.image.setImageResource(R.drawable.mobilita_roma_logo);
        }
    }
}
