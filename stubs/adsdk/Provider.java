// Stand-in for the ad SDK's provider interface: not the real SDK.
package adsdk;

public interface Provider {
    Object get();
}
