/*
 * Gives every Robolectric test one BackendServer for the whole process, writes a registered user's
 * saved state into the app's own preferences, and pumps the main looper while background answers
 * arrive. Tests call startBackend from @BeforeClass and storeRegisteredUser before building the
 * splash activity. They then wait with idleUntil on conditions, often on screen text flattened by
 * screenText. tapRideRows clicks the loaded ride rows so the ride screen's start can be read from
 * the activity's shadow.
 */
package com.cytadex.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.util.ServerId;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in in this process, a registered user's stored
 * state written as the app writes it, and a main looper that runs until the app is done.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Static so every test class in the JVM reuses the same server; it is set only by
     * startBackend, from the test thread.
     */
    private static BackendServer backend;

    /**
     * Starts the backend stand-in once for all the tests, as a device has one backend: its system
     * properties point the app at it when it is built, and the app keeps some of its addresses
     * and credentials for the life of the process.
     */
    public static BackendServer startBackend() {
        // Only the first call builds and starts the server; later calls return the same instance,
        // so a second server is never started.
        if (backend == null) {
            try {
                backend = new BackendServer().start();
            } catch (java.io.IOException e) {
                // The IOException from start is wrapped as unchecked so the callers' @BeforeClass
                // methods need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /**
     * Stores a registered driver the way the app stores one: the user key and metro through
     * UserContext's editor (as CreateDriverUserResponse does), the finished registration step in
     * the "registration" preferences (step 5, as CompleteRegistrationFragment leaves it).
     */
    public static void storeRegisteredUser(Context context, String userKey, int metroId) {
        UserContext userContext = CarpoolApplication.getInstance().getAppComponent().getUserContext();
        // Writes through the app's own UserContext editor, taken from the application's component,
        // so the app reads back exactly the form it stores itself.
        userContext.edit().setUserId(userKey).setMetroId(new ServerId(metroId)).apply();
        // commit writes synchronously, so a splash activity built right after this call already
        // sees step 5.
        context.getSharedPreferences("registration", Context.MODE_PRIVATE).edit().putInt("current_step", 5).commit();
    }

    /** Runs the main looper, letting the backend answer, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // A fixed 15-second wall-clock budget: a condition that never holds fails the test with an
        // AssertionError instead of hanging the run.
        long deadline = System.currentTimeMillis() + 15000;
        // The condition is checked before any idling, so a condition that already holds costs only
        // the final idle below.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for the app");
            }
            // Runs every task already posted to the paused main looper, such as the callbacks that
            // background requests post with their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results before the
                // condition is checked again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work queued alongside it (layout, adapter
        // binding) has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps home's ride rows (those with a destination), as a driver opens a ride. */
    public static void tapRideRows(Activity home) {
        RecyclerView rides = home.findViewById(R.id.recycler_view);
        // Only children currently laid out are visited, so rows scrolled off the screen are never
        // tapped.
        for (int i = 0; i < rides.getChildCount(); i++) {
            // Only rows that contain a ride_destination view are clicked; other rows, such as
            // month headers, are skipped. Every matching row is clicked, so with several rides
            // several starts are recorded.
            if (rides.getChildAt(i).findViewById(R.id.ride_destination) != null) {
                rides.getChildAt(i).performClick();
            }
        }
    }

    /** The texts of the activity's shown views, one per line, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Starts from the window's decor view, so text outside the content layout, such as a
        // toolbar title, is included too.
        appendText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void appendText(View view, StringBuilder text) {
        // A hidden or gone view drops its whole subtree, so text inside an invisible container
        // never appears in the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank line; subclasses such as EditText and Button count as
        // TextViews, so their text is included as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // Depth-first with the parent's text before its children's, so the lines follow the order
        // of the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendText(group.getChildAt(i), text);
            }
        }
    }
}
