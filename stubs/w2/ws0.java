// Stand-in for the ad SDK's lock object: not the real SDK.
package w2;

public final class ws0 {
    public final int kind;

    public ws0(int kind) {
        this.kind = kind;
    }
}
