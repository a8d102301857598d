// Stand-in for the ad SDK's JSON-to-stream converter interface: not the real SDK.
package adsdk;

import org.json.JSONObject;

public interface JsonStreamConverter {
    Object convert(JSONObject object);
}
