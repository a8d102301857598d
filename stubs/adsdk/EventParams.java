// Stand-in for the ad SDK's event parameters (a map of names to values): not the real SDK.
package adsdk;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    public final Map map = new HashMap();
}
