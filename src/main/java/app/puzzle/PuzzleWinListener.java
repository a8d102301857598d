/*
 * Timer callback that opens the win overlay as the puzzle scene's child scene; PuzzlePiece
 * schedules it with a 15 DelayTimer once the puzzle is solved.
 */
package app.puzzle;

import timer.DelayTimer;
import timer.TimerCallback;

public final class PuzzleWinListener implements TimerCallback {
	public final PuzzleScene scene;

	public PuzzleWinListener(PuzzleScene pScene)
	{
		scene = pScene;
	}
	@Override
	public final void onTimePassed(DelayTimer mTimerHandler) {
		scene.setChildScene(scene.winOverlay);
	}
}
