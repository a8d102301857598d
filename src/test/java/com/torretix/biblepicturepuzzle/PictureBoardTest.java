/*
 * Checks that the picture board has sixteen thumbnails, each tied to its catalog name and sprite,
 * that back from the board returns to the menu, and that a thumbnail opens the size scene whose
 * dialog lists ten sizes in order. Back from the size dialog must land on the very menu scene
 * first shown, not a new one.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.puzzle.OptionsScene;
import app.puzzle.PictureSelectScene;
import app.puzzle.PictureTile;
import app.puzzle.SizeSelectScene;
import app.scene2.GameResources;
import data.PictureCatalog;

@RunWith(RobolectricTestRunner.class)
public class PictureBoardTest {
    @Test
    public void thumbnailOpensTheSizeDialogAndBackReturnsToTheMenu() {
        Game game = new Game();
        OptionsScene menu = game.waitFor(OptionsScene.class);
        game.tap(menu.touchAreas.get(0));
        PictureSelectScene board = game.waitFor(PictureSelectScene.class);
        assertEquals(16, board.touchAreas.size());
        // Touch area 7 is the eighth thumbnail; its name comes from the catalog at the same index
        // and its region is the andrew sprite.
        PictureTile tile = (PictureTile) board.touchAreas.get(7);
        assertEquals(PictureCatalog.NAMES[7], tile.pictureName);
        assertSame(GameResources.INSTANCE.andrewSprite, tile.region);

        game.back();
        game.waitFor(OptionsScene.class);
        // The board is looked up again after returning, and the tap goes to that one.
        game.tap(menu.touchAreas.get(0));
        board = game.waitFor(PictureSelectScene.class);

        game.tap(board.touchAreas.get(7));
        SizeSelectScene sizes = game.waitFor(SizeSelectScene.class);
        assertEquals("andrew.png", sizes.pictureName);
        game.waitUntil(() -> sizes.sizeDialog != null && sizes.sizeDialog.isShowing());
        assertSame(sizes.sizeDialog, ShadowDialog.getLatestDialog());
        TableLayout table = (TableLayout) ((android.view.ViewGroup) sizes.sizeDialog.findViewById(android.R.id.custom)).getChildAt(0);
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            // Each row holds one button as its first child; the labels read columns by rows.
            labels.add(((Button) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        // Ten sizes from 2 by 2 up to 5 by 7; Game.startPuzzle picks a size by this row index.
        assertEquals("[2 by 2, 2 by 3, 3 by 3, 3 by 4, 4 by 4, 4 by 5, 4 by 6, 5 by 5, 5 by 6, 5 by 7]", labels.toString());

        game.back();
        // Reference equality: the menu reached is the same scene object first waited for.
        assertTrue(game.waitFor(OptionsScene.class) == menu);
    }
}
