/*
 * Moves an entity by setting its position. The constructor reorders (fromX, fromY, toX, toY) into
 * the parent's (fromX, toX, fromY, toY) pairs. Both callbacks pass value A as x and value B as y.
 */
package graphics.modifier;

public final class MoveToModifier
  extends graphics.modifier.BaseMoveModifier
{
  public MoveToModifier(float duration, float fromX, float fromY, float toX, float toY, util.modifier.LinearEase ease)
  {
    super(duration, fromX, toX, fromY, toY, ease);
  }
  
  @Override
  public final void setInitialValues(float valueA, float valueB, Object target)
  {
    ((entity.Entity)target).setPosition(valueA, valueB);
  }
  
  @Override
  public final void setValues(Object target, float progress, float valueA, float valueB)
  {
    ((entity.Entity)target).setPosition(valueA, valueB);
  }
}
