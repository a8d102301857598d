/*
 * Per-tick hook that the engine and HandlerList call with the seconds since the last tick.
 */
package util;

/**
 * An update handler: told the seconds passed on every engine tick, and reset on demand.
 */
public interface UpdateHandler {
    void onUpdate(float elapsed);

    void reset();
}
