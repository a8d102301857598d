/*
 * Base activity that, in onCreate, builds the engine over a 480 by 800 camera, sets the content
 * view and starts resource creation with a chain of callbacks. Each link in the chain keeps the
 * activity. On resume the engine is started again only after onGameCreated has marked the game
 * created; resumes before that do nothing.
 */
package ui.close;

import android.os.Bundle;

import callback.CreateSceneCallback;
import callback.PopulateSceneCallback;
import engine.Engine;
import settings.EngineSettings;
import view.RenderView;
import viewport.LayoutHost;

/**
 * The game activity: makes the camera and the engine, the content view, then starts the game
 * (createResources, which goes on through the callbacks to the scene). close() lets the game run.
 */
public abstract class CloseableActivity extends BaseActivity {
    public Engine engine;
    public RenderView renderView;
    public boolean gameCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine exists before createContentView runs, so implementations can reach it there.
        engine = createEngine(new EngineSettings(new LayoutHost(0, 0, 480, 800)));
        createContentView();
        // The chain is built from the inside out, so resource creation leads on to scene creation
        // and then to population.
        createResources(new ResourcesCallback(this, new SceneCallback(this, new PopulateCallback(this))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameCreated) {
            resumeGame();
        }
    }

    public abstract Engine createEngine(EngineSettings settings);

    public abstract void createContentView();

    public abstract void createResources(ResourcesCallback callback);

    /** Sets the engine going, or keeps it going. */
    public synchronized void resumeGame() {
        // The method is synchronized, so only one thread at a time gets to engine.start through
        // resume or close.
        engine.start();
    }

    public void onGameCreated() {
        gameCreated = true;
    }

    /**
     * Closing only starts or keeps the engine going.
     */
    public void close() {
        resumeGame();
    }

    public static final class ResourcesCallback {
        public final CloseableActivity activity;
        public final CreateSceneCallback next;

        public ResourcesCallback(CloseableActivity activity, CreateSceneCallback next) {
            this.activity = activity;
            this.next = next;
        }
    }

    public static final class SceneCallback implements CreateSceneCallback {
        public final CloseableActivity activity;
        public final PopulateSceneCallback next;

        public SceneCallback(CloseableActivity activity, PopulateSceneCallback next) {
            this.activity = activity;
            this.next = next;
        }
    }

    public static final class PopulateCallback implements PopulateSceneCallback {
        public final CloseableActivity activity;

        public PopulateCallback(CloseableActivity activity) {
            this.activity = activity;
        }
    }
}
