// Stand-in for the ad SDK's function interface: not the real SDK.
package adsdk;

public interface Function {
    Object apply(Object value);
}
