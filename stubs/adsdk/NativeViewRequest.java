// Stand-in for the ad SDK's native ad view request: the ad view and its asset views by name: not
// the real SDK.
package adsdk;

import android.view.View;

import java.util.Map;

public class NativeViewRequest {
    public View adView;
    public Map<String, View> assetViews;
}
