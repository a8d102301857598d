/*
 * Walks the main menu: the Game Options dialog sets the master volume, play leads on to the
 * picture board while the loading strip animates, back from the board returns to the menu, and
 * back from the menu finishes the activity.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import app.puzzle.MenuScene;
import app.puzzle.OptionsScene;
import app.puzzle.PictureSelectScene;
import app.scene2.SceneManager;
import sprite.RegionSprite;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Touch area 1 of the menu opens the options dialog; the title check makes sure the latest
     * dialog is that one and not an older one.
     */
    AlertDialog openOptions(Game game, OptionsScene menu) {
        game.tap(menu.touchAreas.get(1));
        game.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game Options", shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void optionsSetTheVolumePlayLoadsTheBoardAndBackLeaves() {
        Game game = new Game();
        OptionsScene menu = game.waitFor(OptionsScene.class);

        AlertDialog dialog = openOptions(game, menu);
        // Item 0 followed by the positive button sets the master volume to 0.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.idle();
        assertEquals(0, game.engine.getSoundManager().masterVolume, 0);
        dialog = openOptions(game, menu);
        shadowOf(dialog).clickOnItem(0);
        // Item 0 followed by the negative button leaves the volume at 0.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game.idle();
        assertEquals(0, game.engine.getSoundManager().masterVolume, 0);
        dialog = openOptions(game, menu);
        // The positive button with no item chosen brings the volume to 0.7.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.idle();
        assertEquals(0.7f, game.engine.getSoundManager().masterVolume, 0);

        game.tap(menu.touchAreas.get(0));
        // Right after the tap the scene may still be a MenuScene on the way or already the picture
        // board, so either is accepted.
        assertTrue(game.engine.scene instanceof MenuScene || game.engine.scene instanceof PictureSelectScene);
        game.waitFor(PictureSelectScene.class);
        // The loading strip steps through its five tiles, 100 ms each, looping.
        RegionSprite strip = SceneManager.INSTANCE.optionsScene.menuButton;
        assertTrue(strip.running);
        ArrayList<Integer> tiles = new ArrayList<>();
        // Reset so the steps below start from tile 0 with no time carried over.
        strip.startFired = true;
        strip.progress = 0;
        for (int i = 0; i < 7; i++) {
            strip.onUpdate(0.1f);
            // Each 0.1 s update is one 100 ms step, so seven steps go 1, 2, 3, 4, wrap to 0, then
            // 1, 2.
            tiles.add(strip.currentTileIndex);
        }
        assertEquals("[1, 2, 3, 4, 0, 1, 2]", tiles.toString());
        // The shown region follows the index: after the last step, tile 2.
        assertTrue(strip.region == SceneManager.INSTANCE.optionsScene.resources.progressTiles.tiles[2]);

        game.back();
        game.waitFor(OptionsScene.class);
        // Back on the options scene finishes the activity, unlike back on the board.
        game.back();
        assertTrue(game.activity.isFinishing());
    }
}
