package u6;

/**
 * A modifier that runs for g seconds; h counts the seconds passed.
 */
public class d_2<T> extends c_2<T> {
    public final float g;
    public float h;
    public boolean started;

    public d_2(float duration) {
        super(null);
        this.g = duration;
    }

    @Override
    public float getDuration() {
        return g;
    }

    @Override
    public void reset() {
        b = false;
        started = false;
        h = 0;
    }

    @Override
    public final float c(float elapsed, Object item) {
        if (b) {
            return 0;
        }
        if (!started) {
            started = true;
            j(item);
            k(item);
        }
        float used = Math.min(elapsed, g - h);
        h += used;
        l(item);
        if (h >= g) {
            b = true;
            i(item);
        }
        return used;
    }

    /** Sets the item's starting values. */
    public void k(Object item) {
    }

    /** Sets the item's values for the time passed. */
    public void l(Object item) {
    }
}
