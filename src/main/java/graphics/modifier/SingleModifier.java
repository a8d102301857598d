package graphics.modifier;

public final class SingleModifier
  extends util.modifier.WrappedModifier<entity.Entity>
  implements IMoveModifier
{
  /**
   * Wraps a single WaitModifier as a move modifier through util.modifier.WrappedModifier.
   */
  public SingleModifier(WaitModifier modifier)
  {
    super(modifier);
  }
}
