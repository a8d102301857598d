// Stand-in for the ad SDK's event reporting client: not the real SDK.
package w2;

public class o11 extends p11 {
}
