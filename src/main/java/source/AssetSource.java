/*
 * Describes an asset image by its path and pixel size; create measures the size by decoding only
 * the image bounds, so no bitmap is kept in memory.
 */
package source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in the assets, with its real size in pixels.
 */
public final class AssetSource {
    public final String path;
    public final int width;
    public final int height;

    public AssetSource(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads only the image's bounds; an asset that cannot be opened throws
     * IllegalArgumentException naming the path.
     */
    public static AssetSource create(AssetManager assets, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth and
        // outHeight; data that cannot be decoded leaves -1 in both, and that is what gets
        // recorded.
        options.inJustDecodeBounds = true;
        // The try block closes the stream whether decoding succeeds or fails.
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        return new AssetSource(path, options.outWidth, options.outHeight);
    }
}
