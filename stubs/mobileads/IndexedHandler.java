// Stand-in for the ad SDK's indexed handler object: not the real SDK.
package mobileads;

public final class IndexedHandler {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }
}
