// Stand-in for the ad SDK's listenable future: not the real SDK.
package mobileads;

import java.util.concurrent.CompletableFuture;

public class AdFuture extends CompletableFuture<Void> {
}
