/*
 * Full-screen backdrop sprite for the picture-choice scene, centred at (240, 400), that enables
 * dithering after the base preDraw.
 */
package app.puzzle;

import app.render.GlStateCache;
import buffer.BufferManager;
import sprite.ImageSprite;
import texture.TextureRegion;
import viewport.LayoutHost;

public final class SceneBackLayer extends ImageSprite {
	public SceneBackLayer(PictureSelectScene pScene, TextureRegion pFrameBufferObject, BufferManager pRenderToTexture)
	{
		super(240.0F, 400.0F, pFrameBufferObject, pRenderToTexture);
		this.scene = pScene;
	}

	@Override
	public final void preDraw(GlStateCache pGLState, LayoutHost pGL10)
	{
		super.preDraw(pGLState, pGL10);
		pGLState.ensureDither();
	}

	public final PictureSelectScene scene;
}
