/*
 * Runnable that shows the options dialog with a single sound checkbox. On the first run it fills
 * scene.selectedOptions from the sound manager, adding option 0 only when master volume is above
 * zero. The checkbox listener and the Ok listener both share that list, and the Ok listener turns
 * it back into a volume.
 */
package app.puzzle;

import android.app.AlertDialog;

import java.util.ArrayList;

public final class OptionsDialogShower implements Runnable {
	public final OptionsScene scene;

	public OptionsDialogShower(OptionsScene pScene) {
		scene = pScene;
	}

	@Override
	public final void run()
	{
		// The null check keeps earlier choices when the dialog is opened again.
		if (scene.selectedOptions == null) {
			scene.selectedOptions = new ArrayList(2);
			boolean b1 = scene.engine.getSoundManager().masterVolume > 0;
			if (b1)
			{
				scene.selectedOptions.add(0);
			}
		}

		// The checked flags come from selectedOptions, so the box reflects the last choice or the
		// current volume.
		AlertDialog levelDialog =
				new AlertDialog.Builder(scene.activity)
						.setTitle("Game Options")
						.setIcon(android.R.drawable.ic_menu_preferences)
						.setCancelable(true)
						.setMultiChoiceItems(new String[] {
								"Enable sounds (Recommended)" },
								new boolean[] { scene.selectedOptions.contains(0),
										scene.selectedOptions.contains(1) },
								new SoundChoiceListener(scene)
						)
						.setPositiveButton(android.R.string.ok,
								new SoundToggleListener(scene)
						)
						.setNegativeButton(android.R.string.cancel,
								new CancelListener(scene)
						)
						.create();
		levelDialog.show();
	}
}
