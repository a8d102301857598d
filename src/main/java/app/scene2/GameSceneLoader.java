/*
 * Timer callback that resumes a saved puzzle. When the delay ends it removes its own timer, loads
 * the puzzle assets for the saved picture, and shows a new PuzzleScene built from the SaveData.
 */
package app.scene2;

import app.puzzle.PuzzleScene;
import timer.DelayTimer;
import timer.TimerCallback;

public final class GameSceneLoader implements TimerCallback {
    public final SceneManager sceneManager;
    public final engine.Engine engine;
    public final SaveData saveData;


    public GameSceneLoader(SceneManager sceneManager, engine.Engine engine, SaveData saveData) {
        this.sceneManager = sceneManager;
        this.engine = engine;
        this.saveData = saveData;
    }


    @Override
    public void onTimePassed(final DelayTimer pTimerHandler) {
        // Unregistering first makes the callback run once instead of on every later tick.
        engine.unregisterUpdateHandler(pTimerHandler);
        GameResources.INSTANCE.loadPuzzle(saveData.pictureName);
        sceneManager.currentScene = new PuzzleScene(saveData);
        sceneManager.setScene(sceneManager.currentScene);

    }
}
