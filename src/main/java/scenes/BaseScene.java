/*
 * Base scene that reads its engine, activity, camera and buffer manager from
 * GameResources.INSTANCE, so that singleton must be filled before any scene is constructed.
 */
package scenes;

import com.torretix.biblepicturepuzzle.MainActivity;

import app.scene2.GameResources;
import buffer.BufferManager;
import engine.Engine;
import scene.Scene;
import viewport.LayoutHost;

/**
 * Base of the game's scenes: takes the engine, activity, camera and buffer manager from
 * GameResources, then builds itself with createScene.
 */
public abstract class BaseScene extends Scene {
    public final GameResources resources = GameResources.INSTANCE;
    public final Engine engine;
    public final MainActivity activity;
    public final LayoutHost camera;
    public final BufferManager bufferManager;

    public BaseScene() {
        engine = resources.engine;
        activity = resources.activity;
        camera = resources.camera;
        bufferManager = resources.bufferManager;
        // createScene runs inside the superclass constructor, before subclass field initializers,
        // so it must not rely on fields the subclass initializes.
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();

    public abstract int getSceneType();
}
