package a0;

/**
 * The shared ease: linear, progress in proportion to the time passed.
 */
public final class d_2 {
    public static d_2 i;

    /** Progress from 0 to 1 after elapsed of duration seconds. */
    public final float a(float elapsed, float duration) {
        return duration <= 0 ? 1 : elapsed / duration;
    }
}
