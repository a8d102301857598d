/*
 * Negative-button handler for the options dialog; it only cancels the dialog, so no volume change
 * is applied.
 */
package app.puzzle;

import android.content.DialogInterface;

public final class CancelListener
		implements DialogInterface.OnClickListener
{
	public CancelListener(OptionsScene optionsScene) {
		this.scene = optionsScene;
	}
	public final OptionsScene scene;

	@Override
	public final void onClick(DialogInterface pDialog, int pWhich)
	{
		pDialog.cancel();
	}
}
