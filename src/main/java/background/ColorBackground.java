/*
 * Wraps one RgbaColor and clears the GL colour buffer to it.
 */
package background;

import android.opengl.GLES20;

import color.RgbaColor;

/**
 * Clears the frame to one colour before the scene is drawn.
 */
public final class ColorBackground {
    public final RgbaColor color;

    public ColorBackground(RgbaColor color) {
        this.color = color;
    }

    public final void draw() {
        // The clear colour must be set before glClear; only colour is cleared, and depth is left
        // as it was.
        GLES20.glClearColor(color.red, color.green, color.blue, color.alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
