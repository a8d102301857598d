package texture;

import java.util.ArrayList;

import atlas.Texture;

/**
 * The engine's texture manager: holds the atlases that are loaded.
 */
public final class TextureManager {
    // An atlas's load adds it here once, its unload takes it out.
    public final ArrayList<Texture> loaded = new ArrayList<>();
}
