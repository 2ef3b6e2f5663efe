/*
 * Wraps one MediaPlayer together with the path last loaded and a count of replays since that load.
 * load resets the player, sets the new source and prepares it asynchronously; the prepared
 * listener starts playback at reduced volume. playAgain increments the count and restarts the
 * player, and the completion callback from setEventListener decides whether to call it.
 */
package com.example.effectplayerlibrary;

import android.media.MediaPlayer;
import android.net.Uri;

import com.belviria.CommonApp;
import com.belviria.common.utils.MediaUtil;

public class MyMediaPlayer {

    private MediaPlayer player;
    /**
     * Replays since the last load; GiftEffectMusicManager compares it with the stored loop count.
     */
    private int time = 0;
    private String path;

    public interface EventListener {
        void onStop();
    }

    public MyMediaPlayer() {
        player = new MediaPlayer();
    }

    public long getDuration(String filePath) {
        if (player != null) {
            player.release();
        }
        // Swaps in a new player; listeners set on the released player are not carried over to this
        // one.
        player = MediaPlayer.create(CommonApp.INSTANCE.getApplication(), Uri.parse(filePath));
        return player.getDuration();
    }

    public String getPath() {
        return path;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public int getTime() {
        return time;
    }

    public void load(String path) {
        try {
            this.path = path;
            time = 0;
            // reset returns the player to its idle state, which is required before setDataSource
            // can be called again.
            player.reset();
            setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playAgain() {
        time++;
        player.start();
    }

    public void setDataSource(String path) {
        if (path == null) {
            return;
        }
        try {
            player.setDataSource(path);
            try {
                // Playback begins when asynchronous preparation finishes, at 0.3 volume on both
                // channels.
                player.setOnPreparedListener(mp -> {
                    player.start();
                    player.setVolume(0.3f, 0.3f);
                });
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEventListener(MediaUtil.EventListener listener) {
        if (player != null) {
            player.setOnCompletionListener(mediaPlayer -> {
                listener.onStop();
            });
        }
    }

    public void stop() {
        // Only a playing player is stopped; a paused or finished one is left as it is.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }
}
