/*
 * Controls one sample loaded into its SoundPoolManager's SoundPool. play starts a stream and keeps
 * its id, applyVolume and stop act on that stream, and release unloads the sample and removes it
 * from the manager's collections. The per-handle left and right volumes are multiplied by the
 * owner's master volume at each use. Once released, every method throws LoadException through
 * checkNotReleased.
 */
package app.audio;

import android.media.SoundPool;

import app.error.LoadException;

import sound.Sound;
import sound.SoundManager;

public final class SoundHandle implements Sound {
    public final SoundManager owner;
    /**
     * SoundPool sample id; release sets it to 0.
     */
    public int soundId;

    public float leftVolume = 1.0F;
    public float rightVolume = 1.0F;
    public boolean released;
    /**
     * Stream id from the latest play; 0 means nothing is playing yet, and SoundPool.play also
     * returns 0 on failure.
     */
    public int streamId;

    public SoundHandle(SoundPoolManager manager, int soundId) {
        this.owner = manager;
        this.soundId = soundId;
    }

    public final void checkNotReleased() {
        if (this.released) {
            throw new LoadException();
        }
    }

    @Override
    public final void release() {
        this.checkNotReleased();
        this.checkNotReleased();
        ((SoundPoolManager) this.owner).soundPool.unload(this.soundId);
        this.checkNotReleased();
        SoundPoolManager manager = ((SoundPoolManager) this.owner);
        if (manager.sounds.remove(this)) {
            manager.activeSounds.remove(this.soundId);
        }
        // Zeroed only after the activeSounds removal, which uses this id as its key; the map entry
        // is dropped only if the handle was still in the manager's list.
        this.soundId = 0;

        this.checkNotReleased();
        this.released = true;
    }

    // Re-applies the current volumes to the playing stream.
    @Override
    public final void applyVolume() {
        float leftv = this.leftVolume;
        float rightv = this.rightVolume;

        this.checkNotReleased();
        this.leftVolume = leftv;
        this.rightVolume = rightv;

        // With no stream, only the stored volumes remain, and the next play uses them. Example: a
        // left volume of 0.5 with a master volume of 0.8 sets the stream's left volume to 0.4.
        if (this.streamId != 0) {
            this.checkNotReleased();
            float v = this.owner.masterVolume;
            float lv = this.leftVolume * v;
            float rv = this.rightVolume * v;
            this.checkNotReleased();
            SoundPool pool = ((SoundPoolManager) this.owner).soundPool;
            pool.setVolume(this.streamId, lv, rv);
        }
    }

    /**
     * Plays once at priority 1, with no loop and at normal rate. streamId is replaced on each
     * call, so stop and applyVolume act only on the latest stream.
     */
    public final void play() {
        this.checkNotReleased();
        this.checkNotReleased();
        float v = this.owner.masterVolume;
        float lv = this.leftVolume * v;
        float rv = this.rightVolume * v;
        this.checkNotReleased();
        SoundPool pool = ((SoundPoolManager) this.owner).soundPool;
        this.streamId = pool.play(this.soundId, lv, rv, 1, 0, 1.0f);
    }

    @Override
    public final void stop() {
        this.checkNotReleased();
        if (this.streamId != 0) {
            this.checkNotReleased();
            SoundPool pool = ((SoundPoolManager) this.owner).soundPool;
            pool.stop(this.streamId);
        }
    }
}
