package u6;

/**
 * A modifier: changes its item over time, updated with the seconds passed until it is finished.
 */
public interface g_2<T> {
    float getDuration();

    /** Whether it has finished. */
    boolean b();

    void reset();

    /** Updates the item and returns how many of the seconds it used. */
    float c(float elapsed, Object item);

    /** Told when its list drops it, once finished. */
    void e();

    /** Told when a modifier starts (a) and when it finishes (g). */
    interface b_2<T> {
        void a(Object item);

        void g(g_2 modifier, Object item);
    }
}
