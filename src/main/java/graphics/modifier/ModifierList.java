package graphics.modifier;

public final class ModifierList
  extends l6.c_2
  implements x4.c_2
{
  public final Object target;
  
  public ModifierList(entity.Entity target)
  {
    super(4);
    this.target = target;
  }
  
  public final boolean addModifier(u6.g_2<entity.Entity> modifier)
  {
    // Null is rejected here, so the list never holds a null modifier.
    if (modifier == null)
    {
      throw new IllegalArgumentException(androidx.activity.d_2.a("Supplied ").append(u6.g_2.class.getSimpleName())
        .append(" must not be null.").toString());
    }
    return super.add(modifier);
  }
  
  @Override
  public final boolean add(Object item)
  {
    // Every add goes through addModifier, so items that are not u6.g_2 throw ClassCastException.
    return addObject(item);
  }
  
  public final boolean addObject(Object item)
  {
    return addModifier((u6.g_2)item);
  }
  
  @Override
  public final void reset()
  {
    int size = size();
    while (--size >= 0)
    {
      ((u6.g_2)get(size)).reset();
    }
  }
  
  @Override
  public final void N(float elapsed)
  {
    int size = size();
    if (size > 0)
    {
      // Walks from the end so removing a finished modifier does not shift ones still to be
      // updated.
      while (--size >= 0)
      {
        u6.g_2 modifier = (u6.g_2)get(size);
        modifier.c(elapsed, target);
        if (modifier.b())
        {
          // A finished modifier gets e() before it is removed.
          modifier.e();
          remove(size);
        }
      }
    }
  }
}
