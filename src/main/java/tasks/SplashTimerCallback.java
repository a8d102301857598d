/*
 * Runs once when the splash timer fires. It takes the timer off the engine and loads the menu
 * resources. It then either rebuilds the saved game from a serialized SaveData file or goes on to
 * the category scene.
 */
package tasks;

import com.torretix.biblepicturepuzzle.MainActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import app.scene2.GameSceneLoader;
import app.scene2.SaveData;
import app.scene2.SceneManager;
import debug.DebugLog;
import timer.DelayTimer;
import timer.TimerCallback;

/**
 * Ends the splash: loads the menu resources, then restores the saved game when one was saved, or
 * shows the main menu.
 */
public final class SplashTimerCallback implements TimerCallback {
    public final MainActivity activity;

    public SplashTimerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(DelayTimer timer) {
        // Unregistering first stops the engine from updating the spent timer.
        activity.engine.unregisterUpdateHandler(timer);
        SceneManager manager = SceneManager.INSTANCE;
        manager.loadMenuResources();

        // The save file is read only when savedValue equals saveSlot; its path is the storage
        // folder followed by saveFilePath.
        if (activity.savedValue == activity.saveSlot) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(activity.saveStore.basePath + activity.saveFilePath))) {
                SaveData data = (SaveData) in.readObject();
                // The loader runs at once with the same timer, and the return skips the category
                // scene below.
                new GameSceneLoader(manager, activity.engine, data).onTimePassed(timer);
                return;
            } catch (IOException | ClassNotFoundException e) {
                // An unreadable save falls back to the menu.
                DebugLog.error("The saved game could not be read.", e);
            }
        }
        manager.setScene(manager.categoryScene);
    }
}
