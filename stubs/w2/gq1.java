// Stand-in for the ad SDK's signal collector type: not the real SDK.
package w2;

public interface gq1 {
}
