/*
 * Time-bound modifier. Its first onUpdate notifies the listener and sets the start values; each
 * update then adds the seconds used and applies the current values. It is marked finished once
 * secondsElapsed reaches duration. Subclasses only override the two value hooks.
 */
package util.modifier;

/**
 * A modifier that runs for its duration; secondsElapsed counts the seconds passed.
 */
public class DurationModifier<T> extends AbstractModifier<T> {
    public final float duration;
    public float secondsElapsed;
    public boolean started;

    public DurationModifier(float duration) {
        super(null);
        this.duration = duration;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void reset() {
        finished = false;
        started = false;
        secondsElapsed = 0;
    }

    @Override
    public final float onUpdate(float elapsed, Object item) {
        if (finished) {
            // A finished modifier uses no time until it is reset.
            return 0;
        }
        if (!started) {
            started = true;
            notifyStarted(item);
            setStartValues(item);
        }
        // Clamped to the time left, so the return tells callers what remains: duration 2 at 1.5
        // elapsed with a 1 second tick uses 0.5, finishes and returns 0.5.
        float used = Math.min(elapsed, duration - secondsElapsed);
        secondsElapsed += used;
        setCurrentValues(item);
        if (secondsElapsed >= duration) {
            finished = true;
            notifyFinished(item);
        }
        return used;
    }

    /** Sets the item's starting values. */
    public void setStartValues(Object item) {
    }

    /** Sets the item's values for the time passed. */
    public void setCurrentValues(Object item) {
    }
}
