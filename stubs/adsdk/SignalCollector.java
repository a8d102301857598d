// Stand-in for the ad SDK's signal collector type: not the real SDK.
package adsdk;

public interface SignalCollector {
}
