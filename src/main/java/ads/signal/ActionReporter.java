/*
 * Builds and sends one event report when run: it picks a parameter map, adds the action and each
 * extra pair to it, and passes it to the client's report method with false.
 */
package ads.signal;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsdk.EventParams;
import adsdk.EventReportingClient;

public final class ActionReporter
  implements Runnable
{
  public final String action;
  public final EventReportingClient client;
  public final Pair[] extras;
  public final EventParams params;
  
  public ActionReporter(EventReportingClient client, EventParams params, String action, Pair[] extras)
  {
    this.client = client;
    this.params = params;
    this.action = action;
    this.extras = extras;
  }
  
  @Override
  public final void run()
  {
    Map map;
    if (params == null)
    {
      // With no params, the client's base parameters are copied into a new map, so baseParams
      // itself stays unchanged. With params, its own map is written to directly.
      map = new ConcurrentHashMap(client.baseParams);
    }
    else
    {
      map = params.map;
    }
    map.put("action", action);
    // Extras are put after the action, so a pair keyed "action" replaces it.
    for (Pair pair : extras)
    {
      map.put((String)pair.first, (String)pair.second);
    }
    client.report(map, false);
  }
}
