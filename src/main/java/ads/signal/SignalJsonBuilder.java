package ads.signal;

import android.content.Context;

import ads.signal.c_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import w2.az0;
import w2.e12;
import w2.h40;
import w2.y12;

import x1.r0_2;

public final class SignalJsonBuilder
  implements e12
{
  public final c_2 owner;
  public final String signalName;
  public final az0[] results;
  
  public SignalJsonBuilder(c_2 owner, az0[] results, String signalName)
  {
    this.owner = owner;
    this.results = results;
    this.signalName = signalName;
  }
  
  /**
   * Builds the view signal JSON for signalName and hands it to the engine; a JSONException
   * propagates.
   */
  @Override
  public final y12 d(Object value)
    throws JSONException
  {
    c_2 owner = this.owner;
    az0[] results = this.results;
    String signalName = this.signalName;
    az0 engine = (az0)value;
    // Slot 0 of the shared results array receives the engine so the caller can reach it.
    results[0] = engine;
    Context context = owner.k;
    h40 request = owner.q;
    Map views = request.j;
    JSONObject assetViewSignal = r0_2.c(context, views, views, request.i);
    JSONObject adViewSignal = r0_2.f(owner.k, owner.q.i);
    JSONObject scrollViewSignal = r0_2.e(owner.q.i);
    JSONObject lockScreenSignal = r0_2.d(owner.k, owner.q.i);
    JSONObject signals = new JSONObject();
    signals.put("asset_view_signal", assetViewSignal);
    signals.put("ad_view_signal", adViewSignal);
    signals.put("scroll_view_signal", scrollViewSignal);
    signals.put("lock_screen_signal", lockScreenSignal);
    // Click signals are added only for this one signal name; every other name gets the four view
    // signals alone.
    if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(signalName))
    {
      signals.put("click_signal", r0_2.b(null, owner.k, owner.s, owner.r));
    }
    return engine.a(signalName, signals);
  }
}
