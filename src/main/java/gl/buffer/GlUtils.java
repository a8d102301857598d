/*
 * Helpers for string concatenation and for turning the draw-type codes 1, 2 and 3 into GLES20
 * buffer usage hints.
 */
package gl.buffer;

import android.opengl.GLES20;

public final class GlUtils {
  public static String concatenate(String string1, String string2, String string3) {
    return string1 + string2 + string3;
  }
  
  public static int toGlUsage(int drawType)
  {
    int usage;
    switch (drawType) {
      // Any draw type other than 1, 2 or 3 ends in a NullPointerException from throw null.
      default: 
        throw null;
      case 3: 
        usage = GLES20.GL_STREAM_DRAW;
        break;
      case 2: 
        usage = GLES20.GL_DYNAMIC_DRAW;
        break;
      case 1: 
        usage = GLES20.GL_STATIC_DRAW;
        break;
    }
    return usage;
  }
}
