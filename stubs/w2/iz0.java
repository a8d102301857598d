// Stand-in for the ad SDK's registry object: not the real SDK.
package w2;

public final class iz0 {
}
