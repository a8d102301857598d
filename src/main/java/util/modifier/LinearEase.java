/*
 * Linear ease: progress is the elapsed time divided by the duration.
 */
package util.modifier;

/**
 * The shared ease: linear, progress in proportion to the time passed.
 */
public final class LinearEase {
    public static LinearEase instance;

    /** Progress from 0 to 1 after elapsed of duration seconds. */
    public final float getProgress(float elapsed, float duration) {
        // A duration of zero or less gives full progress rather than dividing by zero; 0.5 of 2
        // seconds gives 0.25.
        return duration <= 0 ? 1 : elapsed / duration;
    }
}
