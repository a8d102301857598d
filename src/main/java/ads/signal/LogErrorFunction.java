package ads.signal;

import ads.signal.NativeAdController;

import java.util.ArrayList;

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
    ArrayList list = NativeAdController.L;
    // Logs the exception with an empty message and yields null as the result.
    AdLog.error("", exception);
    return null;
  }
}
