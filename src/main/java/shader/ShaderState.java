/*
 * Activates a GL program and describes the bound vertex buffer's interleaved floats to it.
 */
package shader;

import android.opengl.GLES20;

import app.render.GlStateCache;
import gl.buffer.VertexAttributes;

/**
 * The shader program that draws with the bound vertex buffer.
 */
public final class ShaderState {
    public int programId;

    /** Uses the program and points its attributes into the bound buffer. */
    public final void bind(GlStateCache glState, VertexAttributes attributes) {
        GLES20.glUseProgram(programId);
        int offset = 0;
        for (int i = 0; i < attributes.sizes.length; i++) {
            // Offsets are in bytes and the buffer must already be bound; sizes {2, 2} with stride
            // 16 put attribute 0 at 0 and attribute 1 at 8.
            GLES20.glVertexAttribPointer(i, attributes.sizes[i], GLES20.GL_FLOAT, false, attributes.stride, offset);
            offset += attributes.sizes[i] * 4;
        }
    }

    /** Stops using the program. */
    public final void unbind() {
        // Program 0 leaves no program in use.
        GLES20.glUseProgram(0);
    }
}
