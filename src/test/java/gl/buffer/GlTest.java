/*
 * Checks the vertex buffer lifecycle against the engine's GL state cache and buffer manager. It
 * also covers the draw-type to usage mapping and the matrix helpers. The test subclass Quad counts
 * upload calls instead of sending data, so each bind shows whether it uploaded. Disposal is
 * deferred: dispose queues the buffer, and the next onDrawFrame deletes it and clears the bound
 * buffer.
 */
package gl.buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.GlStateCache;
import app.render.MatrixStack;
import buffer.BufferManager;
import engine.Engine;
import settings.EngineSettings;
import shader.ShaderState;
import viewport.LayoutHost;

@RunWith(RobolectricTestRunner.class)
public class GlTest {
    static final class Quad extends VertexBufferObject {
        int uploads;

        Quad(BufferManager manager) {
            // Draw type 1 is passed here, which is why usage equals toGlUsage(1) in the check
            // below.
            super(manager, 16, 1, new VertexAttributes(16, 2, 2));
        }

        @Override
        public void upload() {
            uploads++;
        }
    }

    @Test
    public void bufferBindsUploadsWhenDirtyAndIsDeletedOnceDisposed() {
        Engine engine = new Engine(new EngineSettings(new LayoutHost(0, 0, 480, 800)));
        GlStateCache glState = engine.glState;
        Quad quad = new Quad(engine.bufferManager);
        assertEquals(64, quad.buffer.capacity());
        assertEquals(35044, quad.usage);
        quad.bind(glState, new ShaderState());
        // The second bind finds the buffer clean and does not upload again.
        quad.bind(glState, new ShaderState());
        assertEquals(1, quad.uploads);
        assertTrue(quad.isValid());
        assertEquals(quad.bufferId, glState.boundBuffer);
        assertTrue(engine.bufferManager.loadedBuffers.contains(quad));

        // invalidate marks the buffer dirty, so the next bind uploads a second time.
        quad.invalidate();
        assertFalse(quad.isValid());
        quad.bind(glState, new ShaderState());
        assertEquals(2, quad.uploads);

        quad.dispose();
        assertTrue(quad.isDisposed());
        assertTrue(engine.bufferManager.buffersToDelete.contains(quad));
        try {
            // A second dispose throws instead of queueing the buffer twice.
            quad.dispose();
            fail();
        } catch (util.Disposable.AlreadyDisposedException expected) {
        }
        // The frame drains the delete queue, resets the bound buffer to -1 and leaves the buffer
        // invalid.
        engine.onDrawFrame();
        assertFalse(quad.isValid());
        assertEquals(-1, glState.boundBuffer);
        assertTrue(engine.bufferManager.buffersToDelete.isEmpty());
    }

    @Test
    public void drawTypesMapToGlUsagesAndOthersThrow() {
        assertEquals(35044, GlUtils.toGlUsage(1));
        assertEquals(35048, GlUtils.toGlUsage(2));
        assertEquals(35040, GlUtils.toGlUsage(3));
        try {
            // Draw type 0 ends in a NullPointerException, so callers must pass 1, 2 or 3.
            GlUtils.toGlUsage(0);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void stateCacheResetsTranslatesAndCombinesMatrices() {
        GlStateCache glState = new GlStateCache();
        glState.modelView.push();
        glState.boundBuffer = 7;
        glState.blendRequested = false;
        // reset pops the model view back to offset 0, sets the bound buffer to -1 and sets
        // blendRequested to true.
        glState.reset();
        assertEquals(0, glState.modelView.offset);
        assertEquals(-1, glState.boundBuffer);
        assertTrue(glState.blendRequested);
        glState.blendRequested = false;
        // The first ensureDither call returns false and the second returns true.
        assertFalse(glState.ensureDither());
        assertTrue(glState.ensureDither());

        glState.translate(3, 4);
        Matrix.scaleM(glState.projection.stack, 0, 2, 2, 1);
        float[] point = new float[4];
        // The point (1,1) is moved by (3,4) to (4,5), then scaled by 2 to (8,10). This shows
        // combineMatrices applies the model view before the projection.
        Matrix.multiplyMV(point, 0, glState.combineMatrices(), 0, new float[] {1, 1, 0, 1}, 0);
        assertArrayEquals(new float[] {8, 10, 0, 1}, point, 0.0001f);
    }

    @Test
    public void matrixStackRotatesAndOverflowsAfterThirtyOnePushes() {
        MatrixStack stack = new MatrixStack();
        // A 90-degree turn about Z maps (1,0) to (0,1).
        stack.rotate(90);
        float[] point = new float[4];
        Matrix.multiplyMV(point, 0, stack.stack, 0, new float[] {1, 0, 0, 1}, 0);
        assertArrayEquals(new float[] {0, 1, 0, 1}, point, 0.0001f);
        for (int i = 0; i < 31; i++) {
            stack.push();
        }
        // Each matrix takes 16 floats, so 31 pushes reach offset 31 × 16 = 496; one more push
        // throws.
        assertEquals(496, stack.offset);
        try {
            stack.push();
            fail();
        } catch (MatrixStack.StackOverflow expected) {
        }
    }
}
