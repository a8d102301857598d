/*
 * Checks that ThreadLocalRandomSource hands out the calling thread's ThreadLocalRandom, and that
 * nextInt(3, 5) returns 3 or 4, so the upper bound is excluded.
 */
package util.random;

import static org.junit.Assert.*;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomSourceTest {
    @Test
    public void givesTheCallingThreadsGenerator() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        assertSame(ThreadLocalRandom.current(), source.getImpl());
        int n = source.nextInt(3, 5);
        assertTrue(n == 3 || n == 4);
    }
}
