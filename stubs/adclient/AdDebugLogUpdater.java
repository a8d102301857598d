// Stand-in for the ad SDK's debug-logging updater: not the real SDK. The real one asks the ad
// service whether this device gets debug logging; with no service here the update finishes at
// once and leaves the enablement as it is.
package adclient;

import android.content.Context;

import mobileads.AdFuture;

public final class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    public AdFuture updateEnablement() {
        AdFuture future = new AdFuture();
        future.complete(null);
        return future;
    }
}
