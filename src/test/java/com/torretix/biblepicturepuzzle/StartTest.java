/*
 * Launches the game and checks the startup wiring. The engine is a frame limiter with a live
 * thread. The GameResources singleton holds the same engine, activity, camera and buffer manager.
 * The splash is the first scene, and the atlas loader's texture is loaded. The test then waits for
 * the options scene, which must be the scene manager's category scene. Finally it drives the
 * activity through pause, stop and destroy with process exit blocked, so the banner teardown can
 * still be checked.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.puzzle.OptionsScene;
import app.puzzle.SplashScene;
import app.scene2.GameResources;
import app.scene2.SceneManager;
import framerate.FrameLimiter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenMainMenuWithTheEngineRunning() {
        Game game = new Game();
        GameResources resources = GameResources.INSTANCE;
        assertTrue(game.engine instanceof FrameLimiter);
        assertTrue(game.engine.thread.isAlive());
        assertFalse(game.activity.isFinishing());
        assertSame(game.engine, resources.engine);
        assertSame(game.activity, resources.activity);
        assertSame(game.engine.camera, resources.camera);
        assertSame(game.engine.bufferManager, resources.bufferManager);
        // A camera top of 800 and a sprite width of 480 pin the portrait size the game lays out
        // for.
        assertEquals(800, resources.camera.yMax, 0);
        assertTrue(SceneManager.INSTANCE.startScene instanceof SplashScene);
        assertEquals(480, resources.sprite.width, 0);
        assertTrue(game.engine.textureManager.loaded.contains(resources.textureAtlasLoader));
        // The banner lies over the render view, off until a puzzle is built; the interstitial is loaded.
        assertSame(game.activity.renderView.getParent(), game.activity.adView.getParent());
        assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
        assertFalse(game.activity.adView.isEnabled());
        assertNotNull(game.activity.interstitialAd);

        OptionsScene menu = game.waitFor(OptionsScene.class);
        assertSame(SceneManager.INSTANCE.categoryScene, menu);
        assertEquals(2, menu.touchAreas.size());

        // onDestroy destroys the banner, then ends the process: the exit is held back here.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException();
                }
            }
        });
        try {
            // The lifecycle runs pause, stop, destroy in Android's order. The catch swallows the
            // blocked exit, and finally removes the manager whatever destroy throws.
            game.controller.pause().stop().destroy();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // Reaching this line depends on the exit having become an exception, and it shows the
        // banner was destroyed before the exit was tried.
        assertTrue(game.activity.adView.destroyed);
    }
}
