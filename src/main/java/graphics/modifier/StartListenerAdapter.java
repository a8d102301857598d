package graphics.modifier;

/**
 * A util.modifier.SequenceModifier.ISubSequenceListener holding the PathModifier whose sequence it
 * serves.
 */
public final class StartListenerAdapter
  implements util.modifier.SequenceModifier.ISubSequenceListener<entity.Entity>
{
  public final PathModifier owner;
  
  public StartListenerAdapter(PathModifier owner)
  {
    this.owner = owner;
  }
}
