/*
 * Switches the engine between scenes and loads or unloads the atlases each scene needs, all
 * through one shared singleton. loadMenuResources must run first: it builds the menu and progress
 * atlases and creates categoryScene and optionsScene, which setScene, switchToGameScene and
 * showMenu all depend on. Game and menu switches show optionsScene at once, unload atlases, then
 * do the heavy work in a one-shot 0.1 s DelayTimer callback that removes itself before loading.
 * lastSwitchTime is shared by both switch paths to space out interstitial ads: a game switch may
 * allow one after 300 s, and a menu return shows one after 420 s.
 */
package app.scene2;

import util.EnumOrdinals;

import java.util.Arrays;

import app.puzzle.MenuScene;
import app.puzzle.OptionsScene;
import app.puzzle.PuzzleScene;
import atlas.BuildableBitmapAtlas;
import build.BuildableAtlas;
import build.RegionCallback;
import debug.DebugLog;
import factory.RegionFactory;
import options.TextureSettings;
import packing.AtlasPacker;
import packing.PackingException;
import region.TiledRegion;
import scenes.BaseScene;
import source.AssetSource;
import sprite.RegionSprite;
import texture.TextureRegion;
import timer.DelayTimer;
import timer.TimerCallback;

public final class SceneManager {

    /**
     * Created when the class is first used, so GameResources.INSTANCE.engine must already be set
     * by then.
     */
    public static final SceneManager INSTANCE = new SceneManager();

    /**
     * Mirrors the type of the last scene passed to setScene.
     */
    public int sceneType = 1;
    public BaseScene startScene;
    public OptionsScene categoryScene;
    public MenuScene optionsScene;
    /**
     * lastScene is always the scene given to the latest setScene; the other three are set by the
     * loaders and by switchToGameScene.
     */
    public BaseScene currentScene, lastScene, previousScene, loadingScene;

    /**
     * Copied once when the singleton is built; a later change to GameResources.engine does not
     * reach this field.
     */
    public engine.Engine engine = GameResources.INSTANCE.engine;

    /**
     * Starts 600 s in the past (10*60*1000 ms times 1,000,000 ns), so both the 300 s and the 420 s
     * ad thresholds pass on the first switch.
     */
    public long lastSwitchTime = System.nanoTime() - 10 * 60 * 1000L * 1000000L;

    /**
     * Handles game scene creation and switching.
     *
     * @param engine      the game engine
     * @param pictureName the name of the new puzzle picture
     * @param size        the grid size
     */
    public void switchToGameScene(engine.Engine engine, String pictureName, int size, int fixedTiles, boolean firstTry)  {
        // Shows optionsScene while the puzzle loads; it must already exist from loadMenuResources.
        setScene(optionsScene);

        // The menu atlas is freed for the game; showMenu loads it again on return.
        GameResources.INSTANCE.menuAtlas.unload();

        boolean allowAd = false;
        // Example: if the last switch was 301 s ago, 301e9 ns is greater than 300e9, so the ad is
        // allowed and the clock resets even when firstTry is false.
        if (System.nanoTime() - lastSwitchTime > 300 * 1000000000L) {
            allowAd = true;
            lastSwitchTime = System.nanoTime();
        }
        // Copied to a final local because the anonymous callback below can only capture
        // effectively final values.
        final boolean finalAllowAd = allowAd;
        engine.registerUpdateHandler(new DelayTimer(0.1f, new TimerCallback() {
            @Override
            public void onTimePassed(final DelayTimer pTimerHandler) {
                // Removes the timer so the puzzle loads only once.
                engine.unregisterUpdateHandler(pTimerHandler);
                GameResources.INSTANCE.loadPuzzle(pictureName);

                // The ad flag needs both the time gap and a first try.
                currentScene = new PuzzleScene(pictureName, size, fixedTiles, finalAllowAd && firstTry );
                setScene(currentScene);
            }
        }));

    }

    /**
     * Loads resources necessary for the menu scene.
     *
     */
    public void loadMenuResources() {
        GameResources resources = GameResources.INSTANCE;

        // Menu atlas: background plus the play and options buttons, built and loaded right away.
        resources.menuAtlas = new BuildableBitmapAtlas(resources.activity.engine.textureManager, 1024, 1024, TextureSettings.DEFAULT);
        RegionFactory.setAssetBasePath("gfx/");
        resources.background = RegionFactory.createFromAsset(resources.menuAtlas, resources.activity, "background.png");
        RegionFactory.setAssetBasePath("gfx/menu/");
        resources.playButton = RegionFactory.createFromAsset(resources.menuAtlas, resources.activity, "play.png");
        resources.optionsButton = RegionFactory.createFromAsset(resources.menuAtlas, resources.activity, "options.png");

        try {
            resources.menuAtlas.build(new AtlasPacker<>());
            resources.menuAtlas.load();
        } catch (final PackingException e) {
            DebugLog.report(e);
        }

        // A second 1370x1024 atlas for the progress strip; the background is created here again
        // and the field now points into this atlas.
        resources.progressAtlas = new BuildableBitmapAtlas(resources.activity.engine.textureManager, 1370, 1024, TextureSettings.DEFAULT);
        RegionFactory.setAssetBasePath("gfx/");
        resources.background = RegionFactory.createFromAsset(resources.progressAtlas, resources.activity, "background.png");

        // cut the progress strip into 5 x 1 tiles and queue it for packing
        BuildableBitmapAtlas progressAtlas = resources.progressAtlas;
        // Reads the strip from the gfx/ path set just above, so this must follow that
        // setAssetBasePath.
        AssetSource progressSource = AssetSource.create(resources.activity.getAssets(), RegionFactory.assetBasePath + "progress_strip.png");
        int tileColumns = 5;
        int tileRows = 1;
        TextureRegion[] tiles = new TextureRegion[tileColumns * tileRows];
        // Integer division: a 1000x200 strip gives 200x200 tiles, at x = 0, 200, 400, 600 and 800.
        int tileWidth = progressSource.width / tileColumns;
        int tileHeight = progressSource.height / tileRows;
        for (int column = 0; column < tileColumns; column++) {
            for (int row = 0; row < tileRows; row++) {
                // Indexes row-major, row*5+column; with one row this is just the column.
                tiles[row * tileColumns + column] = new TextureRegion(progressAtlas, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
            }
        }
        TiledRegion progressTiles = new TiledRegion(progressAtlas, tiles);
        RegionCallback progressCallback = new RegionCallback(progressSource, progressTiles);
        // Queued by hand so the packer places the whole strip, and the callback can position the
        // five tiles once the atlas is built.
        progressAtlas.sourcesToPlace.add(new BuildableAtlas.PlacedSource(progressSource, progressCallback));
        resources.progressTiles = progressTiles;

        try {
            resources.progressAtlas.build(new AtlasPacker<>());
            resources.progressAtlas.load();
        } catch (final PackingException e) {
            DebugLog.report(e);
        }

        // Created last, after both atlases have been built and loaded.
        categoryScene = new OptionsScene();

        optionsScene = new MenuScene();

    }
    /**
     * Switches back to the menu scene.
     */
    public void showMenu(final engine.Engine engine, final boolean firstTry) {
        // Needs optionsScene from loadMenuResources, or setScene fails on a null scene.
        setScene(optionsScene);

        // Example: 430 s since the last switch is over 420 s, so the ad runs on a first try and
        // the clock resets.
        if (firstTry && (System.nanoTime() - lastSwitchTime > 420 * 1000000000L)) {

            // The ad is shown through the activity on its UI thread, not on the engine thread
            // running this method.
            GameResources.INSTANCE.activity.runOnUiThread(new Runnable() {
            @Override
            public void run()  {
                // Skipped when no ad is loaded.
                if (GameResources.INSTANCE.activity.interstitialAd != null) {
                    GameResources.INSTANCE.activity.interstitialAd.show(GameResources.INSTANCE.activity);
                }
            }
        });
            lastSwitchTime = System.nanoTime();
        }

        // Both scenes may still be unset, so they are disposed only when present.
        if (currentScene != null) {

            currentScene.disposeScene();
        }

        if (previousScene != null) {

            previousScene.disposeScene();
        }

        // These atlases are null until a puzzle or the category screen has been loaded once.
        if (GameResources.INSTANCE.gameAtlas != null) {

            GameResources.INSTANCE.gameAtlas.unload();
        }
        if (GameResources.INSTANCE.categoryAtlas != null) {

            GameResources.INSTANCE.categoryAtlas.unload();
        }

        // One-shot timer: it unregisters itself, then reloads the menu atlas that
        // switchToGameScene unloaded before showing categoryScene.
        engine.registerUpdateHandler(new DelayTimer(0.1f, new TimerCallback() {
            @Override
            public void onTimePassed(final DelayTimer pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                GameResources.INSTANCE.menuAtlas.load();
                setScene(categoryScene);
            }
        }));

    }

    /**
     * Makes scene the engine's current scene and records it; its type also chooses whether the
     * menu button animation is restarted.
     */
    public void setScene(final BaseScene scene) {
        engine.scene = scene;
        lastScene = scene;
        sceneType = scene.getSceneType();

        // animate the menu button over all of its tiles, looping
        if (EnumOrdinals.same(scene.getSceneType(), 4)) {
            // Only read for this scene type, and needs optionsScene already created.
            RegionSprite menuButton = optionsScene.menuButton;
            long pFrameDuration = 100;
            // One 100 ms duration for each tile of the button's tiled region.
            long pFrameDurations[] = new long[((TiledRegion) (menuButton.tiledRegion)).getTileCount()];
            Arrays.fill(pFrameDurations, pFrameDuration);

            int pFirstTileIndex = 0;
            int pLastTileIndex = pFrameDurations.length - 1;
            {
                // Always equals the array length here, since the last index is length - 1.
                final int pFrameCount = pLastTileIndex - pFirstTileIndex + 1;
                if (pFrameCount != pFrameDurations.length) {
                    throw new IllegalArgumentException("pFrameDurations does not equal pFrameCount!");
                }
                menuButton.animationData.frameCount = pFrameCount;
                menuButton.animationData.frames = null;
                menuButton.animationData.firstFrameIndex = 0;
                menuButton.animationData.loopCount = -1;
                // The old array is reused when it is large enough.
                if (menuButton.animationData.frameEndTimes == null || pFrameCount > menuButton.animationData.frameEndTimes.length) {
                    menuButton.animationData.frameEndTimes = new long[pFrameCount];
                }
                // End times are cumulative nanoseconds: with 3 tiles they are 100e6, 200e6 and
                // 300e6, so the duration is 300,000,000 ns.
                menuButton.animationData.frameEndTimes[0] = pFrameDurations[0] * 1000000;
                for (int i = 1; i < pFrameCount; i++) {
                    menuButton.animationData.frameEndTimes[i] = menuButton.animationData.frameEndTimes[i - 1] + pFrameDurations[i] * 1000000;
                }
                menuButton.animationData.duration = menuButton.animationData.frameEndTimes[menuButton.animationData.frameCount - 1];
                // A button with fewer than two tiles ends in an exception rather than an
                // animation.
                if (pFirstTileIndex >= pLastTileIndex) {
                    throw new IllegalArgumentException("An animation needs at least two tiles to animate between.");
                }
            }
            menuButton.startFired = false;

            // remainingLoops takes the -1 loop count set above; the animation restarts from
            // progress 0 with its start event not yet fired.
            menuButton.remainingLoops = menuButton.animationData.loopCount;
            menuButton.progress = 0;
            menuButton.running = true;
        }
    }




}
