/*
 * Helpers for enums stored as ints counted from 1: ordinal(1) is 0, and same compares the raw
 * ints.
 */
package util;

/**
 * Enum constants held as ints counted from 1.
 */
public final class EnumOrdinals {
    public static boolean same(int first, int second) {
        return first == second;
    }

    /** The 0-based ordinal of a constant. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
