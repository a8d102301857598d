package graphics.modifier;

/**
 * Common type for modifiers acting on a c5.b_2 target.
 */
public interface IMoveModifier
  extends u6.g_2<c5.b_2>
{}
