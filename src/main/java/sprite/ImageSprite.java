/*
 * Sprite whose box size is taken from its region once, in the constructor; swapping region later,
 * as RegionSprite does, leaves width and height as they were.
 */
package sprite;

import buffer.BufferManager;
import shapes.Box;
import texture.TextureRegion;

/**
 * Shows a texture region at its size, centred on its position.
 */
public class ImageSprite extends Box {
    public TextureRegion region;
    public final BufferManager bufferManager;

    public ImageSprite(float centerX, float centerY, TextureRegion region, BufferManager bufferManager) {
        super(centerX, centerY, region.width, region.height);
        this.region = region;
        this.bufferManager = bufferManager;
    }
}
