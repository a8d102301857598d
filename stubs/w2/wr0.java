// Stand-in for the ad SDK's consumer interface: not the real SDK.
package w2;

public interface wr0 {
    void d(Object target);
}
