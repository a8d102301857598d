/*
 * Mirrors each tick of a multi-choice dialog into the options scene's selectedOptions, keeping
 * each index at most once.
 */
package app.puzzle;

import android.content.DialogInterface;

/**
 * Keeps the options scene's selected options in step with the ticks of the options dialog.
 */
public final class SoundChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	public final OptionsScene scene;

	public SoundChoiceListener(OptionsScene optionsScene) {
		this.scene = optionsScene;
	}

	@Override
	public final void onClick(DialogInterface pDialog, int pWhich, boolean pChecked) {
		if (pChecked) {
			if (!scene.selectedOptions.contains(pWhich)) {
				scene.selectedOptions.add(pWhich);
			}
		} else {
			// Boxing matters here: remove(pWhich) with an int would drop the element at that
			// position, not the value.
			scene.selectedOptions.remove(Integer.valueOf(pWhich));
		}
	}
}
