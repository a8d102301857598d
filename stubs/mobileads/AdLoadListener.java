// Stand-in for the ad SDK's ad load listener: not the real SDK.
package mobileads;

public interface AdLoadListener {
    void onFailure(AdErrors error);
}
