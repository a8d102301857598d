/*
 * Holds the game's shared graphics, sounds and engine handles in one singleton whose public fields
 * other classes fill and read directly. The scene manager and the loaders put textures into
 * atlases here, and loadPuzzle builds the puzzle scene's atlas and sounds. The activity and engine
 * fields must be set before any load runs, because every atlas is created through
 * activity.engine.textureManager and the sounds go through engine's sound manager. RegionFactory's
 * asset base path is static state shared with the other loaders, so each load sets it again before
 * creating regions.
 */
package app.scene2;

import android.util.Log;

import com.torretix.biblepicturepuzzle.MainActivity;

import java.io.IOException;

import atlas.BuildableBitmapAtlas;
import buffer.BufferManager;
import debug.DebugLog;
import factory.RegionFactory;
import loader.SoundLoader;
import options.TextureSettings;
import packing.AtlasPacker;
import packing.PackingException;
import region.TiledRegion;
import texture.TextureAtlas;
import texture.TextureRegion;
import viewport.LayoutHost;
import app.audio.SoundHandle;
import media.MusicTrack;

/**
 * Singleton class, that handles resource management.
 */
public final class GameResources {

    /**
     * Single shared instance; nothing else in this code constructs one.
     */
    public static final GameResources INSTANCE = new GameResources();

    // game background
    public TextureRegion background, categoryMenuBackground;

    // menu scene graphic resources
    public TextureRegion playButton, optionsButton;

    /**
     * Filled by loadPuzzle; if sound loading throws they keep their earlier value, which is null
     * before the first success.
     */
    public SoundHandle clickSound;
    public SoundHandle winSound;

    // menu scene atlas
    public BuildableBitmapAtlas menuAtlas;

    // category scene graphic resources
    // Old Testament
    public TextureRegion abrahamSprite;
    public TextureRegion sowerSprite;
    public TextureRegion brazenSerpentSprite;
    public TextureRegion canaanSprite;
    public TextureRegion redSeaSprite;
    public TextureRegion egyptSprite;
    public TextureRegion marahSprite;

    // New Testament
    public TextureRegion andrewSprite;
    public TextureRegion bartholomewSprite;
    public TextureRegion jamesSprite;
    public TextureRegion johnSprite;
    public TextureRegion judasSprite;
    public TextureRegion matthewSprite;
    public TextureRegion philipSprite;
    public TextureRegion thaddaeusSprite;
    public TextureRegion thomasSprite;

    // category scene atlases
    public BuildableBitmapAtlas categoryAtlas;

    // picture select (loading scene) graphic resources
    public BuildableBitmapAtlas progressAtlas;
    /**
     * Five frames cut from the progress strip by SceneManager.loadMenuResources.
     */
    public TiledRegion progressTiles;

    /**
     * The next two fields must be set before any loader method runs.
     */
    public engine.Engine engine;
    public MainActivity activity;
    public TextureAtlas textureAtlasLoader;
    public LayoutHost camera;
    public BufferManager bufferManager;
    public MusicTrack backgroundMusic;

    // game scene graphic resources
    public TextureRegion sprite;
    public TextureRegion puzzlePicture;
    public TextureRegion newGameButton;
    public TextureRegion playAgainButton;
    public TextureRegion lostMenuBackground;
    public TextureRegion wonMenuBackground;
    public TextureRegion gameBackground;
    public TextureRegion sunBeam;

    public BuildableBitmapAtlas gameAtlas;

    /**
     * Loads graphic and auditory resources of the game scene.
     *
     * @param pictureName name of the picture
     */
    public void loadPuzzle(String pictureName) {

        // A new 1024x4096 atlas is made on every call and replaces the field; showMenu unloads it
        // when leaving the game.
        gameAtlas = new BuildableBitmapAtlas(activity.engine.textureManager, 1024, 4096, TextureSettings.DEFAULT);
        // Each createFromAsset resolves its file against the path set most recently, so every
        // asset must come after the matching setAssetBasePath.
        RegionFactory.setAssetBasePath("gfx/");

        gameBackground = RegionFactory.createFromAsset(gameAtlas, activity, "background.png");

        RegionFactory.setAssetBasePath("gfx/game/");
        sunBeam = RegionFactory.createFromAsset(gameAtlas, activity, "sun_beam.png");
        lostMenuBackground = RegionFactory.createFromAsset(gameAtlas, activity, "game_lost_menu_bg.png");
        wonMenuBackground = RegionFactory.createFromAsset(gameAtlas, activity, "game_won_menu_bg.png");
        newGameButton = RegionFactory.createFromAsset(gameAtlas, activity, "new_game_btn.png");
        playAgainButton = RegionFactory.createFromAsset(gameAtlas, activity, "play_again_btn.png");

        RegionFactory.setAssetBasePath("gfx/game/puzzle_pictures/");
        // pictureName is looked up under gfx/game/puzzle_pictures/, so a saved or passed name is a
        // bare file name.
        puzzlePicture = RegionFactory.createFromAsset(gameAtlas, activity, pictureName);

        try {
            // Packing places every region queued above into the atlas; load then makes the texture
            // available to the engine.
            gameAtlas.build(new AtlasPacker<>());

            gameAtlas.load();
        } catch (PackingException e) {
            // A packing failure is only reported, so the atlas is not loaded and the method still
            // goes on to the sounds.
            DebugLog.report(e);
        }

        try {

            clickSound = SoundLoader.createFromAsset(engine.getSoundManager(), activity, "sfx/sampleuser__click.wav");
            winSound = SoundLoader.createFromAsset(engine.getSoundManager(), activity, "sfx/jingle-win.mp3");
        } catch (IOException e) {
            // A failed sound load is logged and the scene is still built; a sound that was never
            // loaded stays null.
            Log.e("sound loading error", e.toString());

        }
    }
}
