// Stand-in for the ad SDK's value source (provider): not the real SDK.
package adsdk;

public interface ValueSource {
    Object get();
}
