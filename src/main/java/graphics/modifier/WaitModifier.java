/*
 * A concrete TimedModifier that adds nothing beyond the duration it passes up.
 */
package graphics.modifier;

public final class WaitModifier
  extends TimedModifier
{
  public WaitModifier(float duration)
  {
    super(duration);
  }
}
