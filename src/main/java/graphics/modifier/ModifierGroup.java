package graphics.modifier;

public final class ModifierGroup
  extends u6.i_2<entity.Entity>
  implements IMoveModifier
{
  /**
   * Passes the given modifiers straight to u6.i_2 as one group.
   */
  public ModifierGroup(IMoveModifier... modifiers)
  {
    super(modifiers);
  }
}
