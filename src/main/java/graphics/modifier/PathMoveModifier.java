package graphics.modifier;

public final class PathMoveModifier
  extends EasedModifier
{
  public PathMoveModifier(k6.a_2 from, k6.a_2 to)
  {
    // Pairs each field of from with the same field of to, sharing one ease.
    super(from.a, to.a, from.b, to.b, from.c, to.c, defaultEase());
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
