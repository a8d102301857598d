/*
 * Callback a DelayTimer calls once its time is reached, passing itself so the callee can
 * unregister it.
 */
package timer;

/**
 * Told when a DelayTimer's time has passed.
 */
public interface TimerCallback {
    void onTimePassed(DelayTimer timer);
}
