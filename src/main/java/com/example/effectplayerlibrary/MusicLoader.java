/*
 * Gets a sound into a MySoundPool from one of three sources, always keyed by the name the caller
 * gave. A local path is loaded directly. A remote URL is loaded from a fresh MusicCache copy when
 * one exists; otherwise it is downloaded on the network executor. After a successful download, the
 * file is renamed to the cache's hashed name and the pool load is posted back through a Handler.
 * Raw resources load through a Context.
 */
package com.example.effectplayerlibrary;

import android.content.Context;
import android.os.Handler;

import com.belviria.common.constants.FileDirs;
import com.belviria.common.utils.AppExecutors;
import com.belviria.common.utils.DownloadManager;
import com.belviria.common.utils.OtherUtils;

import java.io.File;

public class MusicLoader {


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this loader. That
     * thread needs a Looper, and the delayed pool loads run on it.
     */
    private Handler mHandler = new Handler();

    private void queueSound(String url, MySoundPool soundPool) {
        SoundToLoad soundToLoad = new SoundToLoad(url, soundPool);
        AppExecutors.INSTANCE.networkIO().submit(new SoundLoader(soundToLoad));
    }


    public void LoadSound(String url, MySoundPool soundPool, boolean isLocal) {
        if (isLocal) {
            soundPool.load(url, 1, url);
            return;
        }
        String sound = MusicCache.getSound(url);
        if (sound != null) {
            // The sample is keyed by the remote url, not the cached path, so later lookups by url
            // find it.
            soundPool.load(sound, 1, url);
        } else {
            queueSound(url, soundPool);
        }
    }

    public void LoadSound(Context context, String name, MySoundPool soundPool, int rawId) {
        soundPool.load(context, name, rawId, 1);
    }

    private class SoundToLoad {
        public String url;
        public MySoundPool soundPool;

        public SoundToLoad(String url, MySoundPool soundPool) {
            this.url = url;
            this.soundPool = soundPool;
        }
    }

    class SoundLoader implements Runnable {

        SoundToLoad soundToload;

        SoundLoader(SoundToLoad soundToLoad) {
            this.soundToload = soundToLoad;
        }

        @Override
        public void run() {
            try {

                DownloadManager.INSTANCE.download(soundToload.url, FileDirs.INSTANCE.getCacheDir(), (status, downloadedSize, totalSize, file) -> {
                    if (status == DownloadManager.DownloadStatus.SUCCESS) {
                        // The rename puts the download where MusicCache.getSound looks, so repeat
                        // requests within a day load from disk.
                        File file1 = new File(FileDirs.INSTANCE.getCacheDir().getAbsolutePath(), OtherUtils.INSTANCE.md5Code(soundToload.url));

                        file.renameTo(file1);

                        // The pool load runs on the handler's thread 200 ms after success rather
                        // than on the download callback's thread.
                        mHandler.postDelayed(() -> {
                            if (soundToload != null) {


                                MySoundPool soundPool = soundToload.soundPool;
                                if (soundPool != null) {
                                    soundPool.load(file1.getAbsolutePath(), 1, soundToload.url);
                                }


                            }
                        }, 200);

                    }
                    return null;
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
