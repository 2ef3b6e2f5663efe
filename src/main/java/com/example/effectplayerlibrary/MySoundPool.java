/*
 * Extends SoundPool so that each load also records the returned sample id under a caller-chosen
 * string key in mCachedMusicId. This lets callers find a sample by name or URL, and a repeated key
 * is overwritten with the newer id.
 */
package com.example.effectplayerlibrary;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class MySoundPool extends SoundPool {
    public HashMap<String, Integer> mCachedMusicId;

    public MySoundPool(int maxStreams, int streamType, int srcQuality) {
        super(maxStreams, streamType, srcQuality);
        mCachedMusicId = new HashMap<>();
    }

    public int load(String path, int priority, String musciId) {
        int id = super.load(path, priority);
        mCachedMusicId.put(musciId, id);
        return id;
    }

    public int load(Context context, String musciId, int resId, int priority) {
        int id = super.load(context, resId, priority);
        mCachedMusicId.put(musciId, id);
        return id;
    }
}
