/*
 * Animates a tiled region by swapping which tile region shows. Each running update turns the
 * tick's seconds into nanoseconds of progress, wraps progress by the loop duration while counting
 * down remainingLoops, then picks the frame whose end time has not yet passed. Nothing happens
 * until running is set and animationData is filled.
 */
package sprite;

import buffer.BufferManager;
import region.TiledRegion;

/**
 * Shows one tile of a tiled region at a time, stepping through them as animationData says. It
 * sits at the centre of the screen.
 */
public class RegionSprite extends ImageSprite {
    public final TiledRegion tiledRegion;
    public final AnimationData animationData = new AnimationData();
    public boolean startFired;
    public int remainingLoops;
    /** Nanoseconds into the current loop. */
    public long progress;
    public boolean running;
    public int currentTileIndex;

    public RegionSprite(TiledRegion tiledRegion, BufferManager bufferManager) {
        super(240, 400, tiledRegion.tiles[0], bufferManager);
        this.tiledRegion = tiledRegion;
    }

    @Override
    public void onUpdate(float elapsed) {
        super.onUpdate(elapsed);
        if (!running) {
            return;
        }
        AnimationData data = animationData;
        if (!startFired) {
            // The first frame starts now, whatever time the tick reports.
            startFired = true;
        } else {
            progress += (long) (elapsed * 1000000000L);
        }
        // Several loops can pass in one tick: with duration 300 ms and progress 700 ms, two loops
        // are consumed and 100 ms is left.
        while (progress >= data.duration) {
            progress -= data.duration;
            // A loopCount of -1 loops for ever.
            if (data.loopCount != -1 && --remainingLoops < 0) {
                // Stopping leaves region on the tile chosen by the last update.
                running = false;
                return;
            }
        }
        int frame = 0;
        // Linear search capped at the last frame: end times of 100, 200 and 300 ms with progress
        // 150 ms give frame 1.
        while (frame < data.frameCount - 1 && progress >= data.frameEndTimes[frame]) {
            frame++;
        }
        // Without a frames array, the tiles run in order from firstFrameIndex.
        currentTileIndex = data.frames == null ? data.firstFrameIndex + frame : data.frames[frame];
        region = tiledRegion.tiles[currentTileIndex];
    }

    /** Frame end times in nanoseconds, cumulative; duration is the last. */
    public static final class AnimationData {
        public int frameCount;
        public int[] frames;
        public int firstFrameIndex;
        public int loopCount;
        public long[] frameEndTimes;
        public long duration;
    }
}
