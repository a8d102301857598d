/*
 * Full-screen backdrop sprite for the options scene, centred at (240, 400), that turns dithering
 * on each time it prepares to draw.
 */
package app.puzzle;

import app.render.GlStateCache;
import buffer.BufferManager;
import sprite.ImageSprite;
import texture.TextureRegion;
import viewport.LayoutHost;

public final class OptionsSceneLayer  extends ImageSprite
{

    public final OptionsScene scene;

    @Override
    public final void preDraw(GlStateCache pGLState, LayoutHost pGL10)
    {
        super.preDraw(pGLState, pGL10);
        // Dither is enabled after the base preparation, so it stays set for the draw that follows.
        pGLState.ensureDither();
    }

    public OptionsSceneLayer(OptionsScene pScene, TextureRegion pFrameBufferObject, BufferManager pRenderToTexture) {
        super(240.0f, 400.0f, pFrameBufferObject, pRenderToTexture);
        this.scene = pScene;
    }
}
