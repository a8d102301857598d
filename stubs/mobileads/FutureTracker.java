// Stand-in for the ad SDK's future tracker: not the real SDK. Logs a tracked task's failure under
// its name.
package mobileads;

public final class FutureTracker {
    public static void track(AdFuture future, String name) {
        future.whenComplete((result, error) -> {
            if (error != null) {
                AdLog.warn(name + " failed.", error);
            }
        });
    }
}
