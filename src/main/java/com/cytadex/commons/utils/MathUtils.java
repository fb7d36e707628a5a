/*
 * Holds the square root of two as a constant and provides clamping for float and int values.
 */
package com.cytadex.commons.utils;

public class MathUtils {
    public static final double SQRT2;

    static {
        Math.log(2.0D);
        Math.sqrt(5.0D);
        SQRT2 = Math.sqrt(2.0D);
    }

    /**
     * The bounds come first and the value last. If min exceeds max, the result is always min.
     */
    public static float clamp(float min, float max, float value) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int min, int max, int value) {
        return Math.max(min, Math.min(max, value));
    }
}
