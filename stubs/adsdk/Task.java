// Stand-in for the ad SDK's task interface: not the real SDK.
package adsdk;

public interface Task {
    void run();
}
