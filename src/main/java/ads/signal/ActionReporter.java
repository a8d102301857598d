package ads.signal;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import w2.h11;
import w2.o11;
import w2.p11;

public final class ActionReporter
  implements Runnable
{
  public final String action;
  public final o11 client;
  public final Pair[] extras;
  public final h11 params;
  
  public ActionReporter(o11 client, h11 params, String action, Pair[] extras)
  {
    this.client = client;
    this.params = params;
    this.action = action;
    this.extras = extras;
  }
  
  @Override
  public final void run()
  {
    p11 reporter = this.client;
    Map map;
    if (params == null)
    {
      // Without params, entries go into a concurrent copy of the client's map, not into the
      // client's map itself.
      map = new ConcurrentHashMap(reporter.a);
    }
    else
    {
      map = params.a;
    }
    map.put("action", action);
    // Extras are put after "action", so an extra keyed "action" replaces it.
    for (Pair pair : extras)
    {
      map.put((String)pair.first, (String)pair.second);
    }
    reporter.a(map, false);
  }
}
