/*
 * Maps 1, 2 and 3 to names; any other value gives the string "null".
 */
package names;

/**
 * Names of the horizontal alignments 1 to 3.
 */
public final class AlignmentNames {
    public static String nameOf(int value) {
        return value == 1 ? "LEFT" : value == 2 ? "CENTER" : value == 3 ? "RIGHT" : "null";
    }
}
