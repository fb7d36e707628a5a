package com.cytadex.commons.utils.collections;

import com.cytadex.commons.utils.ArrayUtils;

public class HashCodes {

    /**
     * This method combines an int value into the given hashCode.
     *
     * @param hashCode current hash code
     * @param value    the int to be combined
     * @return the combined hash code
     */
    public static int combineHash(int hashCode, int value) {
        // Int arithmetic wraps on overflow. For example, combineHash(17, 5) = 17*37+5 = 634.
        return hashCode * 37 + identity(value);
    }

    public static int hashInts(int firstInt, int... ints) {
        // Seeded with 17. hashInts(1, 2) = (17*37+1)*37+2 = 630*37+2 = 23312.
        int hashCode = combineHash(17, firstInt);
        if (!ArrayUtils.isEmpty(ints)) {
            for (int anInt : ints) {
                hashCode = combineHash(hashCode, anInt);
            }
        }
        return hashCode;
    }

    public static int identity(int i) {
        return i;
    }

    /**
     * Calculate hash code of a long value
     *
     * @param value the long
     * @return calculated hash code of the long
     */
    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32 bits, the same result as Long.hashCode.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashObject(Object object) {
        return object != null ? object.hashCode() : 0;
    }

    /**
     * Calculate hash code of a {@link Double}
     *
     * @param value the double
     * @return calculated hash code of a {@link Double}
     */
    public static int hashDouble(double value) {
        // doubleToLongBits folds all NaNs into one value, while 0.0 and -0.0 still hash
        // differently. This matches Double.hashCode.
        return hashLong(Double.doubleToLongBits(value));
    }

    /**
     * Calculate hash code of a {@link Float}
     *
     * @param value the float
     * @return the calculated hash code
     */
    public static int hashFloat(float value) {
        // Same result as Float.hashCode.
        return Float.floatToIntBits(value);
    }

}
