package gl.buffer;

public final class GlUtils {
  public static String concatenate(String string1, String string2, String string3) {
    return string1 + string2 + string3;
  }
  
  public static int toGlUsage(int drawType)
  {
    int usage;
    switch (drawType) {
      default: 
        // Only draw types 1, 2 and 3 map to a usage; any other throws NullPointerException.
        throw null;
      case 3: 
        // GL_STREAM_DRAW
        usage = 35040;
        break;
      case 2: 
        // GL_DYNAMIC_DRAW
        usage = 35048;
        break;
      case 1: 
        // GL_STATIC_DRAW
        usage = 35044;
        break;
    }
    return usage;
  }
}
