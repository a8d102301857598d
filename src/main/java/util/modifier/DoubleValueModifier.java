/*
 * Duration modifier that interpolates two values and hands them to a subclass: setInitialValues
 * gets the start pair once, and setValues gets the progress and the blended pair on each update.
 */
package util.modifier;

/**
 * Tweens two values (A and B) from their start to their end over the duration, with an ease.
 */
public abstract class DoubleValueModifier<T> extends DurationModifier<T> {
    public final float fromA;
    public final float toA;
    public final float fromB;
    public final float toB;
    public final LinearEase ease;

    public DoubleValueModifier(float duration, float fromA, float toA, float fromB, float toB, LinearEase ease) {
        super(duration);
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
        this.ease = ease;
    }

    @Override
    public final void setStartValues(Object item) {
        setInitialValues(fromA, fromB, item);
    }

    @Override
    public final void setCurrentValues(Object item) {
        float p = ease.getProgress(secondsElapsed, duration);
        // For duration 4 with A going from 10 to 30, after 1 second p is 0.25 and valueA is 15.
        setValues(item, p, fromA + (toA - fromA) * p, fromB + (toB - fromB) * p);
    }

    public abstract void setInitialValues(float valueA, float valueB, Object target);

    public abstract void setValues(Object target, float progress, float valueA, float valueB);
}
