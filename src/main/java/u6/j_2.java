package u6;

/**
 * Runs its modifiers one after another, handing the seconds one leaves over to the next; it lasts
 * their durations together (g).
 */
public class j_2<T> extends c_2<T> {
    /** Listener of the sub-sequences; it has no callbacks of its own. */
    public interface a_2<T> {
    }

    public final g_2<T>[] modifiers;
    public final float g;
    public int index;
    public boolean started;

    @SafeVarargs
    public j_2(a_2<T> subSequenceListener, g_2.b_2 listener, g_2<T>... modifiers) {
        super(listener);
        this.modifiers = modifiers;
        float duration = 0;
        for (g_2<T> modifier : modifiers) {
            duration += modifier.getDuration();
        }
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
        index = 0;
        for (g_2<T> modifier : modifiers) {
            modifier.reset();
        }
    }

    @Override
    public float c(float elapsed, Object item) {
        if (b) {
            return 0;
        }
        if (!started) {
            started = true;
            j(item);
        }
        float left = elapsed;
        while (!b && (left > 0 || modifiers[index].getDuration() == 0)) {
            g_2<T> modifier = modifiers[index];
            left -= modifier.c(left, item);
            if (modifier.b() && ++index == modifiers.length) {
                b = true;
                i(item);
            }
        }
        return elapsed - left;
    }
}
