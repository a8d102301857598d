/*
 * Passes a duration to util.modifier.DurationModifier for entity.Entity targets.
 */
package graphics.modifier;

public abstract class TimedModifier
  extends util.modifier.DurationModifier<entity.Entity>
  implements IMoveModifier
{
  public TimedModifier(float duration)
  {
    super(duration);
  }
}
