// Stand-in for the ad SDK's value source (provider): not the real SDK.
package w2;

public interface kj2 {
    Object b();
}
