// Stand-in for the ad SDK's view signal builders: not the real SDK. Each signal describes the
// given views as they are on this device.
package adsdk;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewSignals {
    // Each asset view's size by asset name; clickable tells whether it is among the clickable views.
    public static JSONObject assetViewSignal(Context context, Map<String, View> views, Map<String, View> clickableViews, View adView) throws JSONException {
        JSONObject signal = new JSONObject();
        for (Map.Entry<String, View> entry : views.entrySet()) {
            signal.put(entry.getKey(), size(entry.getValue()).put("clickable", clickableViews.containsKey(entry.getKey())));
        }
        return signal;
    }

    public static JSONObject adViewSignal(Context context, View adView) throws JSONException {
        return size(adView);
    }

    public static JSONObject scrollViewSignal(View adView) throws JSONException {
        boolean inScrollView = false;
        for (ViewParent parent = adView.getParent(); parent != null; parent = parent.getParent()) {
            inScrollView |= parent instanceof ScrollView;
        }
        return new JSONObject().put("contained_in_scroll_view", inScrollView);
    }

    public static JSONObject lockScreenSignal(Context context, View adView) throws JSONException {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return new JSONObject().put("is_keyguard_locked", keyguard.isKeyguardLocked()).put("view_is_shown", adView.isShown());
    }

    // The name of the clicked asset view, if any, and the ad view's size.
    public static JSONObject clickSignal(View clicked, Context context, Map<String, View> views, View adView) throws JSONException {
        JSONObject signal = size(adView);
        for (Map.Entry<String, View> entry : views.entrySet()) {
            if (entry.getValue() == clicked) {
                signal.put("clicked_asset", entry.getKey());
            }
        }
        return signal;
    }

    private static JSONObject size(View view) throws JSONException {
        return new JSONObject().put("width", view.getWidth()).put("height", view.getHeight());
    }
}
