// Stand-in for the ad SDK's signal engine (takes a named JSON signal set): not the real SDK.
package w2;

import org.json.JSONObject;

public interface az0 {
    y12 a(String name, JSONObject signals);
}
