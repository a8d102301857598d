/*
 * Thin holder around a MediaPlayer; stop passes straight through to it, and every other call goes
 * through player.
 */
package media;

import android.media.MediaPlayer;

/**
 * A piece of music played by a MediaPlayer.
 */
public final class MusicTrack {
    public final MediaPlayer player;

    public MusicTrack(MediaPlayer player) {
        this.player = player;
    }

    public void stop() {
        player.stop();
    }
}
