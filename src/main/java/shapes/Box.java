/*
 * Rectangle entity whose Entity position is its centre and whose width and height are full sizes,
 * not half sizes.
 */
package shapes;

import entity.Entity;

/**
 * A rectangle of the given size centred on its position.
 */
public class Box extends Entity {
    public float width;
    public float height;

    public Box(float centerX, float centerY, float width, float height) {
        super(centerX, centerY);
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    /** Whether the scene point lies inside the rectangle. */
    public final boolean contains(float x, float y) {
        float[] local = toLocalCoordinates(x, y);
        // Doubling the local offset compares it with the full size, so the edges count as inside:
        // width 10 accepts local x from -5 to 5.
        return Math.abs(local[0]) * 2 <= width && Math.abs(local[1]) * 2 <= height;
    }
}
