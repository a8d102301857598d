package graphics.modifier;

/**
 * Common type for modifiers acting on an entity.Entity target.
 */
public interface IMoveModifier
  extends u6.g_2<entity.Entity>
{}
