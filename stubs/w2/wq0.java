// Stand-in for the ad SDK's task interface: not the real SDK.
package w2;

public interface wq0 {
    void zza();
}
