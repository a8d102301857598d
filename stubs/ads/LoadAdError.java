// Stand-in for the ad SDK's ad load error: not the real SDK.
package ads;

public final class LoadAdError {
}
