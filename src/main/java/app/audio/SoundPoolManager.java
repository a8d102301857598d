/*
 * Owns one SoundPool and its SoundHandles, tracking them in the inherited sounds list and in
 * activeSounds, which is keyed by SoundPool sample id.
 */
package app.audio;

import android.media.SoundPool;
import android.util.SparseArray;

import app.error.GameException;

import java.util.ArrayList;

import sound.SoundManager;

public final class SoundPoolManager
        extends SoundManager<SoundHandle>
        implements SoundPool.OnLoadCompleteListener {

    public final SparseArray<SoundHandle> activeSounds;
    public final SoundPool soundPool;

    public SoundPoolManager() {
        this(0);
    }

    public SoundPoolManager(int capacity) {
        super();

        this.activeSounds = new SparseArray<>();
        this.soundPool = new SoundPool(5, 3, 0);

        this.soundPool.setOnLoadCompleteListener(this);
    }

    /**
     * A nonzero result means a failed load and is ignored; a successful load for an id missing
     * from activeSounds throws GameException.
     */
    @Override
    public final synchronized void onLoadComplete(SoundPool pool, int id, int result) {
        if (result != 0) return;

        SoundHandle handle = activeSounds.get(id);
        if (handle == null) {
            throw new GameException("Unexpected soundID: '" + id + "'.");
        }
    }

    public final void releaseAll() {
        ArrayList<SoundHandle> sounds = this.sounds;
        // Walks from the end because each release removes its handle from sounds, which keeps the
        // lower indexes valid. The pool itself is released last, after every handle, and is
        // unusable afterwards.
        for (int i = sounds.size() - 1; i >= 0; --i) {
            SoundHandle handle = sounds.get(i);
            handle.stop();
            handle.release();
        }
        this.soundPool.release();
    }
}
