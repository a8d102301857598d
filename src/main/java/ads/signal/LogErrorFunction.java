/*
 * Shared function that casts its input to Exception, logs it through AdLog.error with an empty
 * message and returns null. Any other input type throws ClassCastException.
 */
package ads.signal;

import adsdk.Function;

import mobileads.AdLog;

public final class LogErrorFunction
  implements Function
{
  public static final LogErrorFunction instance = new LogErrorFunction();
  
  @Override
  public final Object apply(Object value)
  {
    Exception exception = (Exception)value;
    AdLog.error("", exception);
    return null;
  }
}
