/*
 * Composite that feeds every tick to all its modifiers and is finished once all of them are. Its
 * duration is the longest child's, so children of 1 and 3 seconds give 3. No listener is ever told
 * of its start or finish.
 */
package util.modifier;

/**
 * Runs its modifiers side by side; it lasts as long as the longest.
 */
public class ParallelModifier<T> extends AbstractModifier<T> {
    public final IModifier<T>[] modifiers;
    public final float duration;

    @SafeVarargs
    public ParallelModifier(IModifier<T>... modifiers) {
        super(null);
        this.modifiers = modifiers;
        float duration = 0;
        for (IModifier<T> modifier : modifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        this.duration = duration;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void reset() {
        finished = false;
        for (IModifier<T> modifier : modifiers) {
            modifier.reset();
        }
    }

    @Override
    public float onUpdate(float elapsed, Object item) {
        if (finished) {
            return 0;
        }
        float used = 0;
        boolean allFinished = true;
        for (IModifier<T> modifier : modifiers) {
            // Reports the most time any child used; a finished DurationModifier child returns 0,
            // so a child still running sets the value.
            used = Math.max(used, modifier.onUpdate(elapsed, item));
            allFinished &= modifier.isFinished();
        }
        finished = allFinished;
        return used;
    }
}
