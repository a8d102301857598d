// Stand-in for the ad SDK's holder of a HeldValue: not the real SDK.
package adsdk;

public final class ValueHolder {
    public final HeldValue value;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
