/*
 * Mirrors OpenGL ES 2.0 state on the CPU side: bound buffer and texture, enabled vertex
 * attributes, depth, blend, dither and line width, plus model-view and projection matrix stacks.
 * reset() queries driver strings and limits, puts both stacks back to identity at offset 0 and
 * marks bindings as unknown with -1. It then forces depth test on, blending off and line width to
 * 1, issuing each GL call only when the cached flag differs. combineMatrices multiplies the two
 * stacks' current matrices into one shared array.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.Arrays;

import shader.ShaderState;

public final class GlStateCache {
	public final int[] intScratch = new int[1];

	public int boundBuffer = -1;
	public int boundVertexArray = -1;

	public final int[] enabledAttribs = new int[31];

	public int boundTexture = -1;
	public int activeTexture = -1;

	public boolean blendRequested = true;
	public boolean depthEnabled = true;
	public boolean blendEnabled = false;
	public float lineWidth = 1;

	public final MatrixStack modelView = new MatrixStack();
	public final MatrixStack projection = new MatrixStack();

	public final ShaderState shaderState = new ShaderState();

	public final float[] combinedMatrix = new float[16];

	public final void reset() {
		GLES20.glGetString(GLES20.GL_VERSION);
		GLES20.glGetString(GLES20.GL_RENDERER);
		GLES20.glGetString(GLES20.GL_EXTENSIONS);

		readIntegerState(GLES20.GL_MAX_VERTEX_ATTRIBS);
		readIntegerState(GLES20.GL_MAX_VERTEX_UNIFORM_VECTORS);
		readIntegerState(GLES20.GL_MAX_FRAGMENT_UNIFORM_VECTORS);
		readIntegerState(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS);
		readIntegerState(GLES20.GL_MAX_TEXTURE_SIZE);

		modelView.offset = 0;
		Matrix.setIdentityM(modelView.stack, modelView.offset);

		projection.offset = 0;
		Matrix.setIdentityM(projection.stack, projection.offset);

		boundBuffer = -1;
		boundVertexArray = -1;

		// -1 marks all 31 attribute slots as unknown rather than disabled, so the next real state
		// is always applied.
		Arrays.fill(enabledAttribs, -1);

		boundTexture = -1;
		activeTexture = -1;

		ensureDither();

		if (!depthEnabled) {
			depthEnabled = true;
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		}

		if (blendEnabled) {
			blendEnabled = false;
			GLES20.glDisable(GLES20.GL_BLEND);
		}

		if (lineWidth != 1) {
			lineWidth = 1;
			GLES20.glLineWidth(1);
		}

		// Attribute arrays 0, 1 and 3 are enabled directly, without recording them in
		// enabledAttribs.
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glEnableVertexAttribArray(3);

		lineWidth = 1;
	}

	public final void translate(final float dX, final float dY) {
		MatrixStack st = modelView;
		Matrix.translateM(st.stack, st.offset, dX, dY, 0);
	}


	/**
	 * Returns false when it had to set blendRequested and enable GL_DITHER, and true when
	 * blendRequested was already set.
	 */
	public final boolean ensureDither() {
		if (!blendRequested) {
			blendRequested = true;
			GLES20.glEnable(GLES20.GL_DITHER);
			return false;
		}

		return true;
	}

	public final void readIntegerState(int parameter) {
		GLES20.glGetIntegerv(parameter, intScratch, 0);
		int value = intScratch[0];
	}

	/**
	 * Computes projection × model-view, so model-view is applied to a vertex first; the shared
	 * combinedMatrix is returned itself, so each call overwrites what an earlier caller holds.
	 */
	public final float[] combineMatrices() {
		Matrix.multiplyMM(combinedMatrix, 0, projection.stack, projection.offset, modelView.stack, modelView.offset);
		return combinedMatrix;
	}
}
