package gl.buffer;

import r5.g_2;

/**
 * GL buffer contract; bind, unbind and delete all take the shared c6.b_2 state.
 */
public abstract interface GlBuffer
  extends i6.a_2
{
  public abstract void bind(c6.b_2 glState, g_2 program);
  
  public abstract void delete(c6.b_2 glState);
  
  public abstract void drawTriangleStrip();
  
  public abstract void drawTriangles(int first);
  
  public abstract void invalidate();
  
  public abstract boolean isManaged();
  
  public abstract boolean isValid();
  
  public abstract void unbind(c6.b_2 glState, g_2 program);
}
