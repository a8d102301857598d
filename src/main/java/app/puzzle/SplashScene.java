/*
 * Shows one picture at (240, 400), ignores back and has nothing to dispose.
 */
package app.puzzle;

import scenes.BaseScene;
import sprite.ImageSprite;

/**
 * The first scene: the splash picture over the whole screen.
 */
public final class SplashScene extends BaseScene {
	@Override
	public final void createScene() {
		attachChild(new ImageSprite(240.0F, 400.0F, resources.sprite, bufferManager));
	}

	@Override
	public final void onBackKeyPressed() {
		// The splash ends by itself.
	}

	@Override
	public final void disposeScene() {}

	@Override
	public final int getSceneType() {
		// Type 1 tells this scene apart from the options scene, which returns 2.
		return 1;
	}
}
