package strategy;

/**
 * How a layout places its items.
 */
public abstract class LayoutStrategy {
}
