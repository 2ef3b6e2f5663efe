package network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import model.UrlEntry;

/**
 * The route table (index 0 is the primary route) and the statistics gathered per route.
 */
public final class UrlRepository {

    /** Key of the fallback route. */
    public static final String defaultKey = "default";

    /** Speeds ("c") and failure counts ("se") per route and request, see UrlHelper.buildCacheKey. */
    public static final Map<String, Object> statsMap = new ConcurrentHashMap<>();

    private static final List<UrlEntry> entries = new CopyOnWriteArrayList<>();

    private UrlRepository() {
    }

    /** The route at index, or null past the end of the table. */
    public static UrlEntry entryAt(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    /** The route with key, or null. */
    public static UrlEntry getEntry(String key) {
        for (UrlEntry entry : entries) {
            if (entry.key != null && entry.key.equals(key)) return entry;
        }
        return null;
    }

    /**
     * A fresh url for baseUrl through the route: the server time from an expired answer goes in
     * as "ts", the encryption as "enctype", and without cache a "nocache" marker is added.
     */
    public static String buildUrl(String baseUrl, String entryUrl, String enctype, boolean cache, String serverTime) {
        Map<String, String> params = new HashMap<>();
        if (StringChecker.isValid(serverTime)) params.put("ts", serverTime.trim());
        if (StringChecker.isValid(enctype)) params.put("enctype", enctype);
        if (!cache) params.put("nocache", "1");
        return UrlHelper.rebuildUrl(entryUrl, params, baseUrl);
    }

    /** Keeps the speed last measured through the route. */
    public static void recordSpeed(UrlEntry entry, float speed) {
        if (entry != null) entry.speed = speed;
    }

    /** Counts one event (e.g. "ne", no error) for the route and request. */
    public static void recordEvent(String entryUrl, String baseUrl, String enctype, String event) {
        String key = UrlHelper.buildCacheKey(entryUrl, baseUrl, enctype, event);
        statsMap.merge(key, 1, (a, b) -> ((Number) a).intValue() + ((Number) b).intValue());
    }
}
