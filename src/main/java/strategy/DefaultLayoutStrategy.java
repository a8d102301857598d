/*
 * Stack strategy preset to alignment 2, the centred value, on both axes.
 */
package strategy;

/**
 * Items centred both ways, with no spacing.
 */
public final class DefaultLayoutStrategy extends StackLayoutStrategy {
    public DefaultLayoutStrategy() {
        horizontalAlignment = 2;
        verticalAlignment = 2;
    }
}
