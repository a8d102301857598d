package ads.signal;

import adsdk.ListenableFuture;
import adsdk.SignalCollector;

/**
 * Abstract source of a SignalCollector and a ListenableFuture processor.
 */
public abstract class SignalSource
{
  public abstract SignalCollector getSignalCollector();
  
  public abstract ListenableFuture getSignalProcessor();
}
