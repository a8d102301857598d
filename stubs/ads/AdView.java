// Stand-in for the ad SDK's banner view: not the real SDK. Fetches no ad: it keeps the last
// request and logs what it is asked to do.
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdRequest lastRequest;
    public boolean destroyed;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        Log.d("AdView", "Loading " + adSize + " banner for " + adUnitId);
    }

    public void destroy() {
        destroyed = true;
        Log.d("AdView", "Destroyed banner for " + adUnitId);
    }
}
