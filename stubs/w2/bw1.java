// Stand-in for the ad SDK's function interface: not the real SDK.
package w2;

public interface bw1 {
    Object apply(Object value);
}
