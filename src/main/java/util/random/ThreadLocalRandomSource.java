package util.random;

import runtime.Intrinsics;

import platform.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * An implementation of [PlatformRandom] that uses `ThreadLocalRandom` class.
 */
public final class ThreadLocalRandomSource extends PlatformRandom {

    /**
     * Returns the calling thread's generator; don't cache it for use on other threads.
     */
    @Override
    public final Random getRandom() {
        java.util.Random threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
