/*
 * Sends errors to the Android error log under one tag, keeping the throwable for its stack trace.
 */
package debug;

import android.util.Log;

/**
 * Reports errors that the game logs and goes on from.
 */
public final class DebugLog {
    public static void error(String message, Throwable error) {
        Log.e("DebugLog", message, error);
    }

    public static void report(Throwable error) {
        // String.valueOf turns a missing message into the text "null", so Log.e always gets a
        // string.
        error(String.valueOf(error.getMessage()), error);
    }
}
