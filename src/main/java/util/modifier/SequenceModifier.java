/*
 * Composite that runs its children in order, with index pointing at the current one. Each update
 * passes the remaining seconds down the list and moves on whenever a child finishes. It notifies
 * its listener on the first update and again when the last child finishes.
 */
package util.modifier;

/**
 * Runs its modifiers one after another, handing the seconds one leaves over to the next; it lasts
 * their durations together.
 */
public class SequenceModifier<T> extends AbstractModifier<T> {
    /** Listener of the sub-sequences; it has no callbacks of its own. */
    public interface ISubSequenceListener<T> {
    }

    public final IModifier<T>[] modifiers;
    public final float duration;
    public int index;
    public boolean started;

    @SafeVarargs
    public SequenceModifier(ISubSequenceListener<T> subSequenceListener, IModifier.IModifierListener listener, IModifier<T>... modifiers) {
        super(listener);
        this.modifiers = modifiers;
        float duration = 0;
        for (IModifier<T> modifier : modifiers) {
            duration += modifier.getDuration();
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
        started = false;
        index = 0;
        for (IModifier<T> modifier : modifiers) {
            modifier.reset();
        }
    }

    @Override
    public float onUpdate(float elapsed, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            notifyStarted(item);
        }
        float left = elapsed;
        // The loop goes on while time is left, or while the current child has zero duration, so
        // such a child still runs in a tick with no time left.
        while (!finished && (left > 0 || modifiers[index].getDuration() == 0)) {
            IModifier<T> modifier = modifiers[index];
            // Subtracting what the child used leaves the rest for the next child: fresh children
            // of 1 and 2 seconds given a 1.5 second tick use 1 and then 0.5, and 1.5 is returned.
            left -= modifier.onUpdate(left, item);
            if (modifier.isFinished() && ++index == modifiers.length) {
                finished = true;
                notifyFinished(item);
            }
        }
        return elapsed - left;
    }
}
