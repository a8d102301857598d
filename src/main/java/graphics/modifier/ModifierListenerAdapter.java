package graphics.modifier;

public final class ModifierListenerAdapter
  implements u6.g_2.b_2
{
  public final PathModifier owner;
  
  public ModifierListenerAdapter(PathModifier owner)
  {
    this.owner = owner;
  }
  
  /**
   * Forwards this callback to the owner's j.
   */
  @Override
  public final void a(Object item)
  {
    entity.Entity entity = (entity.Entity)item;
    owner.j(entity);
  }
  
  /**
   * Forwards to the owner's i; the modifier argument is ignored.
   */
  @Override
  public final void g(u6.g_2 modifier, Object item)
  {
    entity.Entity entity = (entity.Entity)item;
    owner.i(entity);
  }
}
