package ads.signal;

import ads.signal.c_2;

import w2.h11;

public final class SignalDispatchTask
  implements Runnable
{
  public final c_2 owner;
  public final String eventName;
  public final h11 listener;
  public final String payload;
  
  public SignalDispatchTask(c_2 owner, String eventName, String payload, h11 listener)
  {
    this.owner = owner;
    this.eventName = eventName;
    this.payload = payload;
    this.listener = listener;
  }
  
  @Override
  public final void run()
  {
    // Forwards the event name, payload and listener to the owner's u when run.
    this.owner.u.a(this.eventName, this.payload, this.listener);
  }
}
