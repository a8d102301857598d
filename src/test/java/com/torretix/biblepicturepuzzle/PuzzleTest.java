/*
 * Starts a 3 by 4 puzzle from the first picture and checks how it is cut and laid out: twelve
 * slices from the puzzle picture's texture, each on its own cell with a quarter-turn rotation, at
 * least one moved or turned from its start, plus the banner shown and enabled and the How to play
 * dialog up.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;

import app.puzzle.PuzzleScene;
import app.scene2.GameResources;
import grid.Cell;
import grid.Token;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    @Test
    public void sizeButtonCutsShufflesAndTurnsTheSlices() {
        Game game = new Game();
        // Size button 3 is the fourth row, 3 by 4, hence three columns, four rows and twelve
        // slices.
        PuzzleScene puzzle = game.startPuzzle(3);
        game.idle();
        assertEquals("abraham.png", puzzle.pictureName);
        assertEquals(3, puzzle.columns);
        assertEquals(4, puzzle.rows);
        assertEquals(12, puzzle.pieces.size());
        assertTrue(game.engine.textureManager.loaded.contains(GameResources.INSTANCE.gameAtlas));
        boolean scrambled = false;
        HashSet<Cell> cells = new HashSet<>();
        // The pieces are read while holding the engine's lock.
        synchronized (game.engine) {
            for (Token piece : puzzle.pieces) {
                // Three columns of 160 span the 480-wide scene.
                assertEquals(160, piece.region.width, 0);
                assertSame(GameResources.INSTANCE.puzzlePicture.texture, piece.region.texture);
                assertEquals(piece.cell.posX, piece.posX, 0);
                assertEquals(piece.cell.posY, piece.posY, 0);
                assertTrue(piece.rotation % 90 == 0);
                // One piece off its start or turned is enough; a shuffle that left all twelve
                // untouched fails the check below.
                scrambled |= piece.posX != piece.initialX || piece.posY != piece.initialY || piece.rotation != 0;
                cells.add(piece.cell);
            }
        }
        assertTrue(scrambled);
        // Twelve distinct cells means no two slices share one.
        assertEquals(12, cells.size());
        assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
        assertTrue(game.activity.adView.isEnabled());
        assertEquals("How to play", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
