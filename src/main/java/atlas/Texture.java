/*
 * Ties an atlas's fixed width and height to the texture manager that tracks it; load and unload
 * add it to or take it from the manager's loaded collection.
 */
package atlas;

import texture.TextureManager;

/**
 * Base of every atlas: its size and the manager it is loaded into. Nothing is uploaded to GL, the
 * renderer is a stand-in.
 */
public abstract class Texture {
    public final TextureManager textureManager;
    public final int width;
    public final int height;

    public Texture(TextureManager manager, int width, int height) {
        this.textureManager = manager;
        this.width = width;
        this.height = height;
    }

    /**
     * Hands this atlas to the manager; loading it again keeps one entry.
     */
    public void load() {
        // Texture keeps Object's equals, so this checks identity and two atlases of equal size
        // stay separate entries.
        if (!textureManager.loaded.contains(this)) {
            textureManager.loaded.add(this);
        }
    }

    /**
     * Takes this atlas back from the manager.
     */
    public void unload() {
        textureManager.loaded.remove(this);
    }
}
