package graphics.modifier;

public final class ModifierGroup
  extends util.modifier.ParallelModifier<entity.Entity>
  implements IMoveModifier
{
  /**
   * Passes the given modifiers straight to util.modifier.ParallelModifier as one group.
   */
  public ModifierGroup(IMoveModifier... modifiers)
  {
    super(modifiers);
  }
}
