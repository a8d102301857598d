/*
 * Plays a 2 by 2 puzzle through the render view: a tap turns a slice a quarter turn, a drag onto
 * another slot swaps the two slices, and solving it plays the win sound and, after 15 s of game
 * time, shows the win overlay. The overlay's first child restarts the same puzzle and its second
 * returns to the menu; the test winds SceneManager's last switch time back to make the
 * interstitial due.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.puzzle.OptionsScene;
import app.puzzle.PuzzleScene;
import app.scene2.GameResources;
import app.scene2.SceneManager;
import grid.Cell;
import grid.Token;
import interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Set by the test before drag or solve are used, as both send touches through it.
     */
    Game game;

    /** Presses the piece, drags it in small steps to the point and lets go there. */
    void drag(Token piece, float x, float y) {
        float fromX = piece.posX;
        float fromY = piece.posY;
        game.touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // Thirteen moves on a straight line; from (100, 200) to (230, 200), step 1 is at x 110 and
        // step 13 at 230, so the last move lands on the target before the release.
        for (int step = 1; step <= 13; step++) {
            game.touch(MotionEvent.ACTION_MOVE, fromX + (x - fromX) * step / 13, fromY + (y - fromY) * step / 13);
        }
        game.touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Solves a 2 by 2 puzzle as a player would: each slice dragged home along the sides, then turned upright. */
    void solve(PuzzleScene puzzle) {
        for (int home = 0; home < puzzle.slots.size(); home++) {
            Cell cell = (Cell) puzzle.slots.get(home);
            Token piece = null;
            for (Token candidate : puzzle.pieces) {
                // The home piece is the one whose starting position is this slot's position.
                if (candidate.initialX == cell.posX && candidate.initialY == cell.posY) {
                    piece = candidate;
                }
            }
            // A piece off in both x and y is first dragged to an intermediate slot so each drag
            // runs along a side: slot 1 for home 0, slot 3 otherwise.
            if (piece.posX != cell.posX && piece.posY != cell.posY) {
                Cell corner = (Cell) puzzle.slots.get(home == 0 ? 1 : 3);
                drag(piece, corner.posX, corner.posY);
            }
            if (piece.cell != cell) {
                drag(piece, cell.posX, cell.posY);
            }
            // Each tap adds 90 degrees, so at most three taps bring a slice upright.
            while (piece.rotation % 360 != 0) {
                game.tap(piece);
            }
        }
    }

    @Test
    public void turningAndSwappingSlicesWinsAndTheOverlayOffersRetryAndMenu() throws Exception {
        game = new Game();
        PuzzleScene puzzle = game.startPuzzle(0);
        game.idle();
        GameResources resources = GameResources.INSTANCE;
        assertEquals(4, puzzle.pieces.size());

        Token piece = puzzle.pieces.get(0);
        Cell cell = piece.cell;
        float rotation = piece.rotation;
        // A press 30 units right of the piece's position still hits it, and the press alone plays
        // the click sound.
        game.touch(MotionEvent.ACTION_DOWN, piece.posX + 30, piece.posY);
        assertTrue(resources.clickSound.streamId != 0);
        game.touch(MotionEvent.ACTION_UP, piece.posX + 30, piece.posY);
        assertEquals(rotation + 90, piece.rotation, 0);
        // A tap turns the slice in place; its position stays its cell's.
        assertEquals(cell.posX, piece.posX, 0);

        // On this 2 by 2 board XOR with 2 maps index 0 to 2 and 1 to 3 and back, so it always
        // picks a different slot.
        Cell other = (Cell) puzzle.slots.get(cell.index ^ 2);
        Token displaced = other.currentToken;
        drag(piece, other.posX, other.posY);
        assertSame(other, piece.cell);
        assertEquals(rotation + 90, piece.rotation, 0);
        // The displaced slice takes the dragged slice's old cell, and the drag keeps the turn
        // already made.
        assertSame(cell, displaced.cell);
        assertEquals(cell.posY, displaced.posY, 0);
        // Modifier lists belong to the engine, so the count is read while holding its lock.
        synchronized (game.engine) {
            assertEquals(1, displaced.modifiers.size());
        }

        solve(puzzle);
        assertTrue(puzzle.solved);
        assertTrue(resources.winSound.streamId != 0);
        assertSame(puzzle, puzzle.pieceLayer.parent);
        assertEquals(5, puzzle.pieceLayer.childEntities.size());
        game.tap(piece);
        // Once solved, a tap no longer turns a slice.
        assertEquals(0, piece.rotation % 360, 0);
        assertNull(puzzle.childScene);
        // The overlay waits for 15 s of game time, delivered here in one tick.
        game.pass(15);
        assertSame(puzzle.winOverlay, puzzle.childScene);

        // Retry, with the interstitial's five minutes passed: the same puzzle again, with the ad.
        InterstitialAd ad = game.activity.interstitialAd;
        // Moves the last switch back 301 s in nanoseconds, past the five minutes; the L keeps 301
        // × 10^9 in long arithmetic, as it would overflow an int.
        SceneManager.INSTANCE.lastSwitchTime -= 301 * 1000000000L;
        game.tap(puzzle.winOverlay.children.get(0));
        PuzzleScene again = game.waitFor(PuzzleScene.class);
        // waitFor can still see the solved puzzle, which is also a PuzzleScene, so the wait goes
        // on until a different one is current.
        game.waitUntil(() -> again != puzzle);
        game.idle();
        assertEquals(1, ad.shows);
        // Once shown, the activity's interstitial is cleared.
        assertNull(game.activity.interstitialAd);
        assertEquals(puzzle.pictureName, again.pictureName);
        assertEquals(2, again.columns);
        assertFalse(again.solved);

        // The ad was closed when shown: past a further 420 s, the menu shows nothing more.
        solve(again);
        game.pass(15);
        SceneManager.INSTANCE.lastSwitchTime -= 421 * 1000000000L;
        game.tap(again.winOverlay.children.get(1));
        game.waitFor(OptionsScene.class);
        game.idle();
        assertEquals(1, ad.shows);
    }
}
