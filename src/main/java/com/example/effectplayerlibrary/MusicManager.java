/*
 * Plays short sound effects through one lazily built MySoundPool, owned by a process-wide
 * singleton. A request whose key is already in the pool's key map is played at once. Otherwise its
 * loop count is stored under the key and the sample is loaded through MusicLoader; the
 * load-complete listener maps the sample id back to the key and starts playback with that count.
 * start records each sample's latest stream id and loop count, which lets pause-and-resume of
 * endless loops and the mute toggle act on live streams. stopAll releases the pool and resets
 * every map.
 */
package com.example.effectplayerlibrary;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belviria.common.net.uploadlog.CrashStatusLogHelper;

import java.util.HashMap;
import java.util.Map;

public class MusicManager {


    private MySoundPool soundPool;
    private static MusicManager instance;
    /**
     * Used as the pool's stream cap.
     */
    private int musci_len = 13;
    //是否关闭音效
    private boolean is_close = false;

    /**
     * Maps a sample id to the stream id of its latest play; start and stop treat a value of 0 or
     * less as no stream.
     */
    private HashMap<Integer, Integer> musicStreamIdArr = new HashMap<>();
    /**
     * Maps a sample id to the loop count its last stream was started or resumed with.
     */
    private HashMap<Integer, Integer> musicStreamLoopArr = new HashMap<>();
    /**
     * Loop count for a key whose sample was still loading, read back in onLoadComplete; entries
     * remain until stopAll.
     */
    private HashMap<String, Integer> musicLoop = new HashMap<>();
    private MusicLoader musicLoader = null;

    //单例
    private MusicManager() {
        musicLoader = new MusicLoader();
    }

    public static MusicManager getInstance() {
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取音频池
     */
    private MySoundPool getSoundPool() {
        if (soundPool != null) {
            return soundPool;
        }
        soundPool = new MySoundPool(musci_len, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The pool may have been released by stopAll while a load was still pending.
                if (MusicManager.this.soundPool == null) return;

                String songname = "";
                // The listener receives only the numeric sample id, so the key is found by
                // scanning the pool's map for that value.
                for (Map.Entry<String, Integer> entry : MusicManager.this.soundPool.mCachedMusicId.entrySet()) {
                    if (entry.getValue() == sampleId) {
                        songname = entry.getKey();
                        break;
                    }
                }

                // The loop count stored for that key is used, otherwise 0, which plays the sample
                // once.
                if (musicLoop.containsKey(songname)) {
                    start(sampleId, musicLoop.get(songname));
                } else {
                    start(sampleId, 0);
                }

            }
        });
        return soundPool;
    }

    /**
     * 播放音频
     *
     * @param loop_num
     */
    private void start(int id, int loop_num) {
        float left = 1;
        float right = 1;
        // An endless-loop request (-1), when the previous request for the same sample was also -1,
        // resumes the stored stream. For example, StartMusic("a", -1), then StopMusic("a"), then
        // StartMusic("a", -1) continues the paused loop. Every other case starts a new stream and
        // records its id.
        if (musicStreamIdArr.get(id) != null && musicStreamIdArr.get(id) > 0) {
            if (loop_num == -1 && Integer.valueOf(-1).equals(musicStreamLoopArr.get(id))) {
                getSoundPool().resume(musicStreamIdArr.get(id));
            } else {
                // Priority is 100 - id, so sample 1 gets 99 and sample 5 gets 95. When muted, the
                // stream starts at volume 0 so that closeMusic can raise it later.
                int streamId = getSoundPool().play(id, musicIsClose() ? 0 : left, musicIsClose() ? 0 : right, 100 - id, loop_num, 1);
                musicStreamIdArr.put(id, streamId);
            }
        } else {
            if (loop_num == -1) {
                musicStreamIdArr.put(id, getSoundPool().play(id, musicIsClose() ? 0 : left, musicIsClose() ? 0 : right, 100 - id, -1, 1));
            } else {
                int streamId = getSoundPool().play(id, musicIsClose() ? 0 : left, musicIsClose() ? 0 : right, 100 - id, loop_num, 1);
                musicStreamIdArr.put(id, streamId);
            }
        }
        // Recorded on every call so the next -1 request can tell whether this stream was an
        // endless loop.
        musicStreamLoopArr.put(id, loop_num);

    }

    /**
     * 播放音乐 string
     *
     * @param id       音乐地址
     * @param loop_num 循环次数
     */
    public void StartMusic(String id, int loop_num) {
        try {
            // MySoundPool adds the key when loading starts, not when it finishes, so a repeat call
            // during loading goes straight to start.
            if (getSoundPool().mCachedMusicId.containsKey(id)) {
                start(getSoundPool().mCachedMusicId.get(id), loop_num);
            } else {
                // Remembered so onLoadComplete can apply this loop count once the asynchronous
                // load finishes.
                musicLoop.put(id, loop_num);
                musicLoader.LoadSound(id, getSoundPool(), false);
            }
        } catch (Exception e) {
            CrashStatusLogHelper.INSTANCE.writerLog("短音效管理播放异常=== " + e.getMessage(), 0);
        }

    }

    /**
     * 暂停音乐
     *
     * @param id 音乐地址
     */
    public void StopMusic(String id) {
        // Pauses rather than stops, which lets start resume an endless loop; unknown keys are
        // ignored.
        if (getSoundPool().mCachedMusicId.containsKey(id)) {
            stop(getSoundPool().mCachedMusicId.get(id));
        }
    }

    /**
     * 设置关闭音效
     */
    public void closeMusic() {
        // Each call flips the mute state, then sets volume 0 or 1 on every recorded stream.
        is_close = !musicIsClose();
        if (musicStreamIdArr != null) {
            if (musicStreamIdArr.size() > 0) {
                for (Integer streamId : musicStreamIdArr.values()) {
                    if (streamId != null) {
                        if (is_close) {
                            getSoundPool().setVolume(streamId, 0, 0);
                        } else {
                            getSoundPool().setVolume(streamId, 1, 1);

                        }

                    }
                }
            }
        }
    }

    public boolean musicIsClose() {
        return is_close;
    }

    /**
     * 播放音乐 string
     *
     * @param path     手机路径
     * @param loop_num 循环次数
     */
    public void startLocalMusic(String path, int loop_num) {
        try {
            if (getSoundPool().mCachedMusicId.containsKey(path)) {
                start(getSoundPool().mCachedMusicId.get(path), loop_num);
            } else {
                musicLoop.put(path, loop_num);
                // Local paths load directly, keyed by the path itself.
                musicLoader.LoadSound(path, getSoundPool(), true);
            }
        } catch (Exception e) {
            CrashStatusLogHelper.INSTANCE.writerLog("短音效管理播放本地声音异常=== " + e.getMessage(), 0);
        }
    }

    /**
     * 停止所有音乐
     */
    public void stopAll() {
        if (soundPool != null) {
            // The key map is replaced before release so no key points at a sample id of the
            // released pool; the next call builds a new pool.
            soundPool.mCachedMusicId = new HashMap<>();
            soundPool.release();
        }
        soundPool = null;
        musicStreamIdArr = new HashMap<>();
        musicStreamLoopArr = new HashMap<>();
        musicLoop = new HashMap<>();
    }

    /**
     * 暂停音乐
     */
    public void stop(int id) {
        // id is a sample id; its recorded stream is paused, and nothing happens if the sample
        // never played.
        if (musicStreamIdArr.get(id) != null && musicStreamIdArr.get(id) > 0) {
            getSoundPool().pause(musicStreamIdArr.get(id));
        }
    }

    public void startLocalMusic(Context context, String name, int resId, int loop_num) {
        try {
            if (getSoundPool().mCachedMusicId.containsKey(name)) {
                start(getSoundPool().mCachedMusicId.get(name), loop_num);
            } else {
                musicLoop.put(name, loop_num);
                // The raw resource loads through the Context, with name as its key.
                musicLoader.LoadSound(context, name, getSoundPool(), resId);
            }
        } catch (Exception e) {
            CrashStatusLogHelper.INSTANCE.writerLog("短音效管理播放raw文件异常=== " + e.getMessage(), 0);
        }
    }
}
