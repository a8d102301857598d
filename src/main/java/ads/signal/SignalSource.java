package ads.signal;

import w2.gq1;
import w2.y12;

/**
 * Abstract source of a gq1 collector and a y12 processor.
 */
public abstract class SignalSource
{
  public abstract gq1 getSignalCollector();
  
  public abstract y12 getSignalProcessor();
}
