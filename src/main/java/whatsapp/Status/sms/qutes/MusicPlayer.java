/*
 * Plays one looping track through a single shared MediaPlayer. play always releases any earlier
 * player first, so at most one exists. stop releases it and clears the field, so a later resume
 * starts afresh.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.media.MediaPlayer;

public final class MusicPlayer {
    private static MediaPlayer player = null;

    public static void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public static void resume(Context context) {
        if (player != null) {
            player.start();
        } else {
            play(context);
        }
    }

    public static void play(Context context) {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        player = MediaPlayer.create(context, R.raw.music);
        // MediaPlayer.create returns null when the player can't be prepared; then nothing plays
        // and the field stays null.
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }
}
