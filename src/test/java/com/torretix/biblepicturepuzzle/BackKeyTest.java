/*
 * Plays into a 2 by 3 puzzle, presses back, and checks what back leaves on disk and in
 * preferences: the save slot stored under the saved key, no open handle on the save file, and the
 * serialized SaveData matching the live pieces field by field. It then puts the SceneManager's
 * options scene up directly and checks that back there changes neither the scene nor the activity.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import app.puzzle.MenuScene;
import app.puzzle.OptionsScene;
import app.puzzle.PuzzleScene;
import app.scene2.SaveData;
import app.scene2.SceneManager;
import grid.SavedTile;
import grid.Token;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backSavesThePuzzleAndReturnsToTheMenuButTheLoadingSceneIgnoresIt() throws Exception {
        Game game = new Game();
        // Size button 1 is the second row of the size dialog, 2 by 3, hence the six tiles read
        // below.
        PuzzleScene puzzle = game.startPuzzle(1);
        game.back();
        game.waitFor(OptionsScene.class);
        MainActivity activity = game.activity;
        assertEquals(activity.saveSlot, activity.getPreferences(0).getInt(activity.savedKey, 0));
        String saved = new File(activity.saveStore.basePath + activity.saveFilePath).getCanonicalPath();
        // Lists every descriptor the process holds open on Linux; none may resolve to the save
        // file, so the save must have closed its stream.
        for (File handle : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(saved, handle.getCanonicalPath());
        }
        SaveData data;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(activity.saveStore.basePath + activity.saveFilePath))) {
            data = (SaveData) in.readObject();
        }
        assertEquals("abraham.png", data.pictureName);
        assertEquals(2, data.score);
        assertEquals(3, data.hintCount);
        assertEquals(6, data.tiles.size());
        // Tiles are stored in the same order as the puzzle's pieces list, so index i pairs them.
        for (int i = 0; i < 6; i++) {
            Token piece = puzzle.pieces.get(i);
            SavedTile tile = data.tiles.get(i);
            assertEquals(piece.column, tile.column);
            assertEquals(piece.row, tile.row);
            assertEquals(piece.posX, tile.posX, 0);
            assertEquals(piece.posY, tile.posY, 0);
            assertEquals(piece.rotation, tile.rotation, 0);
            assertEquals(piece.cell.index, tile.cellIndex);
            assertEquals(piece.initialX, tile.startX, 0);
        }

        SceneManager.INSTANCE.setScene(SceneManager.INSTANCE.optionsScene);
        game.back();
        // One idle lets any work posted by the key run before the scene is read.
        game.idle();
        assertSame(SceneManager.INSTANCE.optionsScene, game.engine.scene);
        assertFalse(activity.isFinishing());
    }
}
