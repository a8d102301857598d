/*
 * One-shot timer driven by engine ticks: onUpdate adds up each tick's seconds and calls the
 * callback once the total reaches seconds, and reset arms it again.
 */
package timer;

/**
 * Update handler that calls its callback once, when its seconds have passed.
 */
public final class DelayTimer implements util.UpdateHandler {
    public final float seconds;
    public final TimerCallback callback;
    public float elapsed;
    public boolean fired;

    public DelayTimer(float seconds, TimerCallback callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public final void onUpdate(float elapsed) {
        if (!fired) {
            this.elapsed += elapsed;
            if (this.elapsed >= seconds) {
                // Set before the callback, so updates during or after it do nothing; with seconds
                // 2 and ticks of 0.8, it fires on the third tick, at 2.4.
                fired = true;
                callback.onTimePassed(this);
            }
        }
    }

    @Override
    public final void reset() {
        fired = false;
        elapsed = 0;
    }
}
