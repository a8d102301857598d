/*
 * Passes three from/to value pairs and an easing, with no duration, unchanged to
 * util.modifier.ColorModifier for entity.Entity targets.
 */
package graphics.modifier;

public abstract class EasedModifier
  extends util.modifier.ColorModifier<entity.Entity>
  implements IMoveModifier
{
  public EasedModifier(float fromA, float toA, float fromB, float toB, float fromC, float toC, util.modifier.LinearEase ease)
  {
    super(fromA, toA, fromB, toB, fromC, toC, ease);
  }
}
