// Stand-in for the ad SDK's listenable future type: not the real SDK.
package adsdk;

public interface ListenableFuture {
}
