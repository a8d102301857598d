/*
 * Drives the real MainActivity through Robolectric as a player would: builds it through its full
 * start-up, then offers taps in scene coordinates, the back key, direct ticks of game time, and
 * waits that poll the engine's current scene. Every wait idles the main looper and then reads the
 * engine while holding its monitor; tests call waitFor or startPuzzle before reaching into scene
 * objects.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.puzzle.OptionsScene;
import app.puzzle.PictureSelectScene;
import app.puzzle.PuzzleScene;
import app.puzzle.SizeSelectScene;
import engine.Engine;
import shapes.Box;

/** Launches the game as Android does and plays it as a player would: touches, back key, waits. */
final class Game {
    /**
     * Kept so tests can drive later lifecycle steps such as pause and resume.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    final MainActivity activity;
    final Engine engine;

    Game() {
        // The lifecycle steps run in the order Android gives them, window focus last, as a shown
        // activity receives it.
        activity = controller.create().start().resume().visible().windowFocusChanged(true).get();
        engine = activity.engine;
        idle();
    }

    void idle() {
        // Long enough for a frame, so a shown dialog is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 20 seconds; past it the test fails naming the scene it was
        // stuck on.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            // The condition reads engine state, so it is checked while holding the engine's
            // monitor.
            synchronized (engine) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; scene " + engine.scene);
            }
            try {
                // A real sleep lets threads other than the main looper make progress between
                // polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    <T> T waitFor(Class<T> sceneClass) {
        waitUntil(() -> sceneClass.isInstance(engine.scene));
        return sceneClass.cast(engine.scene);
    }

    /** A touch at a point of the 480x800 scene, on the render view. */
    void touch(int action, float x, float y) {
        // Scene y grows upward and view y downward, so y is flipped: on an 800-pixel-high view,
        // scene y 600 becomes (800 - 600) / 800 * 800 = 200, and scene x 240 on a 960-wide view
        // becomes 480.
        float px = x / 480 * activity.renderView.getWidth();
        float py = (800 - y) / 800 * activity.renderView.getHeight();
        // Sent straight to the render view on the test thread, with event times and meta state of
        // 0.
        activity.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
    }

    void tap(Box box) {
        // Down then up at the box's own position, with no move in between.
        touch(MotionEvent.ACTION_DOWN, box.posX, box.posY);
        touch(MotionEvent.ACTION_UP, box.posX, box.posY);
    }

    /** From the main menu: play, the first picture, then the size button "columns by rows". */
    PuzzleScene startPuzzle(int sizeButton) {
        // Touch area 0 of the options scene is the play entry, and area 0 of the picture board is
        // the first picture.
        tap(waitFor(OptionsScene.class).touchAreas.get(0));
        tap(waitFor(PictureSelectScene.class).touchAreas.get(0));
        SizeSelectScene sizes = waitFor(SizeSelectScene.class);
        // The dialog shows some time after the size scene becomes current, so its buttons are read
        // only once it is showing.
        waitUntil(() -> sizes.sizeDialog != null && sizes.sizeDialog.isShowing());
        // The custom view's first child holds one row per size; sizeButton 0 is 2 by 2, 1 is 2 by
        // 3, 3 is 3 by 4.
        TableLayout table = (TableLayout) ((ViewGroup) sizes.sizeDialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((TableRow) table.getChildAt(sizeButton)).getChildAt(0).performClick();
        return waitFor(PuzzleScene.class);
    }

    void back() {
        // Only a key-down is dispatched, with no matching key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Lets the given seconds of game time pass in one tick. */
    void pass(float seconds) throws InterruptedException {
        // Seconds become nanoseconds, so 15 passes 15,000,000,000; the tick runs at once on the
        // calling thread.
        engine.onTickUpdate((long) (seconds * 1e9));
    }
}
