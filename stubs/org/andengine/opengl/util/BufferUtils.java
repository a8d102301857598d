// Stand-in for the 2D engine library's BufferUtils (no registry here serves it): not the real
// library. Direct byte buffers, which the garbage collector frees.
package org.andengine.opengl.util;

import java.nio.ByteBuffer;

public final class BufferUtils {
    public static ByteBuffer allocateDirectByteBuffer(int capacity) {
        return ByteBuffer.allocateDirect(capacity);
    }

    /** Clears the buffer; its memory goes once nothing holds it. */
    public static void freeDirectByteBuffer(ByteBuffer buffer) {
        buffer.clear();
    }
}
