/*
 * Only one layout exists, so any PixelFormat value is RGBA_8888.
 */
package format;

/**
 * Pixel layout of an atlas.
 */
public enum PixelFormat {
    RGBA_8888
}
