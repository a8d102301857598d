package graphics.modifier;

public final class SequenceModifier
  extends u6.j_2<c5.b_2>
  implements IMoveModifier
{
  public SequenceModifier(IMoveModifier... modifiers)
  {
    // Passes null where PathModifier passes its two adapters.
    super(null, null, modifiers);
  }
}
