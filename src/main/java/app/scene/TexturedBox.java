package app.scene;

import shapes.Box;

import textures.Texture;

/**
 * A box at the origin with zero size, carrying a fixed texture.
 */
public final class TexturedBox extends Box {
    public final Texture texture;

    public TexturedBox(Texture texture) {
        super(0.0f, 0.0f, 0.0f, 0.0f);
        this.texture = texture;
    }
}
