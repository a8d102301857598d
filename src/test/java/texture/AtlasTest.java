/*
 * Checks that picture assets are read at their real size and packed into buildable atlases inside
 * the bounds and without overlap. RegionFactory resolves names against a static asset base path.
 * The pack helper is the common path: set the base path to each asset's folder, queue a region,
 * and build with an AtlasPacker. It then checks that every region lies inside the atlas and apart
 * from the rest. Other tests cover loading into the texture manager, fixed placement, a strip cut
 * into tiles, and the failure when sources do not fit.
 */
package texture;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import atlas.BuildableBitmapAtlas;
import atlas.Texture;
import build.BuildableAtlas;
import build.RegionCallback;
import factory.RegionFactory;
import format.PixelFormat;
import options.TextureSettings;
import packing.AtlasPacker;
import packing.PackingException;
import region.TiledRegion;
import source.AssetSource;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {
    static final String BG = "gfx/background.png";
    /**
     * Puzzle pictures get a .png suffix added at use; thumbnails carry their own extensions
     * because some are .jpg.
     */
    static final String[] PICTURES = {"abraham", "sower", "brazen_serpent", "canaan", "crossing_the_red_sea", "egypt",
            "marah", "andrew", "bartholomew", "james", "john", "judas", "matthew", "philip", "thaddaeus", "thomas"};
    static final String[] THUMBS = {"abraham.png", "andrew.jpg", "bartholomew.jpg", "brazen_serpent.png", "canaan.png",
            "crossing_the_red_sea.jpg", "egypt.png", "james.jpg", "john.jpg", "judas.png", "marah.png", "matthew.jpg",
            "philip.png", "sower.png", "thaddaeus.png", "thomas.png"};

    final Context context = RuntimeEnvironment.getApplication();
    final TextureManager manager = new TextureManager();

    /** Queues each asset through RegionFactory (base path = its folder), builds, checks the places. */
    List<TextureRegion> pack(int width, int height, String... paths) throws PackingException {
        BuildableBitmapAtlas atlas = new BuildableBitmapAtlas(manager, width, height, TextureSettings.DEFAULT);
        List<TextureRegion> regions = new ArrayList<>();
        for (String path : paths) {
            // With no slash lastIndexOf gives -1, so the +1 yields an empty base path and the
            // whole string as the name.
            int slash = path.lastIndexOf('/') + 1;
            // The base path is static state, so it is set before every createFromAsset and stays
            // set for later callers.
            RegionFactory.setAssetBasePath(path.substring(0, slash));
            regions.add(RegionFactory.createFromAsset(atlas, context, path.substring(slash)));
        }
        atlas.build(new AtlasPacker<>());
        // After a build every queued source has been placed, so the queue is empty.
        assertTrue(atlas.sourcesToPlace.isEmpty());
        assertInsideApart(atlas, regions);
        return regions;
    }

    static void assertInsideApart(Texture atlas, List<TextureRegion> regions) {
        for (int i = 0; i < regions.size(); i++) {
            TextureRegion a = regions.get(i);
            assertSame(atlas, a.texture);
            // Each region must lie wholly within the atlas width and height.
            assertTrue(a.textureX >= 0 && a.textureY >= 0
                    && a.textureX + a.width <= atlas.width && a.textureY + a.height <= atlas.height);
            for (TextureRegion b : regions.subList(0, i)) {
                // Two rectangles are apart when one ends at or before the other starts on X or on
                // Y; touching edges count as apart.
                assertTrue("overlap", a.textureX >= b.textureX + b.width || b.textureX >= a.textureX + a.width
                        || a.textureY >= b.textureY + b.height || b.textureY >= a.textureY + a.height);
            }
        }
    }

    @Test
    public void assetSourceReadsTheRealSize() {
        AssetSource source = AssetSource.create(context.getAssets(), "gfx/menu/category/andrew.jpg");
        assertEquals(72, source.width);
        assertEquals(108, source.height);
        // A missing asset throws when the source is created, before any build.
        assertThrows(IllegalArgumentException.class, () -> AssetSource.create(context.getAssets(), "gfx/none.png"));
    }

    @Test
    public void menuAtlasBuildsAndGoesToTheManager() throws Exception {
        List<TextureRegion> regions = pack(1024, 1024, BG, "gfx/menu/play.png", "gfx/menu/options.png");
        assertEquals(200, regions.get(1).width, 0);
        assertEquals(80, regions.get(1).height, 0);
        Texture atlas = regions.get(0).texture;
        atlas.load();
        // Loading twice still leaves a single entry in the manager, and unload removes it.
        atlas.load();
        assertEquals(List.of(atlas), manager.loaded);
        atlas.unload();
        assertTrue(manager.loaded.isEmpty());
    }

    @Test
    public void basePathPicksTheFolder() {
        BuildableBitmapAtlas atlas = new BuildableBitmapAtlas(manager, 1024, 1024, TextureSettings.DEFAULT);
        RegionFactory.setAssetBasePath("gfx/menu/category/");
        assertEquals(72, RegionFactory.createFromAsset(atlas, context, "abraham.png").width, 0);
        RegionFactory.setAssetBasePath("gfx/game/puzzle_pictures/");
        // The same name in another folder gives a different size, 480 instead of 72, and the
        // second queued source records the full joined path.
        assertEquals(480, RegionFactory.createFromAsset(atlas, context, "abraham.png").width, 0);
        assertEquals("gfx/game/puzzle_pictures/abraham.png", atlas.sourcesToPlace.get(1).source.path);
    }

    @Test
    public void splashGoesAtAFixedPlace() {
        TextureAtlas atlas = new TextureAtlas(manager, 480, 800, PixelFormat.RGBA_8888, TextureSettings.DEFAULT);
        AssetSource splash = AssetSource.create(context.getAssets(), "gfx/splash.png");
        atlas.addSource(splash, 0, 0);
        atlas.load();
        assertEquals(List.of(atlas), manager.loaded);
        // Adding the same source again at (0,1) is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> atlas.addSource(splash, 0, 1));
    }

    @Test
    public void progressStripTilesFollowTheStrip() throws Exception {
        BuildableBitmapAtlas atlas = new BuildableBitmapAtlas(manager, 1370, 1024, TextureSettings.DEFAULT);
        RegionFactory.setAssetBasePath("gfx/");
        TextureRegion background = RegionFactory.createFromAsset(atlas, context, "background.png");
        AssetSource strip = AssetSource.create(context.getAssets(), "gfx/progress_strip.png");
        TextureRegion[] tiles = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            // The strip is cut into five equal tiles side by side; tile i starts at i × width / 5
            // within the strip.
            tiles[i] = new TextureRegion(atlas, i * strip.width / 5, 0, strip.width / 5, strip.height);
        }
        TiledRegion tiled = new TiledRegion(atlas, tiles);
        // The strip is queued directly with a RegionCallback, so after packing the tiles follow
        // wherever the strip was placed.
        atlas.sourcesToPlace.add(new BuildableAtlas.PlacedSource(strip, new RegionCallback(strip, tiled)));
        atlas.build(new AtlasPacker<>());

        assertEquals(5, tiled.getTileCount());
        List<TextureRegion> all = new ArrayList<>(List.of(tiles));
        all.add(background);
        assertInsideApart(atlas, all);
        for (int i = 1; i < 5; i++) {
            // Tiles remain 100 apart on X and share one Y, so the strip moved as a single block.
            assertEquals(tiles[0].textureX + i * 100, tiles[i].textureX, 0);
            assertEquals(tiles[0].textureY, tiles[i].textureY, 0);
        }
    }

    @Test
    public void overflowThrowsAndNamesTheSource() {
        PackingException e = assertThrows(PackingException.class,
                () -> pack(1024, 1024, BG, BG, BG));
        assertTrue(e.getMessage(), e.getMessage().contains("gfx/background.png"));
    }

    @Test
    public void everyAssetPacksIntoItsAtlas() throws Exception {
        List<String> category = new ArrayList<>(List.of(BG, "gfx/menu/categoy_menu_bg.png"));
        for (String thumb : THUMBS) {
            category.add("gfx/menu/category/" + thumb);
        }
        pack(1024, 1024, category.toArray(new String[0]));
        // Each puzzle picture is packed with the game-screen art into a 1024 by 4096 atlas of its
        // own.
        for (String picture : PICTURES) {
            pack(1024, 4096, BG, "gfx/game/sun_beam.png", "gfx/game/game_lost_menu_bg.png",
                    "gfx/game/game_won_menu_bg.png", "gfx/game/new_game_btn.png", "gfx/game/play_again_btn.png",
                    "gfx/game/puzzle_pictures/" + picture + ".png");
        }
    }
}
