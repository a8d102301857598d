package gl.buffer;

import app.render.GlStateCache;
import shader.ShaderState;

/**
 * GL buffer contract; bind, unbind and delete all take the shared GlStateCache.
 */
public abstract interface GlBuffer
  extends util.Disposable
{
  public abstract void bind(GlStateCache glState, ShaderState program);
  
  public abstract void delete(GlStateCache glState);
  
  public abstract void drawTriangleStrip();
  
  public abstract void drawTriangles(int first);
  
  public abstract void invalidate();
  
  public abstract boolean isManaged();
  
  public abstract boolean isValid();
  
  public abstract void unbind(GlStateCache glState, ShaderState program);
}
