/*
 * Passes a duration, two from/to value pairs and an easing unchanged to
 * util.modifier.DoubleValueModifier for entity.Entity targets.
 */
package graphics.modifier;

public abstract class BaseMoveModifier
  extends util.modifier.DoubleValueModifier<entity.Entity>
  implements IMoveModifier
{
  public BaseMoveModifier(float duration, float fromA, float toA, float fromB, float toB, util.modifier.LinearEase ease)
  {
    super(duration, fromA, toA, fromB, toB, ease);
  }
}
