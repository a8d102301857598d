/*
 * Menu scene: a flat background colour, a backdrop image centred at (240, 400) and a progress-tile
 * sprite drawn on top of it.
 */
package app.puzzle;

import background.ColorBackground;
import color.RgbaColor;
import scenes.BaseScene;
import sprite.ImageSprite;
import sprite.RegionSprite;

public final class MenuScene extends BaseScene {
	@Override
	public final void createScene() {
		background = new ColorBackground(RgbaColor.BACKGROUND);

		menuButton = new RegionSprite(resources.progressTiles, bufferManager)
		{

		};

		int x = 240;
		int y = 400;
		// Add the base layer
		attachChild(new ImageSprite(x, y, resources.background, bufferManager));
		// Add the menu on top of it
		attachChild(menuButton);
	}

	public RegionSprite menuButton;

	/**
	 * The back key is ignored while this scene is shown.
	 */
	@Override
	public final void onBackKeyPressed() {
		return;
	}

	@Override
	public final void disposeScene() {

	}

	@Override
	public final int getSceneType() {
		return 4;
	}
}
