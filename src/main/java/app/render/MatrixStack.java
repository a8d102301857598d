package app.render;

import android.opengl.Matrix;

import exception.BaseException;

/**
 * The 512 floats hold 32 column-major 4x4 matrices. offset points at the current one and always
 * moves in steps of 16.
 */
public final class MatrixStack {
    public final float[] stack;
    public int offset = 0;

    public final float[] scratch = new float[32];

    public MatrixStack() {
        stack = new float[512];

        Matrix.setIdentityM(stack, offset);
    }

    // Copies the top matrix into the next slot and makes that slot current.
    public final void push() {
        // Pushes are allowed while offset is at most 480, so the push onto slot 496 is the last
        // one that fits.
        if (offset + 16 < stack.length) {
            System.arraycopy(stack, offset, stack, offset + 16, 16);
            offset += 16;
        } else throw new StackOverflow();
    }

    // Multiplies the current matrix by a rotation around the z axis.
    public final void rotate(final float angle) {
        Matrix.setRotateM(this.scratch, 0, angle, 0, 0, 1);
        // multiplyMM must not write over its own inputs, so the current matrix is copied to
        // scratch[16..31] first. The result is current × rotation.
        System.arraycopy(stack, offset, scratch, 16, 16);
        Matrix.multiplyMM(stack, offset, scratch, 16, scratch, 0);
    }

    public static final class StackError extends BaseException {
    }

    public static final class StackOverflow extends BaseException {
    }
}
