package graphics.modifier;

public abstract class BaseModifier
  extends util.modifier.AbstractModifier<entity.Entity>
  implements IMoveModifier
{
  public BaseModifier()
  {
    // Move modifier base that hands null to util.modifier.AbstractModifier's constructor.
    super(null);
  }
}
