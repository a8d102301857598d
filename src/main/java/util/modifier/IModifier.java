/*
 * Contract for time-driven changes to an item: onUpdate returns the seconds it consumed, so
 * composites such as SequenceModifier can pass the rest on, and reset puts it back to its
 * unstarted state.
 */
package util.modifier;

/**
 * A modifier: changes its item over time, updated with the seconds passed until it is finished.
 */
public interface IModifier<T> {
    float getDuration();

    /** Whether it has finished. */
    boolean isFinished();

    void reset();

    /** Updates the item and returns how many of the seconds it used. */
    float onUpdate(float elapsed, Object item);

    /** Told when its list drops it, once finished. */
    void onRemoved();

    /** Told when a modifier starts and when it finishes. */
    interface IModifierListener<T> {
        void onModifierStarted(Object item);

        void onModifierFinished(IModifier modifier, Object item);
    }
}
