package ads.signal;

import ads.signal.ClientHolder;

import adsdk.EventReportingClient;
import adsdk.HeldValue;
import adsdk.Provider;
import adsdk.ValueHolder;
import adsdk.ValueSource;

public final class ProviderWrapper
  implements Provider
{
  public final int kind;
  public final ValueSource source;
  
  public ProviderWrapper(ValueSource source, int kind)
  {
    this.kind = kind;
    this.source = source;
  }
  
  @Override
  public final Object get()
  {
    Object result;
    // Kind 0 wraps the source's value as an EventReportingClient in ClientHolder; every other kind
    // wraps it as a HeldValue in ValueHolder.
    if (this.kind != 0)
    {
      HeldValue value = (HeldValue)this.source.get();
      result = new ValueHolder(value);
    }
    else
    {
      EventReportingClient value = (EventReportingClient)this.source.get();
      result = new ClientHolder(value);
    }
    return result;
  }
}
