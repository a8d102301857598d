/*
 * Pairs a source with the region made from it and shifts that region into the atlas by the packed
 * corner.
 */
package build;

import region.TiledRegion;
import source.AssetSource;
import texture.TextureRegion;

/**
 * Gives a region its place in the atlas once its source has been packed.
 */
public final class RegionCallback {
    public final AssetSource source;
    public final TextureRegion region;

    public RegionCallback(AssetSource source, TextureRegion region) {
        this.source = source;
        this.region = region;
    }

    /**
     * The source went to (x, y): the region, made at coordinates relative to the source, moves by
     * as much; so does every tile of a tiled region.
     */
    public void onPlaced(int x, int y) {
        // Adding rather than assigning keeps any offset the region already had; a region at (0, 0)
        // placed at (64, 128) ends at (64, 128), and a second call would move it again.
        region.textureX += x;
        region.textureY += y;
        if (region instanceof TiledRegion) {
            for (TextureRegion tile : ((TiledRegion) region).tiles) {
                tile.textureX += x;
                tile.textureY += y;
            }
        }
    }
}
