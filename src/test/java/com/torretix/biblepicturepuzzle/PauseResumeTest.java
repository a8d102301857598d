/*
 * Checks that pausing mid-puzzle pauses the scene, writes the save file and stores 1 under the
 * saved key, that resuming unpauses the scene, and that pausing with the puzzle solved stores 0
 * instead.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.puzzle.PuzzleScene;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void pauseStopsTheSceneAndSavesResumeGoesOn() {
        Game game = new Game();
        PuzzleScene puzzle = game.startPuzzle(0);
        MainActivity activity = game.activity;
        File saved = new File(activity.saveStore.basePath + activity.saveFilePath);
        // No save file exists until the first pause writes it.
        assertFalse(saved.exists());
        game.controller.pause();
        assertTrue(puzzle.paused);
        assertTrue(saved.exists());
        assertEquals(1, activity.getPreferences(0).getInt(activity.savedKey, 0));
        game.controller.resume();
        assertFalse(puzzle.paused);

        // Marking the puzzle solved is enough for the next pause to store 0 rather than 1.
        puzzle.solved = true;
        game.controller.pause();
        assertEquals(0, activity.getPreferences(0).getInt(activity.savedKey, 0));
    }
}
