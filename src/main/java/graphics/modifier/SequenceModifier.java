/*
 * Hands the given move modifiers to util.modifier.SequenceModifier with null for both listener
 * arguments.
 */
package graphics.modifier;

public final class SequenceModifier
  extends util.modifier.SequenceModifier<entity.Entity>
  implements IMoveModifier
{
  public SequenceModifier(IMoveModifier... modifiers)
  {
    super(null, null, modifiers);
  }
}
