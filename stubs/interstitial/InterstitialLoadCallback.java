// Stand-in for the ad SDK's interstitial load callback: not the real SDK.
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
