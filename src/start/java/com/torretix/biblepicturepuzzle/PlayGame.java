/*
 * Takes the real activity through its lifecycle under Robolectric, then loops until the time is
 * up. Each pass runs the main looper's pending work, reports scene or dialog changes found by
 * reference comparison, and sleeps 50 ms.
 */
package com.torretix.biblepicturepuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test; left out of the test run): launches MainActivity as Android does, with
 * Robolectric standing in for the device, lets the game run for -Dseconds (default 10), and prints
 * each scene it switches to and each dialog that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() throws InterruptedException {
        // A value that is not a whole number makes parseLong throw before the activity is built.
        long seconds = Long.parseLong(System.getProperty("seconds", "10"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible().windowFocusChanged(true).get();
        Object scene = null;
        Dialog dialog = null;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper is what lets work posted to the main thread run at all under
            // Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.engine.scene != scene) {
                scene = activity.engine.scene;
                System.out.println("scene: " + (scene == null ? "none" : scene.getClass().getSimpleName()));
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // Only the latest dialog is compared, so two dialogs opened within one pass print only
            // once.
            if (latest != dialog) {
                dialog = latest;
                // Titles are read only from an AlertDialog; any other dialog prints as having no
                // title.
                CharSequence title = latest instanceof AlertDialog ? shadowOf((AlertDialog) latest).getTitle() : null;
                System.out.println("dialog: " + (title == null || title.length() == 0 ? "(no title)" : title));
            }
            Thread.sleep(50);
        }
    }
}
