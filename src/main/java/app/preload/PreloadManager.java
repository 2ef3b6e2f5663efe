/*
 * Queues background downloads of media URLs into the shared cache, and later swaps a URL for the
 * cache's proxy URL once enough of it is stored. A single lazily created instance keeps one task
 * per URL in insertion order. Tasks run one at a time on a single-thread executor.
 */
package app.preload;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cache.MediaCache;
import logging.Logger;

public class PreloadManager {
    private static PreloadManager instance;
    /**
     * There is one worker thread, so queued preloads run strictly one after another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL, so a later preload of the same URL replaces the earlier task.
     */
    private LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    private boolean preloadEnabled = true;
    private MediaCache cache;

    private PreloadManager(Context context) {
        this.cache = CacheProvider.getCache(context);
    }

    // A finished cache file counts from 1 KB (smaller ones are dropped), a partial one from 1 MB.
    private boolean isPreloaded(String url) {
        File cacheFile = this.cache.getCacheFile(url);
        if (cacheFile.exists()) {
            if (cacheFile.length() >= 1024) {
                return true;
            }
            // Undersized finished files are removed so the URL can be fetched again.
            cacheFile.delete();
            return false;
        }
        File tempFile = this.cache.getTempCacheFile(url);
        return tempFile.exists() && tempFile.length() >= 1048576;
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void preload(String url, int position) {
        if (!isPreloaded(url)) {
            PreloadTask task = new PreloadTask();
            task.url = url;
            task.position = position;
            task.cache = this.cache;
            Logger.d("addPreloadTask: " + position);
            // Putting a new task returns the old one for that URL, which is cancelled so the two
            // downloads of one URL do not both run.
            PreloadTask previous = this.tasks.put(url, task);
            if (previous != null) {
                previous.cancel();
            }
            if (this.preloadEnabled) {
                task.execute(this.executor);
            }
        }
    }

    public String getCachedUrl(String url) {
        PreloadTask task = this.tasks.get(url);
        if (task != null) {
            task.cancel();
        }
        // The pending task is cancelled first, then the proxy URL is returned only if isPreloaded
        // holds; otherwise the original URL is returned.
        return isPreloaded(url) ? this.cache.getProxyUrl(url) : url;
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = this.tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            ((PreloadTask) ((Map.Entry) iterator.next()).getValue()).cancel();
            // Removing through the iterator empties the map without a concurrent modification
            // error.
            iterator.remove();
        }
    }
}
