// Stand-in for the ad SDK's native ad view request: the ad view and its asset views by name: not
// the real SDK.
package w2;

import android.view.View;

import java.util.Map;

public class h40 {
    public View i;
    public Map<String, View> j;
}
