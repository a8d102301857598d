/*
 * Shared base for modifiers: it holds the finished flag and an optional listener. The notify
 * methods do nothing while the listener is null, as it is for every subclass here except
 * SequenceModifier.
 */
package util.modifier;

/**
 * Base of the modifiers: the finished flag and the listener told of start and finish.
 */
public abstract class AbstractModifier<T> implements IModifier<T> {
    public final IModifier.IModifierListener listener;
    public boolean finished;

    public AbstractModifier(IModifier.IModifierListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onRemoved() {
    }

    public final void notifyFinished(Object item) {
        if (listener != null) {
            // Passes itself, so one listener shared by several modifiers can tell which one
            // finished.
            listener.onModifierFinished(this, item);
        }
    }

    public final void notifyStarted(Object item) {
        if (listener != null) {
            listener.onModifierStarted(item);
        }
    }
}
