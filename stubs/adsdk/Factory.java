// Stand-in for the ad SDK's factory interface: not the real SDK.
package adsdk;

public interface Factory {
    Object create();
}
