/*
 * Image sprite carrying a fixed id for a stack layout; it sits at 0, 0, so as a StackItem's child
 * it is centred on that item.
 */
package ui.item;

import buffer.BufferManager;
import sprite.ImageSprite;
import texture.TextureRegion;

/**
 * A stack layout item shown as an image.
 */
public final class ImageItemView extends ImageSprite implements StackItemView {
    public final int id;

    public ImageItemView(int id, TextureRegion region, BufferManager bufferManager) {
        super(0, 0, region, bufferManager);
        this.id = id;
    }

    @Override
    public final int getId() {
        return id;
    }

    /** An image shows no pressed state, so there is nothing to undo. */
    @Override
    public final void cancel() {
    }
}
