package graphics.modifier;

/**
 * A u6.j_2.a_2 holding the PathModifier whose sequence it serves.
 */
public final class StartListenerAdapter
  implements u6.j_2.a_2<entity.Entity>
{
  public final PathModifier owner;
  
  public StartListenerAdapter(PathModifier owner)
  {
    this.owner = owner;
  }
}
