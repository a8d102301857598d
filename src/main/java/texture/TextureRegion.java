/*
 * Plain mutable rectangle in atlas pixels; ImageSprite takes its width and height as the size the
 * sprite shows.
 */
package texture;

import atlas.Texture;

/**
 * A rectangle of an atlas, in pixels of that atlas.
 */
public class TextureRegion {
    public Texture texture;
    public float textureX;
    public float textureY;
    public float width;
    public float height;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.textureX = x;
        this.textureY = y;
        this.width = width;
        this.height = height;
    }
}
