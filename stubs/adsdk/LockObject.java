// Stand-in for the ad SDK's lock object: not the real SDK.
package adsdk;

public final class LockObject {
    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }
}
