/*
 * Timer callback that builds the category picture screen once its delay ends. It removes its own
 * timer, packs the shared background, the category menu background and sixteen category sprites
 * into a new category atlas on GameResources.INSTANCE, then shows a new PictureSelectScene. That
 * scene is kept as sceneManager.previousScene, so SceneManager.showMenu can dispose of it and
 * unload categoryAtlas when returning to the menu. The regions must be created before the atlas is
 * built, and each one needs the asset base path set just before it.
 */
package app.scene2;

import static app.scene2.GameResources.INSTANCE;

import app.puzzle.PictureSelectScene;
import atlas.BuildableBitmapAtlas;
import debug.DebugLog;
import factory.RegionFactory;
import options.TextureSettings;
import packing.AtlasPacker;
import packing.PackingException;
import timer.DelayTimer;
import timer.TimerCallback;

public final class MenuLoader implements TimerCallback {
    public final SceneManager sceneManager;
    public final engine.Engine engine;

    public MenuLoader(SceneManager sceneManager, engine.Engine engine) {
        this.sceneManager = sceneManager;
        this.engine = engine;
    }

    @Override
    public void onTimePassed(final DelayTimer pTimerHandler) {
        // Stops the timer so this heavy load happens only once.
        engine.unregisterUpdateHandler(pTimerHandler);

        // create texture atlases here
        INSTANCE.categoryAtlas = new BuildableBitmapAtlas(INSTANCE.activity.engine.textureManager, 1024, 1024, TextureSettings.DEFAULT);
        RegionFactory.setAssetBasePath("gfx/");
        // Overwrites the shared background field, so from here on it points into categoryAtlas
        // instead of the menu atlas.
        INSTANCE.background = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "background.png");

        RegionFactory.setAssetBasePath("gfx/menu/");

        INSTANCE.categoryMenuBackground = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "categoy_menu_bg.png");

        // All sixteen sprites below load from this folder, some as .png and some as .jpg.
        RegionFactory.setAssetBasePath("gfx/menu/category/");

        INSTANCE.abrahamSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "abraham.png");
        INSTANCE.andrewSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "andrew.jpg");
        INSTANCE.bartholomewSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "bartholomew.jpg");
        INSTANCE.brazenSerpentSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "brazen_serpent.png");
        INSTANCE.canaanSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "canaan.png");
        INSTANCE.redSeaSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "crossing_the_red_sea.jpg");
        INSTANCE.egyptSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "egypt.png");
        INSTANCE.jamesSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "james.jpg");
        INSTANCE.johnSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "john.jpg");
        INSTANCE.judasSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "judas.png");
        INSTANCE.marahSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "marah.png");
        INSTANCE.matthewSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "matthew.jpg");
        INSTANCE.philipSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "philip.png");
        INSTANCE.sowerSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "sower.png");
        INSTANCE.thaddaeusSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "thaddaeus.png");
        INSTANCE.thomasSprite = RegionFactory.createFromAsset(INSTANCE.categoryAtlas, INSTANCE.activity, "thomas.png");


        // Only after build and load do the regions above have their final positions and texture.
        try {
            INSTANCE.categoryAtlas.build(new AtlasPacker<>());
            INSTANCE.categoryAtlas.load();
        } catch (final PackingException e) {
            // A packing error is reported and the scene is still shown, with regions that never
            // got a loaded texture.
            DebugLog.report(e);
        }


        // Stored as previousScene so showMenu disposes of it later.
        sceneManager.previousScene = new PictureSelectScene();
        sceneManager.setScene(sceneManager.previousScene);
    }
}
