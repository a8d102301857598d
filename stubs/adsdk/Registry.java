// Stand-in for the ad SDK's registry object: not the real SDK.
package adsdk;

public final class Registry {
}
