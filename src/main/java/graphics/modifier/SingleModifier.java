package graphics.modifier;

public final class SingleModifier
  extends u6.h_2<entity.Entity>
  implements IMoveModifier
{
  /**
   * Wraps a single WaitModifier as a move modifier through u6.h_2.
   */
  public SingleModifier(WaitModifier modifier)
  {
    super(modifier);
  }
}
