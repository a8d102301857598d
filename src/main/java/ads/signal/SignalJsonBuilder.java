/*
 * A step in a future chain. It receives a SignalEngine, collects view signals for the owner's
 * native ad and asks the engine to evaluate the named signal with them. The engine's future
 * becomes the step's result.
 */
package ads.signal;

import android.content.Context;

import ads.signal.NativeAdController;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.AsyncFunction;
import adsdk.ListenableFuture;
import adsdk.NativeViewRequest;
import adsdk.SignalEngine;
import adsdk.ViewSignals;

public final class SignalJsonBuilder
  implements AsyncFunction
{
  public final NativeAdController owner;
  public final String signalName;
  public final SignalEngine[] results;
  
  public SignalJsonBuilder(NativeAdController owner, SignalEngine[] results, String signalName)
  {
    this.owner = owner;
    this.results = results;
    this.signalName = signalName;
  }
  
  @Override
  public final ListenableFuture apply(Object value)
    throws JSONException
  {
    SignalEngine engine = (SignalEngine)value;
    // Storing the engine in results[0] lets whoever holds this array use the engine after the step
    // has run.
    results[0] = engine;
    Context context = owner.context;
    NativeViewRequest request = owner.viewRequest;
    Map views = request.assetViews;
    // The asset view map is passed for both of the map parameters.
    JSONObject assetViewSignal = ViewSignals.assetViewSignal(context, views, views, request.adView);
    JSONObject adViewSignal = ViewSignals.adViewSignal(owner.context, owner.viewRequest.adView);
    JSONObject scrollViewSignal = ViewSignals.scrollViewSignal(owner.viewRequest.adView);
    JSONObject lockScreenSignal = ViewSignals.lockScreenSignal(owner.context, owner.viewRequest.adView);
    JSONObject signals = new JSONObject();
    signals.put("asset_view_signal", assetViewSignal);
    signals.put("ad_view_signal", adViewSignal);
    signals.put("scroll_view_signal", scrollViewSignal);
    signals.put("lock_screen_signal", lockScreenSignal);
    // Only this one signal name adds a click_signal. It is built from the owner's own assetViews
    // and adView fields, not from the view request.
    if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(signalName))
    {
      signals.put("click_signal", ViewSignals.clickSignal(null, owner.context, owner.assetViews, owner.adView));
    }
    // A JSONException from any put above leaves apply before the engine is called.
    return engine.invoke(signalName, signals);
  }
}
