package graphics.modifier;

public final class PathMoveModifier
  extends EasedModifier
{
  public PathMoveModifier(color.RgbaColor from, color.RgbaColor to)
  {
    // Pairs each field of from with the same field of to, sharing one ease.
    super(from.red, to.red, from.green, to.green, from.blue, to.blue, defaultEase());
  }
  
  // Creates the shared easing instance on first use.
  private static a0.d_2 defaultEase()
  {
    if (a0.d_2.i == null)
    {
      a0.d_2.i = new a0.d_2();
    }
    return a0.d_2.i;
  }
}
