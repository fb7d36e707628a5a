// Stand-in for Firebase Crashlytics' FirebaseCrashlytics, under the name some callers use: a() is
// getInstance(), c(String) is log, d(Throwable) is recordException. Crash reporting is not served
// here, so logs and reports go nowhere.
package com.google.firebase.crashlytics;

public class c {

    public static c a() {
        return FirebaseCrashlytics.getInstance();
    }

    public void c(String message) {
    }

    public void d(Throwable throwable) {
    }
}
