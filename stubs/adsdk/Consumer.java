// Stand-in for the ad SDK's consumer interface: not the real SDK.
package adsdk;

public interface Consumer {
    void accept(Object target);
}
