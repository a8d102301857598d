/*
 * Maps 1, 2 and 3 to names; any other value gives the string "null".
 */
package names;

/**
 * Names of the vertical alignments 1 to 3.
 */
public final class GravityNames {
    public static String nameOf(int value) {
        return value == 1 ? "TOP" : value == 2 ? "CENTER" : value == 3 ? "BOTTOM" : "null";
    }
}
