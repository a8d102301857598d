// Stand-in for the ad SDK's listenable future type: not the real SDK.
package w2;

public interface y12 {
}
