/*
 * Fixed-size texture that checks where sources go: addSource throws unless the whole source
 * rectangle lies within the atlas.
 */
package texture;

import atlas.Texture;
import format.PixelFormat;
import options.TextureSettings;
import source.AssetSource;

/**
 * An atlas whose sources are put at fixed places by the caller.
 */
public class TextureAtlas extends Texture {

    // Format and settings would matter to the GL upload only, which the stand-in renderer skips.
    public TextureAtlas(TextureManager manager, int width, int height, PixelFormat format, TextureSettings settings) {
        super(manager, width, height);
    }

    /**
     * Puts the source with its top left corner at (x, y); it must lie inside the atlas.
     */
    public void addSource(AssetSource source, int x, int y) {
        // In a 512 by 512 atlas, a source 100 pixels wide fits at x 412, ending exactly at 512,
        // but throws at x 413.
        if (x < 0 || y < 0 || x + source.width > width || y + source.height > height) {
            throw new IllegalArgumentException("Source " + source.path + " does not fit at " + x + "," + y
                    + " in a " + width + "x" + height + " atlas.");
        }
    }
}
