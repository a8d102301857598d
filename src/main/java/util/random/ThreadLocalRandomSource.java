/*
 * Returns the calling thread's ThreadLocalRandom on every getImpl call, so each thread draws from
 * its own generator and never from one shared instance.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * An implementation of [PlatformRandom] that uses `ThreadLocalRandom` class.
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public final Random getImpl() {
        java.util.Random threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
