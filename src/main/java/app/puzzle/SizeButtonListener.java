/*
 * Click handler for the size buttons. It reads a tag such as "3 by 4", parses 3 columns and 4
 * rows, and starts that puzzle for the scene's picture before cancelling the size dialog.
 */
package app.puzzle;

import android.app.Dialog;
import android.view.View;

import app.scene2.SceneManager;

public final class SizeButtonListener implements View.OnClickListener {
	public final SizeSelectScene sizeScene;

	public SizeButtonListener(SizeSelectScene sizeSelectScene)
	{
		sizeScene = sizeSelectScene;
	}

	@Override
	public final void onClick(View pView)
	{
		String smodePhrase = (String) pView.getTag();
		// split takes a regex; "by" matches only the separator, and trim drops the spaces around
		// it.
		String[] stringItems = smodePhrase.split("by");

		// Now convert
		int columnCount = Integer.parseInt(stringItems[0].trim());
		int rowCount = Integer.parseInt(stringItems[1].trim());
		SceneManager.INSTANCE.switchToGameScene(
				sizeScene.engine, sizeScene.pictureName, columnCount, rowCount, false);
		Dialog dialog = sizeScene.sizeDialog;
		if (dialog != null)
			dialog.cancel();
	}
}
