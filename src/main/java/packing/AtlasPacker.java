/*
 * Computes atlas corners for queued sources without moving anything; BuildableAtlas.build applies
 * the result to the regions.
 */
package packing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import build.BuildableAtlas.PlacedSource;
import source.AssetSource;

/**
 * Shelf packer: the tallest sources first, left to right on a shelf, a new shelf under the
 * previous one when a row is full. T is the kind of atlas it packs for.
 */
public class AtlasPacker<T> {

    /**
     * Returns the top left corner {x, y} of each source, in the order of the list.
     */
    public int[][] pack(int width, int height, List<PlacedSource> sources) throws PackingException {
        int[][] places = new int[sources.size()][];
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            order.add(i);
        }
        // Indices are sorted rather than sources, so places keeps list order; sources of equal
        // height keep their list order because List.sort is stable.
        order.sort(Comparator.comparingInt((Integer i) -> -sources.get(i).source.height));

        int x = 0, shelfY = 0, shelfHeight = 0;
        for (int i : order) {
            AssetSource source = sources.get(i).source;
            // Example with width 100, where heights sorted as 40, 30, 20 have widths 60, 50, 30:
            // the first goes to (0, 0), the second opens a shelf at y 40 at (0, 40), and the third
            // lands at (50, 40).
            if (x + source.width > width) {
                // Row full: open a new shelf under this one.
                shelfY += shelfHeight;
                x = 0;
                shelfHeight = 0;
            }
            // With the tallest first, each shelf's height is that of its first source, so this
            // check bounds the whole shelf; an empty list returns an empty array.
            if (source.width > width || shelfY + source.height > height) {
                throw new PackingException("Source " + source.path + " (" + source.width + "x" + source.height
                        + ") does not fit in a " + width + "x" + height + " atlas.");
            }
            places[i] = new int[] {x, shelfY};
            x += source.width;
            shelfHeight = Math.max(shelfHeight, source.height);
        }
        return places;
    }
}
