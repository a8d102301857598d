// Stand-in for the ad SDK's async function interface: not the real SDK.
package w2;

public interface e12 {
    y12 d(Object value) throws Exception;
}
