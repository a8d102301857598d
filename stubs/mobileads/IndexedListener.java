// Stand-in for the ad SDK's indexed listener object: not the real SDK.
package mobileads;

public final class IndexedListener {
    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }
}
