/*
 * Touchable thumbnail for one picture. A press switches to the scene held in manager.optionsScene,
 * stops the background music if it is loaded, and registers a 0.1 DelayTimer whose TextSceneLoader
 * receives this tile's picture name.
 */
package app.puzzle;

import android.view.MotionEvent;

import app.scene2.GameResources;
import app.scene2.TextSceneLoader;
import app.scene2.SceneManager;
import buffer.BufferManager;
import engine.Engine;
import input.TouchEvent;
import media.MusicTrack;
import sprite.ImageSprite;
import texture.TextureRegion;
import timer.DelayTimer;

public final class PictureTile extends ImageSprite
{
	public final String pictureName;
	public final PictureSelectScene scene;

	@Override
	public final boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		boolean zTouchHandled = false;
		// Only the press reacts. Moving or lifting the finger does nothing here.
		boolean pressed = pAreaTouchEvent.action == MotionEvent.ACTION_DOWN;
		if (pressed)
		{
			SceneManager manager = SceneManager.INSTANCE;
			Engine engine = scene.engine;
			String name = this.pictureName;
			// The scene switch happens before the timer is registered, so the load runs only after
			// the new scene is in place.
			manager.setScene(manager.optionsScene);
			MusicTrack music = GameResources.INSTANCE.backgroundMusic;
			// The music may not be loaded, hence the null check before stopping it.
			if (music != null)
			{
				music.stop();
			}
			// Load the picture shortly after the loading scene is shown
			engine.registerUpdateHandler(new DelayTimer(0.1F, new TextSceneLoader(manager, engine, name)));
		}
		// The result stays false even on a press, so the touch is never reported as handled.
		return zTouchHandled;
	}

	public PictureTile(PictureSelectScene pScene, float pX, float pY, TextureRegion pTexture, BufferManager drawer, String pictureName)
	{
		super(pX, pY, pTexture, drawer);
		this.scene = pScene;
		this.pictureName = pictureName;
	}
}
