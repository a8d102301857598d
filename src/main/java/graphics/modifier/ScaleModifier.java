/*
 * Scales an entity over a fixed 0.2 duration using the shared LinearEase.
 */
package graphics.modifier;

public final class ScaleModifier
  extends graphics.modifier.BaseMoveModifier
{
  public ScaleModifier(float from, float to)
  {
    // The same from and to are given for both pairs, so x and y scale together; for example,
    // ScaleModifier(1, 2) grows both axes from 1 to 2.
    super(0.2F, from, to, from, to, defaultEase());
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
  
  @Override
  public final void setInitialValues(float valueA, float valueB, Object target)
  {
    ((entity.Entity)target).setScale(valueA, valueB);
  }
  
  @Override
  public final void setValues(Object target, float progress, float valueA, float valueB)
  {
    ((entity.Entity)target).setScale(valueA, valueB);
  }
}
