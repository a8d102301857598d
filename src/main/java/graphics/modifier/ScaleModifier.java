package graphics.modifier;

public final class ScaleModifier
  extends graphics.modifier.BaseMoveModifier
{
  public ScaleModifier(float from, float to)
  {
    // Fixed duration of 0.2 with the same from and to for both values, so both axes scale alike.
    super(0.2F, from, to, from, to, defaultEase());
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
  
  @Override
  public final void m(float valueA, float valueB, Object target)
  {
    ((entity.Entity)target).setScale(valueA, valueB);
  }
  
  @Override
  public final void n(Object target, float progress, float valueA, float valueB)
  {
    ((entity.Entity)target).setScale(valueA, valueB);
  }
}
