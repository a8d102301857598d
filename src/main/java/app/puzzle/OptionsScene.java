/*
 * Builds the menu scene from a background layer and two image buttons. Both buttons are attached
 * as children so they are drawn, and are added to touchAreas so they get touches. A press on the
 * first sets SceneManager's scene to its optionsScene and registers a DelayTimer of 0.1 with a
 * MenuLoader on the engine. A press on the second posts an OptionsDialogShower to the UI thread.
 * selectedOptions is the list that SoundChoiceListener edits.
 */
package app.puzzle;

import android.view.MotionEvent;

import java.util.ArrayList;

import app.scene2.MenuLoader;
import app.scene2.SceneManager;
import input.TouchEvent;
import scenes.BaseScene;
import sprite.ImageSprite;
import timer.DelayTimer;

/**
 * The main menu: the play button shows the loading scene and then the picture board, the options
 * button opens the options dialog. selectedOptions holds the ticked options of that dialog.
 */
public final class OptionsScene extends BaseScene {
	/**
	 * Holds the boxed Integer indices of ticked dialog entries, written by SoundChoiceListener; it
	 * must be non-null before the first tick arrives.
	 */
	public ArrayList selectedOptions;

	@Override
	public final void createScene() {
		attachChild(new OptionsSceneLayer(this, resources.background, bufferManager));

		ImageSprite playButton = new ImageSprite(240.0F, 460.0F, resources.playButton, bufferManager) {
			@Override
			public final boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) {
				// Only the press acts, but true is returned for every action, so moves and
				// releases over the button are consumed as well.
				if (pEvent.action == MotionEvent.ACTION_DOWN) {
					SceneManager manager = SceneManager.INSTANCE;
					manager.setScene(manager.optionsScene);
					engine.registerUpdateHandler(new DelayTimer(0.1F, new MenuLoader(manager, engine)));
				}
				return true;
			}
		};
		ImageSprite optionsButton = new ImageSprite(240.0F, 340.0F, resources.optionsButton, bufferManager) {
			@Override
			public final boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) {
				if (pEvent.action == MotionEvent.ACTION_DOWN) {
					// Dialogs belong to the Android UI thread, so the shower is posted there
					// instead of being run inside the touch.
					activity.runOnUiThread(new OptionsDialogShower(OptionsScene.this));
				}
				return true;
			}
		};
		attachChild(playButton);
		attachChild(optionsButton);
		// Scene asks touchAreas from last to first, so where the two buttons overlap,
		// optionsButton is asked before playButton.
		touchAreas.add(playButton);
		touchAreas.add(optionsButton);
	}

	@Override
	public final void onBackKeyPressed() {
		// Back on the main menu leaves the game.
		activity.finish();
	}

	@Override
	public final void disposeScene() {}

	@Override
	public final int getSceneType() {
		return 2;
	}
}
