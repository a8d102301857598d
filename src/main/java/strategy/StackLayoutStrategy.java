/*
 * Plain settings read by a layout; both alignments start at 0, outside the 1 to 3 range, until a
 * caller sets them.
 */
package strategy;

/**
 * Places items one under another: alignments 1 to 3 (left or top, centre, right or bottom) and
 * the spacing between items; contentHeight is worked out by the layout.
 */
public class StackLayoutStrategy extends LayoutStrategy {
    public int horizontalAlignment;
    public int verticalAlignment;
    public float spacing;
    public float contentHeight;
}
