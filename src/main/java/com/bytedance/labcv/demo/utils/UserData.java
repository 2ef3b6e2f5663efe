/*
 * Persists the demo's effect choices (filter name and intensity, sticker and per-node composer
 * values), a resource-ready flag and a version number in one private SharedPreferences file,
 * reached through a lazily created singleton. Each setter writes with apply(), and each getter
 * reads back with a fixed default when the key is absent. Composer nodes are written as a JSON
 * list by setEffectValue and rebuilt into a SparseArray by getEffectValue, which also reads the
 * earlier layout with parallel mKeys and mValues arrays.
 */
package com.bytedance.labcv.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.bytedance.labcv.demo.model.ComposerNode;
import com.bytedance.labcv.effectsdk.library.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserData {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static UserData sInstance;
    private SharedPreferences mSp;

    public static final String NAME = "user_effect";
    public static final String RESOURCE_READY = "resource_v1";
    public static final String VERSION = "versionCode";
    public static final String EFFECT_FILTER = "filter";
    public static final String EFFECT_FILTER_VALUE = "filter_value";
    public static final String EFFECT_STICKER = "sticker";
    public static final String EFFECT_VALUE = "effect_value";

    private UserData(Context context) {
        mSp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the Context passed on the very first call is used; once the instance exists, later
     * contexts are ignored.
     */
    public static UserData getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserData.class) {
                if (sInstance == null) {
                    sInstance = new UserData(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Returns null when no filter has been saved yet.
     */
    public String getEffectFilter() {
        return mSp.getString(EFFECT_FILTER, null);
    }

    public void setEffectFilter(String filer) {
        mSp.edit().putString(EFFECT_FILTER, filer).apply();
    }

    /**
     * Returns 0 when no intensity has been saved.
     */
    public float getEffectFilterValue() {
        return mSp.getFloat(EFFECT_FILTER_VALUE, 0);
    }

    public void setEffectFilterValue(float value) {
        mSp.edit().putFloat(EFFECT_FILTER_VALUE, value).apply();
    }

    /**
     * Returns null when no sticker has been saved.
     */
    public String getEffectSticker() {
        return mSp.getString(EFFECT_STICKER, null);
    }

    public void setEffectSticker(String sticker) {
        mSp.edit().putString(EFFECT_STICKER, sticker).apply();
    }

    /**
     * Returns null when nothing is stored or when any parsing step throws; otherwise the nodes are
     * keyed by id.
     */
    public SparseArray<ComposerNode> getEffectValue() {
        try {
            String effectValue = mSp.getString(EFFECT_VALUE, null);
            if (effectValue == null) {
                return null;
            }
            SparseArray<ComposerNode> nodes = new SparseArray<>();

            // Older data was stored as a serialized SparseArray (mKeys/mValues), newer data as a plain list
            List<ComposerNode> values = null;
            if (effectValue.contains("mValues")) {
                // In the old layout the list sits inside an object under mValues, so only that
                // field is handed to Gson.
                JSONObject object = new JSONObject(effectValue);
                Gson gson = new GsonBuilder().create();
                values = gson.fromJson(object.getString("mValues"), new TypeToken<List<ComposerNode>>(){}.getType());
            } else {
                Gson gson = new GsonBuilder().create();
                values = gson.fromJson(effectValue, new TypeToken<List<ComposerNode>>(){}.getType());
            }

            List<Integer> keys = null;
            if (effectValue.contains("mKeys")) {
                JSONObject object = new JSONObject(effectValue);
                Gson gson = new GsonBuilder().create();
                keys = gson.fromJson(object.getString("mKeys"), new TypeToken<List<Integer>>(){}.getType());
            }

            // Old layout pairs keys and values by index, and keys without a matching value are
            // dropped; for example, keys [3, 7] with one value store only key 3.
            if (keys != null) {
                for (int i = 0; i < keys.size(); i++) {
                    if (values.size() > i) {
                        nodes.put((int) keys.get(i), values.get(i));
                    }
                }
            } else {
                // New layout carries no keys, so each node's own id becomes its key; null entries
                // are skipped, and a later node with the same id replaces an earlier one.
                for (ComposerNode value : values) {
                    if (value != null) {
                        nodes.put(value.getId(), value);
                    }
                }
            }

            return nodes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the values are saved, in index order, and the SparseArray keys are discarded; on read
     * they are rebuilt from getId(), so keys must equal node ids to survive a round trip.
     */
    public void setEffectValue(SparseArray<ComposerNode> effectValue) {
        try {
            List<ComposerNode> values = new ArrayList<>();
            for (int i = 0; i < effectValue.size(); i++) {
                values.add(effectValue.valueAt(i));
            }
            LogUtils.d("setEffectValue " + " " + effectValue.size() + " " +
                    (effectValue.size() > 0 ? new GsonBuilder().create().toJson(effectValue.valueAt(0)) : "") +
                    new GsonBuilder().create().toJson(effectValue) +
                    new GsonBuilder().create().toJson(values));
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            mSp.edit().putString(EFFECT_VALUE, new GsonBuilder().create().toJson(values)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when no version has been saved.
     */
    public int getVersion() {
        return mSp.getInt(VERSION, 0);
    }

    public void setVersion(int version) {
        mSp.edit().putInt(VERSION, version).apply();
    }

    /**
     * Stays false until setResourceReady(true) is called.
     */
    public boolean isResourceReady() {
        return mSp.getBoolean(RESOURCE_READY, false);
    }

    public void setResourceReady(boolean ready) {
        mSp.edit().putBoolean(RESOURCE_READY, ready).apply();
    }
}
