// Stand-in for the ad SDK's value type held by ValueHolder: not the real SDK.
package adsdk;

public class HeldValue {
}
