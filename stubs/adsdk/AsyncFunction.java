// Stand-in for the ad SDK's async function interface: not the real SDK.
package adsdk;

public interface AsyncFunction {
    ListenableFuture apply(Object value) throws Exception;
}
