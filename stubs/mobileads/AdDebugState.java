// Stand-in for the ad SDK's shared debug-logging state: not the real SDK.
package mobileads;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean debugLoggingEnabled;
}
