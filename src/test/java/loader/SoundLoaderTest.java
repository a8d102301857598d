/*
 * Runs the sound loader and SoundPoolManager against a shadowed SoundPool that records calls
 * instead of playing. Loading from assets adds each handle to the manager's sound list. Playing
 * sends each side's volume times the master volume, and a new master volume is resent to sounds
 * that are playing. The second test covers stopping and releasing one sound, after which its
 * handle throws, and then releasing all.
 */
package loader;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import app.audio.SoundHandle;
import app.audio.SoundPoolManager;
import app.error.LoadException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLoaderTest.RecordingPool.class)
public class SoundLoaderTest {

    /** Gives each load its own id; keeps the last volumes given to the pool and the last stream stopped. */
    @Implements(SoundPool.class)
    public static class RecordingPool extends ShadowSoundPool {
        float left = -1, right = -1;
        int stopped, loaded;

        @Implementation
        protected int load(AssetFileDescriptor fd, int priority) {
            // Ids start at 1 and count up per load.
            return ++loaded;
        }

        /**
         * Used only on SDK 34 and above; every play returns stream id 1.
         */
        @Implementation(minSdk = 34)
        protected int _play(int soundId, float l, float r, int priority, int loop, float rate, int playerIId) {
            left = l;
            right = r;
            return 1;
        }

        @Implementation
        protected void setVolume(int streamId, float l, float r) {
            left = l;
            right = r;
        }

        @Implementation
        protected void stop(int streamId) {
            stopped = streamId;
        }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final SoundPoolManager manager = new SoundPoolManager();
    /**
     * Shadow.extract reaches the recording shadow behind the manager's own pool, so its fields
     * show what the manager sent.
     */
    final RecordingPool pool = Shadow.extract(manager.soundPool);

    @Test
    public void soundsPlayUnderTheMasterVolume() throws Exception {
        SoundHandle click = SoundLoader.createFromAsset(manager, context, "sfx/sampleuser__click.wav");
        SoundHandle win = SoundLoader.createFromAsset(manager, context, "sfx/jingle-win.mp3");
        assertEquals(List.of(click, win), manager.sounds);

        click.leftVolume = 0.5f;
        manager.setMasterVolume(0.8f);
        assertEquals(-1, pool.left, 0); // nothing plays yet: no volume is sent
        click.play();
        // Left is the sound's 0.5 times master 0.8 = 0.4. Right arrives as 0.8, so the right
        // side's default volume is 1.
        assertEquals(0.4f, pool.left, 1e-6);
        assertEquals(0.8f, pool.right, 1e-6);
        manager.setMasterVolume(0.5f);
        // The new master 0.5 reaches the playing click at once: 0.5 × 0.5 = 0.25 and 1 × 0.5 =
        // 0.5.
        assertEquals(0.25f, pool.left, 1e-6);
        assertEquals(0.5f, pool.right, 1e-6);
    }

    @Test
    public void stopReleaseAndReleaseAll() throws Exception {
        SoundHandle click = SoundLoader.createFromAsset(manager, context, "sfx/sampleuser__click.wav");
        SoundLoader.createFromAsset(manager, context, "sfx/jingle-win.mp3");
        click.play();
        click.stop();
        // stop is given the stream id from play, which the shadow returns as 1.
        assertEquals(1, pool.stopped);

        click.release();
        assertFalse(manager.sounds.contains(click));
        // A released handle throws LoadException on a second release and on applyVolume.
        assertThrows(LoadException.class, click::release);
        assertThrows(LoadException.class, click::applyVolume);

        manager.releaseAll();
        assertTrue(manager.sounds.isEmpty());
        // releaseAll empties both the sound list and the set of active sounds.
        assertEquals(0, manager.activeSounds.size());
    }
}
