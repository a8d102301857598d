/*
 * Creates a texture region for an asset image, sized from the loaded source, and queues it with
 * its callback on the atlas, which places it on build.
 */
package factory;

import android.content.Context;

import atlas.BuildableBitmapAtlas;
import build.BuildableAtlas;
import build.RegionCallback;
import source.AssetSource;
import texture.TextureRegion;

/**
 * Makes regions from asset images and queues them on a buildable atlas.
 */
public final class RegionFactory {
    // Folder that the following createFromAsset calls read from, with its trailing slash.
    public static String assetBasePath = "";

    /**
     * This is global state: the path applies to every later createFromAsset call, from any caller,
     * until it is changed again.
     */
    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    /**
     * The region has the image's size; it gets its place when the atlas is built.
     */
    public static TextureRegion createFromAsset(BuildableBitmapAtlas atlas, Context context, String name) {
        AssetSource source = AssetSource.create(context.getAssets(), assetBasePath + name);
        // The region starts at (0, 0) and RegionCallback adds the packed corner later, so reading
        // its position before build gives 0, 0.
        TextureRegion region = new TextureRegion(atlas, 0, 0, source.width, source.height);
        atlas.sourcesToPlace.add(new BuildableAtlas.PlacedSource(source, new RegionCallback(source, region)));
        return region;
    }
}
