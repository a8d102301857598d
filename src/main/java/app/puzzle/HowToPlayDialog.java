/*
 * Runnable that builds and shows the instructions dialog on the scene's activity. PuzzleScene
 * posts it with runOnUiThread because Android dialogs must be created on the UI thread.
 */
package app.puzzle;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class HowToPlayDialog implements Runnable {
	public final PuzzleScene scene;

	public HowToPlayDialog(PuzzleScene pScene)
	{
		scene = pScene;
	}

	@Override
	public final void run()
	{
		// With setCancelable(false) the back key cannot dismiss it, so the Ok button is the way
		// out.
		AlertDialog betterDialog =
				new AlertDialog.Builder(scene.activity)
						.setTitle("How to play")
						.setMessage(
								"- Tap to rotate an image slice (picture piece)\n"
										+ "- Drag an image slice to move it to the desired position.\n\n"
										+ "You win when all the pieces are in their right places to form the correct picture."
						)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new HowToPlayOkListener()
						)
						.create();
		betterDialog.show();
	}

	/**
	 * Needs no body because clicking an AlertDialog button already dismisses the dialog.
	 */
	public static final class HowToPlayOkListener implements DialogInterface.OnClickListener {
		// Do nothing
		@Override
		public final void onClick(DialogInterface pDialog, int pWhich) {

		}
	}
}
