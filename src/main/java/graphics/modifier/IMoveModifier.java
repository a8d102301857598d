package graphics.modifier;

/**
 * Common type for modifiers acting on an entity.Entity target.
 */
public interface IMoveModifier
  extends util.modifier.IModifier<entity.Entity>
{}
