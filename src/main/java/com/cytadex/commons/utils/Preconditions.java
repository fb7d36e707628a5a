/*
 * Argument and thread checks that return the checked value so they can be used inline. Failures
 * throw IllegalArgumentException naming the argument; checkNotMainThread throws
 * IllegalStateException naming the method that called the check.
 */
package com.cytadex.commons.utils;

import android.os.Looper;

public class Preconditions {
    public static void checkNotMainThread() {
        // With 2, the caller's frame index is 3. Frame 0 is the frame lookup, frame 1 is the int
        // overload, frame 2 is this method, and frame 3 is the method being checked.
        checkNotMainThread(2);
    }

    /**
     * Called directly, an argument of 1 names the method that made the call: index 2, after the
     * lookup and this method.
     */
    public static void checkNotMainThread(int extraIndentFrames) {
        if (isMainThread()) {
            StackTraceElement element = ObjectUtils.getCallerStackTraceElement(extraIndentFrames);
            String method = element.getClassName() + "." + element.getMethodName();
            throw new IllegalStateException(method + " may not be called from the main thread");
        }
    }

    public static float checkNonNegative(float arg, String name) {
        // NaN is not less than zero, so it passes this check.
        if (arg < 0.0f) {
            throw new IllegalArgumentException(name + " (" + arg + ") may not be negative");
        }
        return arg;
    }

    public static int checkNonNegative(int arg, String name) {
        if (arg < 0) {
            throw new IllegalArgumentException(name + " (" + arg + ") may not be negative");
        }
        return arg;
    }

    public static long checkNonNegative(long arg, String name) {
        if (arg < 0) {
            throw new IllegalArgumentException(name + " (" + arg + ") may not be negative");
        }
        return arg;
    }

    public static int checkPositive(int arg, String name) {
        if (arg <= 0) {
            // Zero is rejected here, unlike in checkNonNegative.
            throw new IllegalArgumentException(name + " (" + arg + ") may not be negative or zero");
        }
        return arg;
    }

    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            // Without a name, this throws the project's ApplicationBugException rather than
            // IllegalArgumentException.
            throw new ApplicationBugException();
        }
        return arg;
    }

    public static <T> T checkNotNull(T arg, String name) {
        if (arg == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return arg;
    }

    public static float checkInRange(float min, float max, float arg, String name) {
        // Both bounds are inclusive, so min and max themselves pass.
        if (arg < min || arg > max) {
            throw new IllegalArgumentException(name + " (" + arg + ") must be in the range [" + min + "," + max + "]");
        }
        return arg;
    }

    public static int checkInRange(int min, int max, int arg, String name) {
        if (arg < min || arg > max) {
            throw new IllegalArgumentException(name + " (" + arg + ") must be in the range [" + min + "," + max + "]");
        }
        return arg;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
