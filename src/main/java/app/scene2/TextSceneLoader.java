/*
 * Timer callback that removes its own timer, then builds a SizeSelectScene for the given scene
 * name, keeps it in sceneManager.loadingScene and shows it.
 */
package app.scene2;

import app.puzzle.SizeSelectScene;
import timer.DelayTimer;
import timer.TimerCallback;

public final class TextSceneLoader implements TimerCallback {
    public final SceneManager sceneManager;
    public final engine.Engine engine;
    public final String sceneName;

    public TextSceneLoader(SceneManager sceneManager, engine.Engine engine, String sceneName) {
        this.sceneManager = sceneManager;
        this.engine = engine;
        this.sceneName = sceneName;
    }

    @Override
    public void onTimePassed(DelayTimer pTimerHandler) {
        engine.unregisterUpdateHandler(pTimerHandler);

        // sceneName goes to SizeSelectScene unchanged, and the new scene replaces any earlier
        // loadingScene.
        sceneManager.loadingScene = new SizeSelectScene(sceneName);
        sceneManager.setScene(sceneManager.loadingScene);
    }
}
