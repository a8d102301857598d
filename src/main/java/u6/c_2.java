package u6;

/**
 * Base of the modifiers: the finished flag and the listener told of start (j) and finish (i).
 */
public abstract class c_2<T> implements g_2<T> {
    public final g_2.b_2 listener;
    public boolean b;

    public c_2(g_2.b_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean b() {
        return b;
    }

    @Override
    public void e() {
    }

    public final void i(Object item) {
        if (listener != null) {
            listener.g(this, item);
        }
    }

    public final void j(Object item) {
        if (listener != null) {
            listener.a(item);
        }
    }
}
