/*
 * Tests the app's push handling and its background reports end to end. startApp gives each test a
 * driver with one upcoming ride that a passenger has asked to join, then walks from the splash to
 * home. Tests then hand GcmListenerService messages or tokens to the app on a plain thread while
 * pumping the main looper. Results are read from notifications, from the pushes, tokens and
 * decoded Kinesis records the BackendServer stores, or from the user context. JobIntentService
 * work is captured by WorkKeepingJobScheduler and replayed with runJobs, after static state left
 * by earlier tests has been cleared.
 */
package com.cytadex.carpool.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.cytadex.carpool.AppTestSupport;
import com.cytadex.carpool.CarpoolApplication;
import com.cytadex.carpool.R;
import com.cytadex.carpool.di.DriverConfirmationInfo;
import com.cytadex.carpool.gcm.notification.CancelNotificationWorker;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.telmezo.cytadex.protocol.carpool.MVInvitationState;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEvent;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsRecord;
import com.telmezo.cytadex.protocol.kinesis.MVKinesisRecord;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.users.MVLocale;
import com.telmezo.cytadex.protocol.users.MVSetAdvertisingInfoRequest;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;

import backend.BackendServer;
import backend.BackendState;

/** Pushes, the language and advertising reports and the analytics, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushTest.WorkKeepingJobScheduler.class)
public class PushTest {
    private static BackendServer backend;
    /**
     * The home controller built by startApp, kept so tests can read its views or drive its
     * lifecycle.
     */
    private ActivityController<HomePageActivity> home;
    /**
     * The upcoming ride created by the latest startApp; pushes name it in their ride_id.
     */
    private int rideId;

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Test
    public void rideRequestPushShowsNotificationAndTapOpensPassengerScreen() throws Exception {
        String userKey = startApp();

        push("p1", "ride_request", rideId);

        // The notification is posted with the ride id as its notification id.
        Notification notification = shadowOf(notificationManager()).getNotification(rideId);
        assertEquals("Anna wants to join", notification.extras.getString(Notification.EXTRA_TITLE));
        // The backend records the push id once the app reports it from the background, so the main
        // looper is pumped until that report lands.
        AppTestSupport.idleUntil(() -> backend.getPushIds(userKey).contains("p1"));

        // Resolves the notification's PendingIntent to the Intent it wraps, which is then handed
        // to GcmIntentService.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The IntentService's worker thread hands the tap to onHandleIntent.
        GcmIntentService clicks = Robolectric.buildIntentService(GcmIntentService.class, tap).create().get();
        // onHandleIntent is called directly on a separate thread, and the main looper is pumped
        // until that thread ends.
        onBackgroundThread(() -> clicks.onHandleIntent(tap));
        // Handling the tap clears the ride's notification.
        assertEquals(0, shadowOf(notificationManager()).size());
        // The ride screen over home, and the passenger's screen on top.
        Intent top = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Read from the application's shadow because the service, not an activity, starts the
        // screens.
        assertEquals(PassengerRideDetailsActivity.class.getName(), top.getComponent().getClassName());
        PassengerRideDetailsActivity passenger = Robolectric.buildActivity(PassengerRideDetailsActivity.class, top).setup().get();
        // The passenger screen fetches the request from the backend and then shows the passenger's
        // first name.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(passenger).contains("Anna"));
    }

    @Test
    public void pushForRideNoLongerRelevantShowsNothing() throws Exception {
        startApp();
        // The passenger's invitation is canceled on the backend before the push arrives.
        backend.setInvitationState(rideId, "pass-1", MVInvitationState.CANCELED);

        push("p2", "ride_request", rideId);

        // No notification is posted for the canceled request.
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void ridePushRefetchesTheHomeRides() throws Exception {
        String userKey = startApp();
        // Waits for home's first load before adding the second ride, so the new ride can only
        // appear through a refetch.
        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home.get()).contains("Termini"));
        int another = backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2),
                BackendServer.location("Vaticano", 41.9029, 12.4534), BackendServer.location("Trastevere", 41.8894, 12.4700));

        // A "ride" push that names the new ride's id.
        push("p3", "ride", another);

        AppTestSupport.idleUntil(() -> AppTestSupport.screenText(home.get()).contains("Trastevere"));
    }

    @Test
    public void confirmationTypePushUpdatesTheAutoConfirmSettings() throws Exception {
        startApp();
        // The same DriverConfirmationInfo object is read before and after the push, so the
        // assertions rely on it reflecting the later update.
        DriverConfirmationInfo settings = CarpoolApplication.getInstance().getAppComponent().getUserContext().getDriverConfirmationInfo();
        // The login's driver details (auto-confirm allowed, per ride) came first.
        AppTestSupport.idleUntil(settings::isAutoConfirmAllowed);

        // push always sends allow_auto "false" and status_ordinal "2"; these are the values the
        // settings should take.
        push("p5", "change_confirmation_type", rideId);

        assertFalse(settings.isAutoConfirmAllowed());
        // 2 is the status_ordinal carried by the push.
        assertEquals(2, settings.getConfirmationStatus());
    }

    @Test
    public void expiredNotificationIsRemovedByTheWorker() throws Exception {
        startApp();
        // The "info" push posts its notification under R.id.gcm_notification, the id the worker is
        // given below.
        push("p4", "info", rideId);
        int id = R.id.gcm_notification;
        Context app = RuntimeEnvironment.getApplication();
        // No payload type expires (each stores -1): the time stored here stands for one that has passed.
        GcmNotificationStore.putExpirationTime(app, id, System.currentTimeMillis() - 1);
        // A WorkManager started on demand for this test's app (the last test's survives statically).
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        // The worker receives the notification id as "notification_id"; the expiration time stored
        // above is already past.
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(CancelNotificationWorker.class)
                .setInputData(new Data.Builder().putInt("notification_id", id).build()).build());

        // The worker runs on WorkManager's own executor, so this waits until the notification
        // manager holds no notifications.
        AppTestSupport.idleUntil(() -> shadowOf(notificationManager()).size() == 0);
        // Once the notification is removed, the stored expiration time is back to -1.
        assertEquals(-1L, GcmNotificationStore.getExpirationTime(app, id));
    }

    @Test
    public void newTokenReachesTheBackend() throws Exception {
        String userKey = startApp();
        // The login sent the token Firebase held.
        AppTestSupport.idleUntil(() -> backend.getPushToken(userKey) != null);

        GcmListenerService service = Robolectric.setupService(GcmListenerService.class);
        // onNewToken is called off the main thread, and the main looper delivers its network
        // results meanwhile.
        onBackgroundThread(() -> service.onNewToken("token-2"));

        // The backend now holds the new token in place of the one sent at login.
        assertEquals("token-2", backend.getPushToken(userKey));
    }

    @Test
    public void openedAndClosedScreenDeliversItsAnalyticsFlow() throws Exception {
        String userKey = startApp();

        // Pausing, stopping and destroying home closes the screen, which ends its analytics flow.
        home.pause().stop().destroy();

        // The supplier decodes the "AnalyticsStream" records again on every call, so it sees
        // records added since the last call. It returns the first flow for the driver's all-rides
        // screen, or null while there is none.
        Supplier<MVAnalyticsRecord> flow = () -> records(userKey, "AnalyticsStream", MVAnalyticsRecord::new).stream()
                .filter(record -> record.getFlowKey() == MVAnalyticsFlowKey.CARPOOL_DRIVER_ALL_RIDES).findFirst().orElse(null);
        AppTestSupport.idleUntil(() -> flow.get() != null);
        List<MVAnalyticsEvent> events = flow.get().getEvents();
        // The flow's first event opens the screen and its last event closes it.
        assertEquals(MVAnalyticsEventKey.OPEN_SCREEN, events.get(0).getKey());
        assertEquals(MVAnalyticsEventKey.CLOSE_SCREEN, events.get(events.size() - 1).getKey());
    }

    @Test
    public void appStartReportsLanguageAndAdvertisingInfo() throws Exception {
        String userKey = startApp();

        // Replays the JobIntentService work enqueued during the app's start, which sends the
        // language and the advertising info.
        runJobs();

        // Waits for exactly two server messages for this user: the language change and the
        // advertising info.
        AppTestSupport.idleUntil(() -> records(userKey, "ServerStream", MVServerMessage::new).size() == 2);
        // Robolectric's default locale is en-US, formatted by languages as language-country.
        assertEquals(Arrays.asList("en-US"), languages(userKey));
        MVSetAdvertisingInfoRequest adInfo = records(userKey, "ServerStream", MVServerMessage::new).stream()
                .filter(MVServerMessage::isSetSetAdvertisingInfoRequest).findFirst().get().getSetAdvertisingInfoRequest();
        // The Play Services stand-in has no ad id: the all-zero one, tracking limited.
        assertEquals("00000000-0000-0000-0000-000000000000", adInfo.getGoogleAdId());
        assertTrue(adInfo.isLimitAdTracking());
    }

    @Test
    public void changedLocaleIsReportedOnce() throws Exception {
        String userKey = startApp();
        runJobs();
        // Waits for the start's report first, so the report that follows can only come from the
        // locale change.
        AppTestSupport.idleUntil(() -> languages(userKey).size() == 1);

        // Switches the configuration to Italian in Italy, then sends the locale-changed broadcast
        // as the system would.
        RuntimeEnvironment.setQualifiers("it-rIT");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Delivers the broadcast on the main looper; the work it enqueues is then replayed by
        // runJobs.
        ShadowLooper.idleMainLooper();
        runJobs();

        AppTestSupport.idleUntil(() -> languages(userKey).size() > 1);
        // Exactly two reports in stream order: the start's and the change's.
        assertEquals(Arrays.asList("en-US", "it-IT"), languages(userKey));
    }

    /** A registered driver with a ride a passenger asks to join opens the app: splash, then home. */
    private String startApp() throws ReflectiveOperationException {
        // JobIntentService keeps each service's enqueuer, and so an earlier test's scheduler, statically.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // Made accessible because the field is private; clearing the static map makes the next
        // enqueue create an enqueuer bound to this test's scheduler shadow.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Drops work captured by earlier tests, so runJobs replays only this test's work.
        WorkKeepingJobScheduler.WORK.clear();
        String userKey = backend.registerDriver(61, "Marco", "Rossi", "+393331234567");
        rideId = backend.addRide(userKey, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                BackendServer.location("Colosseo", 41.8902, 12.4922), BackendServer.location("Termini", 41.9010, 12.5018));
        backend.addPassenger(rideId, "pass-1", "Anna", "Bianchi", BackendServer.location("Colosseo", 41.8902, 12.4922),
                BackendServer.location("Termini", 41.9010, 12.5018), 350);
        AppTestSupport.storeRegisteredUser(RuntimeEnvironment.getApplication(), userKey, 61);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the clock two seconds so the splash starts home.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // setup returns the controller, which is kept so a test can drive home's lifecycle later.
        home = Robolectric.buildActivity(HomePageActivity.class, next).setup();
        return userKey;
    }

    /** Hands the push service a message as Firebase does: on a background thread. */
    private void push(String id, String type, int rideId) {
        // Every push has the same shape: only id, type and ride_id vary per call, while the
        // passenger, title, text and confirmation fields are fixed.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type);
        data.put("ride_id", String.valueOf(rideId));
        data.put("passenger_id", "pass-1");
        data.put("title", "Anna wants to join");
        data.put("text", "Tap to answer");
        data.put("allow_auto", "false");
        data.put("status_ordinal", "2");
        // A new service for each push, created through Robolectric's service lifecycle.
        GcmListenerService service = Robolectric.setupService(GcmListenerService.class);
        // push returns only after onMessageReceived has finished on its thread.
        onBackgroundThread(() -> service.onMessageReceived(new RemoteMessage("sender", data)));
    }

    /** Runs the work as the service's own thread does, while the main looper delivers the backend's answers. */
    private static void onBackgroundThread(Runnable work) {
        // Runs the work on a new thread and returns once it ends. The main looper is pumped
        // meanwhile, so main-thread callbacks the work waits on can run. A thread that never ends
        // fails after idleUntil's 15 seconds.
        Thread thread = new Thread(work);
        thread.start();
        AppTestSupport.idleUntil(() -> !thread.isAlive());
    }

    /** Does the work enqueued for JobIntentServices as the system does: each in its service, off the main thread. */
    private static void runJobs() throws ReflectiveOperationException {
        // onHandleWork is protected on JobIntentService, so it is looked up on the base class and
        // invoked reflectively on each subclass instance.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // Copies the list and then clears it, so work enqueued while these jobs run is kept for
        // the next runJobs call instead of this loop.
        List<Object[]> jobs = new ArrayList<>(WorkKeepingJobScheduler.WORK);
        WorkKeepingJobScheduler.WORK.clear();
        for (Object[] job : jobs) {
            // The service class comes from the JobInfo's component; a new instance is built and
            // created for each work item.
            JobIntentService service = Robolectric.buildService(Class.forName(((JobInfo) job[0]).getService().getClassName())
                    .asSubclass(JobIntentService.class)).create().get();
            onBackgroundThread(() -> {
                try {
                    // Each work item's Intent is handed to its own service instance.
                    onHandleWork.invoke(service, ((JobWorkItem) job[1]).getIntent());
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    /** The user's records on the stand-in's Kinesis stream, as the consumer reads them. */
    private static <T extends TBase<?, ?>> List<T> records(String userKey, String stream, Supplier<T> type) {
        List<T> payloads = new ArrayList<>();
        try {
            for (BackendState.KinesisRecord record : backend.getKinesisRecords(stream)) {
                // Keeps only the records whose partition key is this user's key.
                if (record.partitionKey.equals(userKey)) {
                    MVKinesisRecord envelope = new MVKinesisRecord();
                    // The outer envelope is Thrift binary; its payload is gunzipped only when the
                    // envelope is marked as compressed.
                    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(envelope, record.data);
                    byte[] payload = envelope.getPayload();
                    if (envelope.isCompressed()) {
                        payload = new GZIPInputStream(new ByteArrayInputStream(payload)).readAllBytes();
                    }
                    // The supplier gives an empty instance of the expected Thrift type, which the
                    // payload is then decoded into.
                    T value = type.get();
                    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(value, payload);
                    payloads.add(value);
                }
            }
        } catch (Exception e) {
            // Any decoding or decompression failure fails the test instead of being skipped.
            throw new AssertionError(e);
        }
        return payloads;
    }

    /**
     * Lists each language-change request as language-country, in stream order, for example
     * "en-US".
     */
    private static List<String> languages(String userKey) {
        List<String> languages = new ArrayList<>();
        for (MVServerMessage message : records(userKey, "ServerStream", MVServerMessage::new)) {
            if (message.isSetChangeUserLangRequest()) {
                MVLocale locale = message.getChangeUserLangRequest().getLocale();
                languages.add(locale.getLanguage() + "-" + locale.getCountry());
            }
        }
        return languages;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The job scheduler, keeping the work JobIntentService enqueues (the plain shadow keeps only the job). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static because Robolectric creates the shadow instances itself. Each entry pairs the
         * JobInfo at index 0 with its JobWorkItem at index 1.
         */
        static final List<Object[]> WORK = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The work is recorded before delegating, so the shadow's own job bookkeeping still
            // happens.
            WORK.add(new Object[] {job, work});
            return super.enqueue(job, work);
        }
    }
}
