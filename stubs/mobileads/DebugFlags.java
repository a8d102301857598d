// Stand-in for the ad SDK's debug flags: not the real SDK. The real flag values come from the ad
// service; here the flag holds what was last set on this machine, off at start.
package mobileads;

import java.util.concurrent.atomic.AtomicReference;

public final class DebugFlags {
    public static final AtomicReference<Boolean> checkDeveloperSettings = new AtomicReference<>(Boolean.FALSE);
}
