package graphics.modifier;

public final class ModifierGroup
  extends u6.i_2<c5.b_2>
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
