// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (not served on Maven Central). Callers use
// both its names and the short ones: c(String) is log, f(String, String) and e(String, int)
// setCustomKey, g(String) setUserId. Crash reporting is not served here, so all of it goes
// nowhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics extends c {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }

    public void e(String key, int value) {
    }

    public void f(String key, String value) {
    }

    public void g(String userId) {
    }
}
