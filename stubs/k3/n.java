// Stand-in for the ad SDK's factory interface: not the real SDK.
package k3;

public interface n {
    Object e();
}
