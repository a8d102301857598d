// Stand-in for the ad SDK's provider interface: not the real SDK.
package w2;

public interface cj2 {
    Object b();
}
