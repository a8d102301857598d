/*
 * Keeps the modifiers that act on one entity and drives them on each update. onUpdate gives every
 * modifier the elapsed time and the target, then removes each one that reports finished. All
 * additions go through addModifier, which rejects null. Both reset and onUpdate walk the list from
 * the last index down.
 */
package graphics.modifier;

public final class ModifierList
  extends util.ObjectList
  implements util.UpdateHandler
{
  public final Object target;
  
  public ModifierList(entity.Entity target)
  {
    super(4);
    this.target = target;
  }
  
  public final boolean addModifier(util.modifier.IModifier<entity.Entity> modifier)
  {
    if (modifier == null)
    {
      // The message reads "Supplied IModifier must not be null."
      throw new IllegalArgumentException(new StringBuilder("Supplied ").append(util.modifier.IModifier.class.getSimpleName())
        .append(" must not be null.").toString());
    }
    // super.add is called directly because this class's add routes back here, so calling add would
    // recurse without end.
    return super.add(modifier);
  }
  
  @Override
  public final boolean add(Object item)
  {
    // Every add goes through addModifier, so items that are not util.modifier.IModifier throw
    // ClassCastException.
    return addObject(item);
  }
  
  public final boolean addObject(Object item)
  {
    return addModifier((util.modifier.IModifier)item);
  }
  
  @Override
  public final void reset()
  {
    int size = size();
    while (--size >= 0)
    {
      ((util.modifier.IModifier)get(size)).reset();
    }
  }
  
  @Override
  public final void onUpdate(float elapsed)
  {
    int size = size();
    if (size > 0)
    {
      // Walking backwards means remove(size) shifts only items already visited. For example, with
      // three modifiers, removing index 1 moves only the one from index 2.
      while (--size >= 0)
      {
        util.modifier.IModifier modifier = (util.modifier.IModifier)get(size);
        modifier.onUpdate(elapsed, target);
        if (modifier.isFinished())
        {
          // A finished modifier gets onRemoved() before it is removed.
          modifier.onRemoved();
          remove(size);
        }
      }
    }
  }
}
