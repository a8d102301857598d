/*
 * Queues sources together with the callbacks that position their regions. On build it hands the
 * queue to an AtlasPacker and reports each resulting corner back. Regions keep their
 * source-relative coordinates until build runs.
 */
package build;

import java.util.ArrayList;

import atlas.Texture;
import packing.AtlasPacker;
import packing.PackingException;
import source.AssetSource;
import texture.TextureManager;

/**
 * An atlas that collects sources first and finds their places when it is built.
 */
public abstract class BuildableAtlas extends Texture {
    public final ArrayList<PlacedSource> sourcesToPlace = new ArrayList<>();

    public BuildableAtlas(TextureManager manager, int width, int height) {
        super(manager, width, height);
    }

    /**
     * Packs every queued source, tells each callback where its source went, then empties the
     * queue. On PackingException nothing is placed and the queue is kept.
     */
    public void build(AtlasPacker<?> packer) throws PackingException {
        // places[i] belongs to sourcesToPlace.get(i), because the packer answers in list order.
        int[][] places = packer.pack(width, height, sourcesToPlace);
        for (int i = 0; i < places.length; i++) {
            sourcesToPlace.get(i).callback.onPlaced(places[i][0], places[i][1]);
        }
        // Clearing matters because onPlaced adds offsets: building again over the same queue would
        // shift every region twice. An empty queue makes a second build do nothing.
        sourcesToPlace.clear();
    }

    /**
     * A source waiting for its place, and who to tell once it has one.
     */
    public static final class PlacedSource {
        public final AssetSource source;
        public final RegionCallback callback;

        public PlacedSource(AssetSource source, RegionCallback callback) {
            this.source = source;
            this.callback = callback;
        }
    }
}
