// Stand-in for the ad SDK's listener callback: not the real SDK.
package mobileads;

public interface ListenerCallback {
    void invoke(Object listener);
}
