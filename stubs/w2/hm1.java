// Stand-in for the ad SDK's holder of a vn1 value: not the real SDK.
package w2;

public final class hm1 {
    public final vn1 a;

    public hm1(vn1 value) {
        this.a = value;
    }
}
