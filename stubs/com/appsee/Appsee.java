// Stand-in for the Appsee SDK (not served on Maven Central). Session recording is not served here,
// so the calls record nothing.
package com.appsee;

import java.util.Map;

/**
 * Every body is empty here, unlike Appsee, which records sessions.
 */
public final class Appsee {

    private Appsee() {
    }

    public static void start(String apiKey) {
    }

    public static void setUserId(String userId) {
    }

    public static void addEvent(String eventName) {
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
    }
}
