/*
 * Delegating modifier: duration, finished state, reset and updates all come from the wrapped one,
 * so its own finished flag and listener are never used.
 */
package util.modifier;

/**
 * Runs one modifier as its own.
 */
public class WrappedModifier<T> extends AbstractModifier<T> {
    public final IModifier<T> modifier;

    public WrappedModifier(IModifier<T> modifier) {
        super(null);
        this.modifier = modifier;
    }

    @Override
    public float getDuration() {
        return modifier.getDuration();
    }

    @Override
    public boolean isFinished() {
        return modifier.isFinished();
    }

    @Override
    public void reset() {
        modifier.reset();
    }

    @Override
    public float onUpdate(float elapsed, Object item) {
        return modifier.onUpdate(elapsed, item);
    }
}
