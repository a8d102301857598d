/*
 * Captures an event name, a payload and an EventParams so that running the task later delivers
 * them to the owner's sink.
 */
package ads.signal;

import ads.signal.NativeAdController;

import adsdk.EventParams;

public final class SignalDispatchTask
  implements Runnable
{
  public final NativeAdController owner;
  public final String eventName;
  public final EventParams listener;
  public final String payload;
  
  /**
   * The argument order (eventName, payload, listener) matches the order in which run passes them
   * to onEvent.
   */
  public SignalDispatchTask(NativeAdController owner, String eventName, String payload, EventParams listener)
  {
    this.owner = owner;
    this.eventName = eventName;
    this.payload = payload;
    this.listener = listener;
  }
  
  @Override
  public final void run()
  {
    // Forwards the event name, payload and listener to the owner's sink when run.
    this.owner.sink.onEvent(this.eventName, this.payload, this.listener);
  }
}
