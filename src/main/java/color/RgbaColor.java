/*
 * Immutable colour with four float channels; values are stored as given, with no clamping to 0 to
 * 1.
 */
package color;

/**
 * A colour as red, green, blue and alpha from 0 to 1.
 */
public final class RgbaColor {
    /** The plain black behind the menus. */
    public static final RgbaColor BACKGROUND = new RgbaColor(0, 0, 0, 1);

    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public RgbaColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
