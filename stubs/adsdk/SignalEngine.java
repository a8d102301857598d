// Stand-in for the ad SDK's signal engine (takes a named JSON signal set): not the real SDK.
package adsdk;

import org.json.JSONObject;

public interface SignalEngine {
    ListenableFuture invoke(String name, JSONObject signals);
}
