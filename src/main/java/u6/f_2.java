package u6;

import entity.Entity;

/**
 * Tweens an entity's colour (red A, green B, blue C) from one to another over 2 seconds.
 */
public class f_2<T> extends d_2<T> {
    public final float fromA;
    public final float toA;
    public final float fromB;
    public final float toB;
    public final float fromC;
    public final float toC;
    public final a0.d_2 ease;

    public f_2(float fromA, float toA, float fromB, float toB, float fromC, float toC, a0.d_2 ease) {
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
    public final void k(Object item) {
        ((Entity) item).setColor(fromA, fromB, fromC);
    }

    @Override
    public final void l(Object item) {
        float p = ease.a(h, g);
        ((Entity) item).setColor(fromA + (toA - fromA) * p, fromB + (toB - fromB) * p, fromC + (toC - fromC) * p);
    }
}
