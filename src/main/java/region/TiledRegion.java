/*
 * A region over its frame tiles that takes its position and size from tile 0; an empty tiles array
 * throws ArrayIndexOutOfBoundsException in the constructor.
 */
package region;

import atlas.Texture;
import texture.TextureRegion;

/**
 * A region made of equal tiles (the frames of an animation); it stands where its first tile does.
 */
public class TiledRegion extends TextureRegion {
    public final TextureRegion[] tiles;

    public TiledRegion(Texture texture, TextureRegion[] tiles) {
        super(texture, tiles[0].textureX, tiles[0].textureY, tiles[0].width, tiles[0].height);
        this.tiles = tiles;
    }

    public int getTileCount() {
        return tiles.length;
    }
}
