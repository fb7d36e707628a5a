/*
 * Null-safe emptiness checks for arrays: both a null reference and a zero-length array count as
 * empty.
 */
package com.cytadex.commons.utils;

import androidx.annotation.Nullable;

public class ArrayUtils {

    public static boolean isEmpty(@Nullable int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }
}
