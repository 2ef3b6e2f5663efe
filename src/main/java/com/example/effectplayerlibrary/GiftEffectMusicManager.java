/*
 * Plays one long gift-effect track at a time through a single lazily created MyMediaPlayer, held
 * by a process-wide singleton. StartMusic and startLocalMusic store the requested loop count under
 * the path and then load that path, which resets the player's replay counter. When playback
 * completes, the listener compares the stored count with the counter and replays while the count
 * is still larger. stop halts the current track, while stopAll also releases the underlying
 * MediaPlayer and drops the reference, so the next call builds a fresh player.
 */
package com.example.effectplayerlibrary;

import com.belviria.common.utils.MediaUtil;

import java.util.HashMap;

public class GiftEffectMusicManager {

    private MyMediaPlayer myMediaPlayer;

    private static GiftEffectMusicManager instance;
    /**
     * Loop count per path; only the entry for the player's current path is read, and only when
     * playback completes.
     */
    private HashMap<String, Integer> musicLoop = new HashMap<>();

    //单例
    private GiftEffectMusicManager() {
    }

    public static GiftEffectMusicManager getInstance() {
        if (instance == null) {
            synchronized (GiftEffectMusicManager.class) {
                if (instance == null) {
                    instance = new GiftEffectMusicManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取播放器
     */
    private MyMediaPlayer getMyMediaPlayer() {
        if (myMediaPlayer != null) {
            return myMediaPlayer;
        }
        myMediaPlayer = new MyMediaPlayer();
        myMediaPlayer.setEventListener(new MediaUtil.EventListener() {
            @Override
            public void onStop() {
                try {
                    // With a loop count of 2, replays happen at time 0 and time 1 and stop at 2,
                    // so the track plays three times in all. A path with no entry unboxes null
                    // here, and the exception is printed instead of replaying.
                    if (musicLoop.get(myMediaPlayer.getPath()) > myMediaPlayer.getTime()) {
                        myMediaPlayer.playAgain();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return myMediaPlayer;
    }

    /**
     * 播放音乐 string
     *
     * @param path     手机路径
     * @param loop_num 循环次数
     */
    public void StartMusic(String path, int loop_num) {
        try {
            musicLoop.put(path, loop_num);
            getMyMediaPlayer().load(path);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * 播放音乐 string
     *
     * @param path     手机路径
     * @param loop_num 循环次数
     */
    public void startLocalMusic(String path, int loop_num) {
        // Same as StartMusic but without the catch, so an exception from creating or loading the
        // player reaches the caller.
        musicLoop.put(path, loop_num);
        getMyMediaPlayer().load(path);

    }

    public void stop() {
        if (myMediaPlayer != null) {
            myMediaPlayer.stop();
            stopMusic();
        }
    }

    public void stopAll() {
        if (myMediaPlayer != null) {
            myMediaPlayer.stop();
            // A released MediaPlayer cannot be used again, so the reference is cleared below and
            // getMyMediaPlayer creates a new one on the next call.
            myMediaPlayer.getPlayer().release();
        }
        myMediaPlayer = null;
    }

    public void stopMusic() {
        getMyMediaPlayer().stop();
    }
}
