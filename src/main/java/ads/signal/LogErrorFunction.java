package ads.signal;

import ads.signal.c_2;

import java.util.ArrayList;

import w2.bw1;
import w2.o90;

public final class LogErrorFunction
  implements bw1
{
  public static final LogErrorFunction instance = new LogErrorFunction();
  
  @Override
  public final Object apply(Object value)
  {
    Exception exception = (Exception)value;
    ArrayList list = c_2.L;
    // Logs the exception with an empty message and yields null as the result.
    o90.e("", exception);
    return null;
  }
}
