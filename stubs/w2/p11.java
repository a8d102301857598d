// Stand-in for the ad SDK's event reporter: not the real SDK. The real one sends the event to the
// ad service; with no service here it logs it.
package w2;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class p11 {
    public final Map a = new HashMap();

    public void a(Map params, boolean immediately) {
        Log.d("Ads", "Event " + params);
    }
}
