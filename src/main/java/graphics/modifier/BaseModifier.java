package graphics.modifier;

public abstract class BaseModifier
  extends u6.c_2<entity.Entity>
  implements IMoveModifier
{
  public BaseModifier()
  {
    // Move modifier base that hands null to u6.c_2's constructor.
    super(null);
  }
}
