package u6;

/**
 * Runs its modifiers side by side; it lasts as long as the longest.
 */
public class i_2<T> extends c_2<T> {
    public final g_2<T>[] modifiers;
    public final float g;

    @SafeVarargs
    public i_2(g_2<T>... modifiers) {
        super(null);
        this.modifiers = modifiers;
        float duration = 0;
        for (g_2<T> modifier : modifiers) {
            duration = Math.max(duration, modifier.getDuration());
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
        for (g_2<T> modifier : modifiers) {
            modifier.reset();
        }
    }

    @Override
    public float c(float elapsed, Object item) {
        if (b) {
            return 0;
        }
        float used = 0;
        boolean finished = true;
        for (g_2<T> modifier : modifiers) {
            used = Math.max(used, modifier.c(elapsed, item));
            finished &= modifier.b();
        }
        b = finished;
        return used;
    }
}
