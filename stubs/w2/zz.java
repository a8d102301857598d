// Stand-in for the ad SDK's JSON-to-stream converter interface: not the real SDK.
package w2;

import org.json.JSONObject;

public interface zz {
    Object a(JSONObject object);
}
