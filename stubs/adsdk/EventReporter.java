// Stand-in for the ad SDK's event reporter: not the real SDK. The real one sends the event to the
// ad service; with no service here it logs it.
package adsdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public final Map baseParams = new HashMap();

    public void report(Map params, boolean immediately) {
        Log.d("Ads", "Event " + params);
    }
}
