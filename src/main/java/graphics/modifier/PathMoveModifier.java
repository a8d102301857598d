/*
 * Changes an entity's colour between two RgbaColor values, using the shared LinearEase instance.
 */
package graphics.modifier;

public final class PathMoveModifier
  extends EasedModifier
{
  public PathMoveModifier(color.RgbaColor from, color.RgbaColor to)
  {
    // Only the red, green and blue channels are passed, as three from/to pairs.
    super(from.red, to.red, from.green, to.green, from.blue, to.blue, defaultEase());
  }
  
  // Creates the shared easing instance on first use.
  private static util.modifier.LinearEase defaultEase()
  {
    if (util.modifier.LinearEase.instance == null)
    {
      util.modifier.LinearEase.instance = new util.modifier.LinearEase();
    }
    return util.modifier.LinearEase.instance;
  }
}
