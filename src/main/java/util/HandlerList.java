package util;

/**
 * Update handlers run together: each tick reaches every handler in the list.
 */
public final class HandlerList extends l6.c_2 implements x4.c_2 {
    public HandlerList(int capacity) {
        super(capacity);
    }

    @Override
    public final void N(float elapsed) {
        // Walks from the end, so a handler that unregisters itself does not make the next one skip.
        for (int i = size() - 1; i >= 0; i--) {
            if (i < size()) {
                ((x4.c_2) get(i)).N(elapsed);
            }
        }
    }

    @Override
    public final void reset() {
        for (int i = size() - 1; i >= 0; i--) {
            ((x4.c_2) get(i)).reset();
        }
    }
}
