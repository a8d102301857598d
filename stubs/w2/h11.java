// Stand-in for the ad SDK's event parameters (a map of names to values): not the real SDK.
package w2;

import java.util.HashMap;
import java.util.Map;

public class h11 {
    public final Map a = new HashMap();
}
