package graphics.modifier;

public final class SequenceModifier
  extends u6.j_2<entity.Entity>
  implements IMoveModifier
{
  public SequenceModifier(IMoveModifier... modifiers)
  {
    // Passes null where PathModifier passes its two adapters.
    super(null, null, modifiers);
  }
}
