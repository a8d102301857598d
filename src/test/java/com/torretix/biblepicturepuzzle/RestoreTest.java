/*
 * Writes a serialized save of a two-by-two puzzle into the game's folder on external storage and
 * sets the preference flag for a saved puzzle. It then launches the game and checks that the
 * puzzle scene rebuilds every piece from that save. Each piece is matched back to its saved tile
 * by column and row. It must sit in the saved cell, be that cell's current token, and keep the
 * saved position, rotation and start X. Piece state is read inside a block synchronized on the
 * engine.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import app.puzzle.PuzzleScene;
import app.scene2.SaveData;
import grid.Cell;
import grid.SavedTile;
import grid.Token;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    @Test
    public void savedPuzzleIsRebuiltAtTheNextLaunch() throws Exception {
        SaveData data = new SaveData();
        data.pictureName = "sower.png";
        data.score = 2;
        data.hintCount = 2;
        for (int column = 0; column < 2; column++) {
            for (int row = 0; row < 2; row++) {
                SavedTile tile = new SavedTile();
                tile.column = column;
                tile.row = row;
                // Cells are handed out in reverse of tile order, so no tile gets its own cell:
                // column 0 row 1 gives 3 - 1 = 2, and column 1 row 1 gives 0.
                tile.cellIndex = 3 - (column * 2 + row);
                // Positions are mirrored as well: column 0 is saved at X 360 but starts at X 120,
                // so a restore that used start coordinates would fail the posX check.
                tile.posX = (1 - column) * 240 + 120;
                tile.posY = 600 - (1 - row) * 240;
                tile.startX = column * 240 + 120;
                tile.startY = 600 - row * 240;
                // Rotation grows with column plus row, giving 0, 90, 90 and 180 degrees across the
                // four tiles.
                tile.rotation = 90 * (column + row);
                data.tiles.add(tile);
            }
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "com.example.biblepicturepuzzle");
        folder.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, "data.ts")))) {
            out.writeObject(data);
        }
        // The flag goes into the "MainActivity" preferences with commit, which writes
        // synchronously, so it is stored before the game is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putInt("puzzle_saved", 1).commit();

        Game game = new Game();
        PuzzleScene puzzle = game.waitFor(PuzzleScene.class);
        assertTrue(puzzle.restoring);
        assertEquals("sower.png", puzzle.pictureName);
        assertEquals(4, puzzle.pieces.size());
        synchronized (game.engine) {
            for (Token piece : puzzle.pieces) {
                // The index column * 2 + row follows the order the nested loops added tiles, so
                // column 1 row 0 is entry 2.
                SavedTile tile = data.tiles.get(piece.column * 2 + piece.row);
                assertSame(puzzle.slots.get(tile.cellIndex), piece.cell);
                assertSame(piece, ((Cell) puzzle.slots.get(tile.cellIndex)).currentToken);
                assertEquals(tile.posX, piece.posX, 0);
                assertEquals(tile.posY, piece.posY, 0);
                assertEquals(tile.rotation, piece.rotation, 0);
                assertEquals(tile.startX, piece.initialX, 0);
            }
        }
    }
}
