package graphics.modifier;

/**
 * Tweens two start/end value pairs over duration with the given ease.
 */
public abstract class BaseMoveModifier
  extends u6.a_2<entity.Entity>
  implements IMoveModifier
{
  public BaseMoveModifier(float duration, float fromA, float toA, float fromB, float toB, a0.d_2 ease)
  {
    super(duration, fromA, toA, fromB, toB, ease);
  }
}
