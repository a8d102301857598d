// Stand-in for the ad SDK's native ad controller (its context, view request, views and event
// sink): not the real SDK.
package ads.signal;

import android.content.Context;
import android.view.View;

import java.util.Map;

import adsdk.EventParams;
import adsdk.NativeViewRequest;

public class NativeAdController {
    public Context context;
    public NativeViewRequest viewRequest;
    public View adView;
    public Map<String, View> assetViews;
    public Sink sink;

    // Receives the controller's named events.
    public interface Sink {
        void onEvent(String eventName, String payload, EventParams listener);
    }
}
