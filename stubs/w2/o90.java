// Stand-in for the ad SDK's error logger: not the real SDK. Writes to android.util.Log.
package w2;

import android.util.Log;

public final class o90 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
