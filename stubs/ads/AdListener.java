// Stand-in for the ad SDK's banner ad listener: not the real SDK.
package ads;

public abstract class AdListener {
}
