/*
 * A Box built with all four constructor values zero that carries the BufferManager it is given.
 */
package app.scene;

import shapes.Box;

import buffer.BufferManager;

public final class TexturedBox extends Box {
    public final BufferManager texture;

    public TexturedBox(BufferManager texture) {
        super(0.0f, 0.0f, 0.0f, 0.0f);
        this.texture = texture;
    }
}
