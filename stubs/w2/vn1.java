// Stand-in for the ad SDK's value type held by hm1: not the real SDK.
package w2;

public class vn1 {
}
