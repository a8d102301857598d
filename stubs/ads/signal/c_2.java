// Stand-in for the ad SDK's native ad controller (its context, view request, views and event
// sink): not the real SDK.
package ads.signal;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import w2.h11;
import w2.h40;

public class c_2 {
    public static final ArrayList L = new ArrayList();

    public Context k;
    public h40 q;
    public View r;
    public Map<String, View> s;
    public Sink u;

    // Receives the controller's named events.
    public interface Sink {
        void a(String eventName, String payload, h11 listener);
    }
}
