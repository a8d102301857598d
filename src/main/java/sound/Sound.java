/*
 * Contract every managed sound keeps: free its resources, apply the current volume again, and stop
 * playing.
 */
package sound;

/**
 * A sound loaded in a sound manager.
 */
public interface Sound {
    void release();

    void applyVolume();

    void stop();
}
