/*
 * The backend handle is a static field shared by the class setup and the test, so the registration
 * step and the running app talk to the same server. The launcher is found by querying the package
 * manager for MAIN and LAUNCHER in the app's package, and each later screen is built from the
 * intent the previous one started, so no activity class is named here. NATIVE graphics mode and
 * the h720dp qualifier give real drawing at a fixed screen height.
 */
package com.cytadex.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytadex.carpool.registration.RegistrationTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The README's start command (not one of the tests): starts the backend stand-in, registers a
 * driver through the app's own registration screens, then runs the app as Android would (the Application, then the launcher activity and each activity it starts),
 * lets the main looper run, then prints the screen that results and draws it to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h720dp")
public class AppStart {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void start() throws Exception {
        // The driver: registered through the app's own screens, in Rome, with a usual journey whose
        // rides the backend then holds.
        RegistrationTest.registerThroughTheApp(backend, 41.8902, 12.4922, "3331234567", "Marco", "Rossi", "marco@example.com");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException when no launcher
        // activity is declared.
        ResolveInfo launcherActivity = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Setting the class name makes the intent explicit, as it is when the system launches the
        // app.
        launcher.setClassName(launcherActivity.activityInfo.packageName, launcherActivity.activityInfo.name);
        // setup runs create, start, postCreate, resume and visible, so the first screen is fully
        // shown before the looper rounds.
        Activity activity = Robolectric.buildActivity(Class.forName(launcherActivity.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        Intent next;
        do {
            // The main looper runs for a while (the splash waits 2 s), letting the backend answer.
            for (int i = 0; i < 30; i++) {
                // Each round advances the looper clock by 30 x 100 ms = 3 s, while the 20 ms real
                // sleeps give background threads wall-clock time to reply.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // getNextStartedActivity consumes the intent, so each started activity is followed
            // once; the loop ends at the first round that starts nothing.
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The previous activity is not finished or destroyed here; only the newest one is
                // tracked.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } while (next != null);

        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println(AppTestSupport.screenText(activity));
        View root = activity.getWindow().getDecorView();
        // A width or height of zero makes createBitmap throw IllegalArgumentException, so the
        // decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and opening the stream fails
        // with FileNotFoundException if the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
