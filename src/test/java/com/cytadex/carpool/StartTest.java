/*
 * Drives the app from its launcher activity against the shared BackendServer. A fresh install is
 * sent to registration, while a driver whose key and metro were stored first goes from the splash
 * to home, where the backend's rides are listed under month headers. A third case stops the
 * backend from answering, checks home's error panel, then restores answers and refreshes until the
 * ride shows. Tapping that ride then opens its detail screen with the ride's id.
 */
package com.cytadex.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.util.ServerId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The app's start: a new install goes to registration, a registered driver to home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void newInstallLandsInRegistration() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // No looper idling is needed here: with no stored user, the next activity has already been
        // started by the time setup returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registeredDriverSeesSplashThenHomeWithTheBackendsRides() {
        // Metro 61 is the metro that MetroConfigRegistry finds for a point in Rome, which matches
        // the ride locations below.
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        long day = TimeUnit.DAYS.toMillis(1);
        long now = System.currentTimeMillis();
        // One ride a day ahead and one 40 days back. Forty days always crosses at least one month
        // boundary, so the two rides fall under different month headers.
        backend.addRide(userKey, now + day, BackendServer.location("Colosseo", 41.8902, 12.4922),
                BackendServer.location("Termini", 41.9010, 12.5018));
        backend.addRide(userKey, now - 40 * day, BackendServer.location("Vaticano", 41.9029, 12.4534),
                BackendServer.location("Trastevere", 41.8894, 12.4700));
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, 61);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Metro 61 shows its partner's logo on the splash.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.attribution).getVisibility());
        // Advances the paused main looper's clock by two seconds, so the splash's delayed start of
        // the next screen runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        RecyclerView rides = home.findViewById(R.id.recycler_view);
        // The destination of the coming ride appears only once the backend's ride list has been
        // fetched and bound.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains("Termini"));
        // Each ride sits under its month's header: the past one first, then the coming days.
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.getDefault());
        String screen = AppTestSupport.screenText(home);
        // The screen text is in layout order, so comparing indexOf positions checks vertical
        // order. Month names are formatted in the default locale, the same locale the app uses for
        // its headers.
        assertTrue(screen, screen.indexOf(month.format(now - 40 * day)) < screen.indexOf("Trastevere"));
        assertTrue(screen, screen.indexOf("Trastevere") < screen.indexOf(month.format(now + day)));
        assertTrue(screen, screen.indexOf(month.format(now + day)) < screen.indexOf("Termini"));
    }

    @Test
    public void ridesShowAfterAFailedLoadOnceTheBackendAnswers() {
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        int rideId = backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                BackendServer.location("Colosseo", 41.8902, 12.4922), BackendServer.location("Termini", 41.9010, 12.5018));
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, 61);
        // The backend stops answering before home is built, so home's first load fails.
        backend.setAnswering(false);
        HomePageActivity home;
        // The finally block turns answering back on even when the error panel never shows, so
        // later tests on the shared backend are not left without answers.
        try {
            home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
            AppTestSupport.idleUntil(() -> home.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
            assertEquals(home.getString(R.string.generic_error_title),
                    ((TextView) home.findViewById(R.id.error_title)).getText().toString());
        } finally {
            backend.setAnswering(true);
        }

        // The refresh button inside the error panel retries the load, which now succeeds.
        home.findViewById(R.id.error_container).findViewById(R.id.refresh).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home).contains("Termini"));
        AppTestSupport.tapRideRows(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RideDetailActivity.class.getName(), next.getComponent().getClassName());
        // The backend's ride id travels wrapped in ServerId under "extra_ride_id"; the comparison
        // relies on ServerId's equals.
        assertEquals(new ServerId(rideId), next.getParcelableExtra("extra_ride_id"));
    }
}
