/*
 * Only one setting exists, and BuildableBitmapAtlas does not read it.
 */
package options;

/**
 * Filtering and wrapping of an atlas.
 */
public enum TextureSettings {
    DEFAULT
}
