// Stand-in for the ad SDK's platform version checks: not the real SDK.
package util;

import android.os.Build;

public final class PlatformSupport {
    // Instant apps came with Android 8.0 (API 26).
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
