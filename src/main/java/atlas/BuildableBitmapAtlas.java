/*
 * Buildable atlas for bitmap regions; it passes only the manager and size on, so queuing, packing
 * and placement all come from BuildableAtlas.
 */
package atlas;

import build.BuildableAtlas;
import options.TextureSettings;
import texture.TextureManager;

/**
 * The buildable atlas of bitmaps that the scenes fill through factory.RegionFactory.
 */
public class BuildableBitmapAtlas extends BuildableAtlas {

    // The settings would matter to the GL upload only, which the stand-in renderer skips.
    public BuildableBitmapAtlas(TextureManager manager, int width, int height, TextureSettings settings) {
        super(manager, width, height);
    }
}
