/*
 * Small object helpers: null-tolerant equality, a typed getClass, the device's Android ID setting,
 * and a lookup of a caller's stack frame.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.provider.Settings;

public class ObjectUtils {
    public static boolean equalsNullSafe(Object o1, Object o2) {
        // Two nulls are equal. A null on only one side is unequal, and a non-null o1 decides
        // through its own equals.
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static <T> Class<T> getClassOf(T t) {
        // The cast is unchecked. A null t throws NullPointerException.
        return (Class<T>) t.getClass();
    }

    public static String getAndroidId(Context context) {
        // This reads the secure setting keyed "android_id" through the context's ContentResolver.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static StackTraceElement getCallerStackTraceElement(int extraParentFrames) {
        try {
            // The exception is thrown only to capture the current stack. Element 0 is this method
            // and element 1 is its direct caller. An index past the stack's depth throws
            // ArrayIndexOutOfBoundsException.
            throw new IllegalStateException();
        } catch (IllegalStateException e) {
            // extraParentFrames should be 1 or greater, since 0 means the caller will look at itself!
            return e.getStackTrace()[1 + extraParentFrames];
        }
    }
}
