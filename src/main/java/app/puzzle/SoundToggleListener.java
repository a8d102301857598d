/*
 * Ok handler for the options dialog: it sets master volume to 0.7 when option 0, the sound
 * checkbox, is in selectedOptions, and to 0 otherwise.
 */
package app.puzzle;

import android.content.DialogInterface;

public final class SoundToggleListener implements DialogInterface.OnClickListener {
	public SoundToggleListener(OptionsScene optionsScene) {
		this.scene = optionsScene;
	}
	public final OptionsScene scene;

	@Override
	public final void onClick(DialogInterface pDialog, int pWhich)
	{
		if (scene.selectedOptions.contains(0)) {
			scene.activity.engine.getSoundManager().setMasterVolume(.7F);
		} else {
			scene.activity.engine.getSoundManager().setMasterVolume(0);
		}
	}
}
