package androidx.activity;

/**
 * Starts a message builder.
 */
public final class d_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
