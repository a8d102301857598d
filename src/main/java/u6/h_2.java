package u6;

/**
 * Runs one modifier as its own.
 */
public class h_2<T> extends c_2<T> {
    public final g_2<T> modifier;

    public h_2(g_2<T> modifier) {
        super(null);
        this.modifier = modifier;
    }

    @Override
    public float getDuration() {
        return modifier.getDuration();
    }

    @Override
    public boolean b() {
        return modifier.b();
    }

    @Override
    public void reset() {
        modifier.reset();
    }

    @Override
    public float c(float elapsed, Object item) {
        return modifier.c(elapsed, item);
    }
}
