/*
 * Size-choice scene: it draws a backdrop, then shows a dialog holding a table with one button per
 * sizeLabels entry. Each button carries its label as a tag and a SizeButtonListener. That listener
 * parses the label, starts the puzzle for pictureName, and cancels sizeDialog. The views and the
 * dialog are built inside runOnUiThread, and the worker thread only posts that work. Back returns
 * to the menu.
 */
package app.puzzle;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.scene2.SceneManager;
import scenes.BaseScene;

public final class SizeSelectScene extends BaseScene {
    /**
     * The picture chosen earlier; the button listener passes it on to the game scene.
     */
    public String pictureName;
    /**
     * Stays null until the UI-thread task creates it, which is why the listener checks for null
     * before cancelling.
     */
    public AlertDialog sizeDialog;
    // The different size options
    public String[] sizeLabels = {
            "2 by 2", "2 by 3", "3 by 3",
            "3 by 4", "4 by 4", "4 by 5",
            "4 by 6", "5 by 5", "5 by 6",
            "5 by 7",
    };

    public SizeSelectScene(String pictureName) {
        this.pictureName = pictureName;
    }

    @Override
    public final void createScene() {
        // Draw the background layer
        attachChild(new SizeSelectLayer(this, resources.background, bufferManager));
        
        // The thread only posts a task to the UI thread, where Android views and dialogs have to
        // be created.
        new Thread() {
            @Override
            public void run()
            {
                SizeSelectScene.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TableLayout mamTL = new TableLayout(SizeSelectScene.this.activity);

                        String[] labels = sizeLabels;

                        // 1) Set the layout parameters of the table
                        TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(4, 1);
                        mamTL.setLayoutParams(tlp);

                        // 2) Set the padding of this
                        mamTL.setPadding(1, 1, 1, 1);

                        // Now add each item to here..
                        int columnPerRow = 1;
                        // The row collects buttons until the row test below passes; it is then
                        // added to the table and replaced with a fresh one.
                        TableRow mTR = new TableRow(SizeSelectScene.this.activity);

                        for (int a = 0; a < labels.length; ++a) {
                            // Create a button and add information and add it to the row
                            Button mButton = new Button(SizeSelectScene.this.activity);
                            mButton.setText(labels[a]);
                            // The tag holds the label text that SizeButtonListener splits into
                            // columns and rows.
                            mButton.setTag(labels[a]);
                            mButton.setOnClickListener(new SizeButtonListener(
                                    SizeSelectScene.this));

                            // Add the buttons to the layouts
                            mTR.addView(mButton);
                            mTR.setBackgroundColor(
                                    Color.parseColor("#3498db"));
                            mTR.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                            // Start a new row after every columnPerRow buttons
                            // and after the last one
                            if ((a + 1) % columnPerRow == 0
                                || a == (labels.length - 1)) {
                                // With columnPerRow at 1, the test passes for every a, so each of
                                // the ten buttons gets its own row; the fresh row made after the
                                // last button is never added.
                                mamTL.addView(mTR);
                                mTR = new TableRow(SizeSelectScene.this.activity);
                            }
                        }

                        AlertDialog.Builder descBuilder = new AlertDialog.Builder(SizeSelectScene.this.activity);
                        descBuilder.setView(mamTL);
                        // The dialog is stored before show so the button listener can cancel it.
                        // Since back and outside touches cannot cancel it, a size button is the
                        // way to close it.
                        sizeDialog = descBuilder.create();
                        sizeDialog.setCancelable(false);
                        sizeDialog.setCanceledOnTouchOutside(false);
                        sizeDialog.show();
                    }
                });
            }
        }.start();
    }

    @Override
    public final void disposeScene() {}

    @Override
    public final void onBackKeyPressed() {
        // Leaves for the menu without starting a puzzle.
        SceneManager.INSTANCE.showMenu(engine, false);
    }

    @Override
    public final int getSceneType() {
        return 6;
    }
}
