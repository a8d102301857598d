// Stand-in for the ad SDK's interstitial ad: not the real SDK. A load answers at once with an ad
// whose show only logs and counts that it was shown, then closes it at once (nothing is displayed
// here): the content callback's onAdDismissedFullScreenContent, when one is set.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdRequest;

import ads.FullScreenContentCallback;

public final class InterstitialAd {
    public FullScreenContentCallback contentCallback;
    public int shows;
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        shows++;
        Log.d("InterstitialAd", "Shown interstitial for " + adUnitId);
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
