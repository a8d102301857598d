package graphics.modifier;

public abstract class EasedModifier
  extends u6.f_2<entity.Entity>
  implements IMoveModifier
{
  /**
   * Base for modifiers tweening three start/end value pairs with one ease.
   */
  public EasedModifier(float fromA, float toA, float fromB, float toB, float fromC, float toC, a0.d_2 ease)
  {
    super(fromA, toA, fromB, toB, fromC, toC, ease);
  }
}
