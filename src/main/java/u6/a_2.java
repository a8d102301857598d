package u6;

/**
 * Tweens two values (A and B) from their start to their end over the duration, with an ease.
 */
public abstract class a_2<T> extends d_2<T> {
    public final float fromA;
    public final float toA;
    public final float fromB;
    public final float toB;
    public final a0.d_2 ease;

    public a_2(float duration, float fromA, float toA, float fromB, float toB, a0.d_2 ease) {
        super(duration);
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
        this.ease = ease;
    }

    @Override
    public final void k(Object item) {
        m(fromA, fromB, item);
    }

    @Override
    public final void l(Object item) {
        float p = ease.a(h, g);
        n(item, p, fromA + (toA - fromA) * p, fromB + (toB - fromB) * p);
    }

    public abstract void m(float valueA, float valueB, Object target);

    public abstract void n(Object target, float progress, float valueA, float valueB);
}
