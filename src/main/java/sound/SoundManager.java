/*
 * Keeps the loaded sounds and one shared volume; changing the volume makes every listed sound
 * apply it again.
 */
package sound;

import java.util.ArrayList;

/**
 * Holds the loaded sounds and the volume they all play under.
 */
public abstract class SoundManager<T extends Sound> {
    public float masterVolume = 1;
    public final ArrayList<T> sounds = new ArrayList<>();

    /**
     * Sets the master volume and applies it to every sound.
     */
    public void setMasterVolume(float volume) {
        // Stored before the loop, so each applyVolume call below already sees the new value.
        masterVolume = volume;
        for (T sound : sounds) {
            sound.applyVolume();
        }
    }
}
