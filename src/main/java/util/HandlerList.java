/*
 * List of update handlers that is itself a handler, passing each tick and each reset to every
 * entry from the last to the first.
 */
package util;

/**
 * Update handlers run together: each tick reaches every handler in the list.
 */
public final class HandlerList extends util.ObjectList implements util.UpdateHandler {
    public HandlerList(int capacity) {
        super(capacity);
    }

    @Override
    public final void onUpdate(float elapsed) {
        // Walks from the end, so a handler that unregisters itself does not make the next one skip.
        for (int i = size() - 1; i >= 0; i--) {
            // If a handler removes more than itself, the index can pass the end, so those slots
            // are skipped.
            if (i < size()) {
                ((util.UpdateHandler) get(i)).onUpdate(elapsed);
            }
        }
    }

    @Override
    public final void reset() {
        for (int i = size() - 1; i >= 0; i--) {
            ((util.UpdateHandler) get(i)).reset();
        }
    }
}
