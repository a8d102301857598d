package graphics.modifier;

public final class ModifierListenerAdapter
  implements util.modifier.IModifier.IModifierListener
{
  public final PathModifier owner;
  
  public ModifierListenerAdapter(PathModifier owner)
  {
    this.owner = owner;
  }
  
  /**
   * Forwards this callback to the owner's notifyStarted.
   */
  @Override
  public final void onModifierStarted(Object item)
  {
    owner.notifyStarted(item);
  }
  
  /**
   * Forwards to the owner's notifyFinished; the modifier argument is ignored.
   */
  @Override
  public final void onModifierFinished(util.modifier.IModifier modifier, Object item)
  {
    owner.notifyFinished(item);
  }
}
