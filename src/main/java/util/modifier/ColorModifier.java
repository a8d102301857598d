/*
 * Duration modifier fixed at 2 seconds. It first sets the entity's colour to the from values, then
 * on each update blends every channel by the ease's progress. The item must be an Entity, or the
 * casts throw.
 */
package util.modifier;

import entity.Entity;

/**
 * Tweens an entity's colour (red A, green B, blue C) from one to another over 2 seconds.
 */
public class ColorModifier<T> extends DurationModifier<T> {
    public final float fromA;
    public final float toA;
    public final float fromB;
    public final float toB;
    public final float fromC;
    public final float toC;
    public final LinearEase ease;

    public ColorModifier(float fromA, float toA, float fromB, float toB, float fromC, float toC, LinearEase ease) {
        super(2);
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
        this.fromC = fromC;
        this.toC = toC;
        this.ease = ease;
    }

    @Override
    public final void setStartValues(Object item) {
        ((Entity) item).setColor(fromA, fromB, fromC);
    }

    @Override
    public final void setCurrentValues(Object item) {
        // With linear progress, 0.5 seconds in gives p of 0.25, so fromA 0 and toA 1 give red
        // 0.25.
        float p = ease.getProgress(secondsElapsed, duration);
        ((Entity) item).setColor(fromA + (toA - fromA) * p, fromB + (toB - fromB) * p, fromC + (toC - fromC) * p);
    }
}
