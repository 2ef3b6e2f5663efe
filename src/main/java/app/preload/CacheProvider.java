/*
 * Lazily builds one shared media cache on the first request and returns that same instance on
 * later calls. Availability is checked by building the cache if needed and then testing whether
 * its root directory is usable.
 */
package app.preload;

import android.content.Context;

import cache.CacheFiles;
import cache.MediaCache;

public abstract class CacheProvider {
    private static MediaCache cache;

    // Cache limited to 512 MB.
    private static MediaCache createCache(Context context) {
        return new MediaCache.Builder(context).maxCacheSize(536870912L).build();
    }

    public static MediaCache getCache(Context context) {
        MediaCache current = cache;
        if (current != null) {
            return current;
        }
        current = createCache(context);
        cache = current;
        return current;
    }

    public static boolean isCacheAvailable(Context context) {
        getCache(context);
        // The field is read only after getCache has run, so the cache already exists here.
        return CacheFiles.isUsable(cache.getCacheRoot());
    }
}
