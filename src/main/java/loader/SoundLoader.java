/*
 * Loads one asset into the manager's SoundPool and records the resulting handle both in its list
 * and under its pool id.
 */
package loader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

import app.audio.SoundHandle;
import app.audio.SoundPoolManager;

/**
 * Loads sound assets into the sound pool.
 */
public final class SoundLoader {

    /**
     * The asset must be stored uncompressed (openFd). The handle is registered in the manager.
     */
    public static SoundHandle createFromAsset(SoundPoolManager manager, Context context, String path) throws IOException {
        int soundId;
        // Try-with-resources closes the descriptor once load has read from it; a missing or
        // compressed asset throws IOException and nothing is registered.
        try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
            // Priority 1; SoundPool loads in the background, so the id can come back before the
            // sound is playable.
            soundId = manager.soundPool.load(fd, 1);
        }
        SoundHandle handle = new SoundHandle(manager, soundId);
        manager.sounds.add(handle);
        manager.activeSounds.put(soundId, handle);
        return handle;
    }
}
