package framerate;

public final class FrameLimiter extends engine.Engine {
    public final long frameDuration;

    public FrameLimiter(settings.EngineSettings options) {
        super(options);
        // 1,000,000,000 / 60 = 16,666,666 ns per frame, the fraction dropped.
        this.frameDuration = 1000000000L / 60;
    }

    // Sleeps away the rest of a 60 fps frame before passing the update on.
    @Override
    public final void onTickUpdate(long elapsed) throws InterruptedException {
        long remaining = this.frameDuration - elapsed;
        if(remaining > 0L) {
            // Sleeps whole milliseconds only: 5,900,000 ns sleeps 5 ms, yet elapsed still grows by
            // the full remaining.
            long sleepMillis = remaining / 1000000L;
            Thread.sleep(sleepMillis);
            elapsed += remaining;
        }

        super.onTickUpdate(elapsed);
    }
}
